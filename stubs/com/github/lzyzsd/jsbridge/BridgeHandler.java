/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which is not served: a handler
 * for the messages a page sends to the app, registered by name on BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /** Called with the page's data; function sends the answer back to the page. */
    void handler(String data, CallBackFunction function);
}
