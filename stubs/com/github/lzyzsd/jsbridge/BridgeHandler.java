package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's BridgeHandler (not served): native code that a page's bridge message is handed to.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
