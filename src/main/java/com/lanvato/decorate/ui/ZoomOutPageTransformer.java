/*
 * Scales and fades each page by its distance from the center position.
 */
package com.lanvato.decorate.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 缩小淡出的页面切换效果：离开中间的页面缩小到0.85并变淡到0.5
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        // Alpha maps the scale range 0.85..1 onto 0.5..1: position 0.1 gives scale 0.9 and alpha
        // about 0.67, and any |position| of 0.15 or more gives 0.85 and 0.5.
        page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
