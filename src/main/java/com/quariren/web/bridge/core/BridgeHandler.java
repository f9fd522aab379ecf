package com.quariren.web.bridge.core;

/**
 * Native code that a page's bridge message is handed to.
 */
public interface BridgeHandler {
    void handler(String data, BridgeCallback function);
}
