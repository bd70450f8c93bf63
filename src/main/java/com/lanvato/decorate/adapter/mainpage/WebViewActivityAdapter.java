/*
 * Hands out one shared row that holds a BridgeWebView. getView and getWebView both inflate
 * decorate_item_main_page_web_activity on first use, then return the same cached view or web view.
 * Whichever runs first, the web view a caller configures through getWebView is the one the list
 * shows; position and convertView are ignored.
 */
package com.lanvato.decorate.adapter.mainpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.MyBaseAdapter;

import java.util.List;

public class WebViewActivityAdapter extends MyBaseAdapter {
    BridgeWebView mWebView;
    Context context;
    View view;
    public WebViewActivityAdapter(Context context,List lists) {
        super(lists);
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.decorate_item_main_page_web_activity, null);
        }
        if (mWebView == null) {
            mWebView = (BridgeWebView) view.findViewById(R.id.webView);
        }
        return view;
    }
    public BridgeWebView getWebView(){
        if (view == null) {
            view = View.inflate(context, R.layout.decorate_item_main_page_web_activity, null);
        }
        if (mWebView == null) {
            mWebView = (BridgeWebView) view.findViewById(R.id.webView);
        }
        return mWebView;
    }
}
