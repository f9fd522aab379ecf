package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's CallBackFunction (not served): the answer to a page's bridge message.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
