/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which is not served: the handler
 * for page messages that name no handler; it only answers the page.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
