/*
 * A ViewPager whose touch and intercept handlers both catch IllegalArgumentException, print it and
 * report the event as unhandled, instead of letting it end the app.
 */
package com.lanvato.decorate.utils.publishimgutil;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的ViewPager：页面里的图片多指缩放时，ViewPager会因为手指序号抛IllegalArgumentException，这里吃掉这个异常
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // Returning false for ACTION_DOWN means the pager gets no more events of that gesture.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // Returning false leaves the gesture with the child views instead of the pager.
        return false;
    }
}
