/*
 * Receives the outcome of sendAsync, with the request code and response map.
 */
package com.quariren.http;

import java.util.Map;

public interface HttpCallback {
    public void onSuccess(int requestCode, Map<String, Object> data);
    public void onFailure(int requestCode, Map<String, Object> data);
}
