/*
 * A ViewPager with two extras: an optional PageTransformer, set with setOnscaleListener, that
 * onPageScrolled calls for every non-decor page after the normal scroll handling, and a list of
 * page-change listeners served by one dispatcher.
 */
package com.lanvato.decorate.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片式的ViewPager：除了页面切换效果，还可以设置一个缩放监听，滚动时对每个页面再调用一次；
 * 可以添加多个页面切换监听
 */
public class ScaleViewPager extends ViewPager {
    private PageTransformer onScaleListener;
    private List<OnPageChangeListener> onPageChangeListeners;

    public ScaleViewPager(Context context) {
        super(context);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置缩放监听：页面滚动时在页面切换效果之后调用，参数和PageTransformer一样
     */
    public void setOnscaleListener(PageTransformer onScaleListener) {
        this.onScaleListener = onScaleListener;
    }

    /**
     * 添加页面切换监听
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList<>();
            // The dispatcher is installed once, on the first add, through the single-listener
            // setter; a later setOnPageChangeListener call would replace it and the list would no
            // longer be notified.
            super.setOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    for (OnPageChangeListener l : onPageChangeListeners) {
                        l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    for (OnPageChangeListener l : onPageChangeListeners) {
                        l.onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    for (OnPageChangeListener l : onPageChangeListeners) {
                        l.onPageScrollStateChanged(state);
                    }
                }
            });
        }
        // Listeners are called in the order added, and one added twice is called twice.
        onPageChangeListeners.add(listener);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (onScaleListener != null) {
            int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Decor views are not pages, and a zero client width, before measuring, would make
                // the division below meaningless.
                if (((LayoutParams) child.getLayoutParams()).isDecor || clientWidth == 0) {
                    continue;
                }
                // Position is the page's left edge minus the scroll, in client widths: with a 1000
                // px width, scrollX 500 and a page at left 1000, it is 0.5.
                onScaleListener.transformPage(child, (float) (child.getLeft() - getScrollX()) / clientWidth);
            }
        }
    }
}
