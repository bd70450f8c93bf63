/*
 * Pager adapter for the guide screen that creates one center-cropped image per page.
 */
package com.lanvato.decorate.adapter.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvato.decorate.R;

import java.util.List;

/**
 * 引导页的适配器：每一项一页，依次显示引导图
 */
public class GuideAdapter extends PagerAdapter {

    private static final int[] PAGES = {R.drawable.decorate_guide_page1, R.drawable.decorate_guide_page2};

    private List<String> lists;

    public GuideAdapter(List<String> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // The page count is the list size, not the number of drawables.
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Images repeat by position modulo PAGES.length: with three items, positions 0, 1 and 2
        // show page1, page2 and page1.
        imageView.setImageResource(PAGES[position % PAGES.length]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned by instantiateItem, since isViewFromObject treats the view
        // itself as the page key.
        container.removeView((View) object);
    }
}
