/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which is not served: the
 * callback that carries an answer between the page and the app.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
