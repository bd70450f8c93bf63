/*
 * A ViewPager whose finger paging can be switched off with setScrollble(false); setCurrentItem
 * works either way.
 */
package com.lanvato.decorate.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 主页的ViewPager，可以关掉手指滑动，只用setCurrentItem切换页面
 */
public class MainViewPager extends ViewPager {
    private boolean scrollble = true;

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以滑动
     */
    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so with scrolling off the pager neither intercepts nor consumes touches,
        // leaving them to its pages and its parent.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}
