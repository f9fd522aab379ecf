/*
 * Two-way hook that reports a string payload on success or an error string.
 */
package com.quariren.callback;

public interface SuccessErrorCallback {
    void onSuccess(String data);
    void onError(String error);
}
