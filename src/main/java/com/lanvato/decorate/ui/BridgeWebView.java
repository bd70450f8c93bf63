/*
 * Extends the JsBridge WebView in two ways: loadUrlByParams adds the shared request parameters and
 * the stored access and refresh tokens to the url's query, and the bridge client it builds ends
 * the pull-to-refresh shell once a page finishes loading. The shell comes from setRefreshView and
 * may stay null.
 */
package com.lanvato.decorate.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.lanvato.decorate.net.api.CommonParams;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshMyWebView;
import com.lanvato.decorate.utils.SharePrefUtil;

import java.util.Map;

/**
 * 带JS桥的WebView：加载页面时带上公共参数和token，页面加载完成时结束下拉刷新
 */
public class BridgeWebView extends com.github.lzyzsd.jsbridge.BridgeWebView {
    private PullToRefreshMyWebView refreshView;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 下拉刷新的外壳，页面加载完成时结束它的刷新
     */
    public void setRefreshView(PullToRefreshMyWebView refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * 加载url，并以查询参数带上公共参数、accessToken和refreshToken
     */
    public void loadUrlByParams(String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Map<String, String> params = CommonParams.getParams();
        // Both tokens are put into the map before the loop, so the empty-value check below also
        // drops them when none is stored.
        params.put("accessToken", SharePrefUtil.getToken());
        params.put("refreshToken", SharePrefUtil.getRefreshToken());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                // Appended after any query already in the url: "a/b?x=1" keeps x=1 first, then
                // accessToken and the other pairs follow in the map's iteration order.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        loadUrl(builder.build().toString());
    }

    @Override
    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Calls super first so the bridge client still runs its own page-finished handling
                // before the refresh shell is released.
                super.onPageFinished(view, url);
                if (refreshView != null && refreshView.isRefreshing()) {
                    refreshView.onRefreshComplete();
                }
            }
        };
    }
}
