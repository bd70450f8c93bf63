/*
 * Puts a BridgeWebView in the pull container. A pull from the top is allowed when the page is at
 * scroll 0, and a pull from the bottom when the page is scrolled to the end of its scaled content.
 */
package com.lanvato.decorate.ui.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanvato.decorate.ui.BridgeWebView;

/**
 * 可以下拉刷新的BridgeWebView，页面滚到顶部时才能下拉
 */
public class PullToRefreshMyWebView extends PullToRefreshBase<BridgeWebView> {

    public PullToRefreshMyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BridgeWebView createRefreshableView(Context context, AttributeSet attrs) {
        BridgeWebView webView = new BridgeWebView(context, attrs);
        webView.setId(View.NO_ID);
        return webView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        BridgeWebView webView = getRefreshableView();
        // The content height is scaled to screen pixels before it is compared. For example, a
        // content height of 1000 at scale 1.5 gives 1500, so with a view 800 high the bottom is
        // reached at scrollY 700.
        float exactContentHeight = (float) Math.floor(webView.getContentHeight() * webView.getScale());
        return webView.getScrollY() >= (exactContentHeight - webView.getHeight());
    }
}
