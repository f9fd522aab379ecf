/*
 * Subclasses androidx FileProvider without adding members, so it behaves exactly as FileProvider.
 */
package com.quariren.contact;

import androidx.core.content.FileProvider;

public class CustomFileProvider extends FileProvider {
}
