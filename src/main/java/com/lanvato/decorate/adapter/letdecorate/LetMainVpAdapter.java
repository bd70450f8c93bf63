/*
 * Pager adapter whose pages are the root views of a list of BaseView objects, added and removed as
 * the pager asks.
 */
package com.lanvato.decorate.adapter.letdecorate;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanvato.decorate.base.BaseView;

import java.util.List;

/**
 * 让我装 三个页面（热门、专题、类型）的适配器，每页是一个BaseView的根布局
 */
public class LetMainVpAdapter extends PagerAdapter {
    private List<BaseView> pages;

    public LetMainVpAdapter(List<BaseView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object comes back each time a page is re-created. This works because
        // destroyItem removes it from the container, and adding a view that still has a parent
        // throws.
        View view = pages.get(position).getRootView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
