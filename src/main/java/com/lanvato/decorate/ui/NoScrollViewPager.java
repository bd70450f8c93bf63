/*
 * A ViewPager that ignores all touches, so pages change only through setCurrentItem.
 */
package com.lanvato.decorate.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手指滑动的ViewPager，触摸事件全部交给页面里的View（页面里还有可以滑动的ViewPager和下拉刷新列表）
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets child views, nested pagers included, get every gesture; never
        // consuming sends unhandled touches back up the parent chain.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
