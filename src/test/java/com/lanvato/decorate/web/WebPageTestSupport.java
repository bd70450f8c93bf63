package com.lanvato.decorate.web;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a web page does through the JS bridge: its bridge script posts a message to the app's
 * receive handler and takes the answer the app sends back.
 */
public final class WebPageTestSupport {

    private WebPageTestSupport() {
    }

    /** The page has finished loading: the bridge script runs in it and waiting messages are delivered. */
    static void pageLoaded(WebView webView) {
        // This replays the page finishing with the last loaded URL, as the real web view would.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * The page calls WebViewJavascriptBridge.callHandler("jzjz.webbridge.receivehandler",
     * {type, data}, callback) with callback id cb_1.
     */
    public static void pageSends(WebView webView, String type, String data) {
        try {
            JSONObject event = new JSONObject();
            event.put("type", type);
            // data must be JSON object text, "{}" when there is none. Malformed text fails the
            // test as an AssertionError.
            event.put("data", new JSONObject(data));
            pagePosts(webView, event.toString());
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The same call with the page's own message text (null: a call without a message). */
    static void pagePosts(WebView webView, String event) {
        try {
            JSONObject message = new JSONObject();
            message.put("handlerName", "jzjz.webbridge.receivehandler");
            // org.json drops a key put with a null value, so a null event yields a message with no
            // data field.
            message.put("data", event);
            // The callback id is always cb_1, and tests find the answer by searching the last
            // script for it.
            message.put("callbackId", "cb_1");
            BridgeWebView.PageInterface page = (BridgeWebView.PageInterface)
                    shadowOf(webView).getJavascriptInterface(BridgeWebView.PAGE_INTERFACE);
            page.postMessage(message.toString());
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        // Handlers run on the main looper, so idling is what makes started screens and answer
        // scripts visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last script the app ran in the page. */
    static String lastScript(WebView webView) {
        // Only the latest script is returned. Check it before sending the next event.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }
}
