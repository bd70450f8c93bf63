/*
 * ViewPager page transformer that scales each page by its distance from the centre, largest at the
 * centre and smallest one page away.
 */
package com.lanvato.decorate.ui;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 缩放页面切换效果
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.2f;
    public static final float MIN_SCALE = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // Pages beyond one page away are clamped to ±1, so they keep the minimum scale.
        if (position < -1) { //[-Infinity,-1)
            //这个页面已经比左边屏幕外连1个还离远的页面
            position = -1;
        } else if (position > 1) { //(1,+Infinity]
            //这个页面已经比右边屏幕外连1个还要离远的页面
            position = 1;
        }

        // Example: position -0.5 gives tempScale 0.5 and scale 0.6 + 0.5 × 0.6 = 0.9; position 0
        // gives 1.2, and ±1 gives 0.6.
        float tempScale = position < 0 ? 1f + position : 1f - position;
        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);

        // Below API 19 the parent is also asked to lay out again after the scale change.
        if (Build.VERSION.SDK_INT < 19) {
            page.getParent().requestLayout();
        }
    }
}
