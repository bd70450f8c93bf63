/*
 * Passes the list to MyBaseAdapter; its getView supplies no row view for any position.
 */
package com.lanvato.decorate.adapter.mainpage;

import android.view.View;
import android.view.ViewGroup;

import com.lanvato.decorate.base.MyBaseAdapter;

import java.util.List;

public class WebViewFragmentAdapter extends MyBaseAdapter {
    public WebViewFragmentAdapter(List lists) {
        super(lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
