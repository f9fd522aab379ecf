/*
 * Checked IOException subtype for crypto failures, with or without a message.
 */
package com.quariren.crypto.aes;

import java.io.IOException;

public class CryptoException extends IOException {
    public CryptoException() {
    }

    public CryptoException(String msg) {
        super(msg);
    }
}
