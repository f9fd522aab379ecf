/*
 * Single-method hook that hands a string result back to the caller.
 */
package com.quariren.callback;

public interface ResultCallback {
    void onCallback(String result);
}
