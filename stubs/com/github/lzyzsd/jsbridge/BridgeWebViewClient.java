/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which is not served: the web
 * view client of BridgeWebView; when a page has loaded it sets up the page side of the bridge.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Unlike the JsBridge client, this stub does not override shouldOverrideUrlLoading, so the page's
 * bridge urls are not intercepted.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onBridgePageFinished();
    }
}
