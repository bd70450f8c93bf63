/*
 * Shows a swipeable pager of images loaded from the URL list in the intent, starting at the
 * requested index. A "current/total" label is kept in step as pages change. The adapter builds one
 * image view per page on demand and removes it when the pager discards that page.
 */
package com.lanvato.decorate.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;

import java.util.ArrayList;

/**
 * 图片浏览：extras "image_urls"（图片地址列表）与 "image_index"（从第几张开始），左右翻看
 */
public class ImageViewActivity extends BaseActivity {

    private ViewPager vpImageView;
    private TextView tvImageViewIndex;
    private ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_image_view);
    }

    @Override
    protected void initView() {
        vpImageView = (ViewPager) findViewById(R.id.vp_image_view);
        tvImageViewIndex = (TextView) findViewById(R.id.tv_image_view_index);
        imageUrls = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra becomes an empty list, so the adapter reports zero pages instead of
        // failing on size().
        if (imageUrls == null) {
            imageUrls = new ArrayList<String>();
        }
        int index = getIntent().getIntExtra("image_index", 0);
        vpImageView.setAdapter(new ImagePagerAdapter());
        // The activity itself receives page changes, and onPageSelected keeps the label current.
        vpImageView.setOnPageChangeListener(this);
        vpImageView.setCurrentItem(index);
        // The label reads the pager's actual item because setCurrentItem clamps an out-of-range
        // index. For example, index 7 with 3 URLs lands on position 2 and shows 3/3.
        showIndex(vpImageView.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        showIndex(position);
    }

    private void showIndex(int position) {
        // With no images the label is blank. Otherwise the position is zero-based, so position 0
        // of 4 shows 1/4.
        tvImageViewIndex.setText(imageUrls.isEmpty() ? "" : (position + 1) + "/" + imageUrls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new full-size view. The returned view is also the key that
            // isViewFromObject compares against.
            SimpleDraweeView image = new SimpleDraweeView(mContext);
            image.setImageURI(Uri.parse(imageUrls.get(position)));
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page key is the view itself, so removing it from the container releases the
            // page.
            container.removeView((View) object);
        }
    }
}
