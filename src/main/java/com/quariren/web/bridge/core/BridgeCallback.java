package com.quariren.web.bridge.core;

/**
 * The answer to a page's bridge message.
 */
public interface BridgeCallback {
    void onCallBack(String data);
}
