/*
 * Sets each page's pivot and horizontal shift from its position, clamped to -1..1; the margin
 * comes from the pager passed in.
 */
package com.lanvato.decorate.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 两边缩小的卡片向中间的卡片靠拢：以靠近中间的一边为缩放中心，再移过页面间距
 */
public class ScaleOutPageTransformer implements ViewPager.PageTransformer {
    private ScaleViewPager viewPager;

    public ScaleOutPageTransformer(ScaleViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        page.setPivotY(page.getHeight() / 2f);
        //左边的卡片以右边为中心缩小，右边的卡片以左边为中心缩小
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        // With a 40 px margin, a page at 0.5 moves 20 px left and one at -1 moves 40 px right.
        page.setTranslationX(-position * viewPager.getPageMargin());
    }
}
