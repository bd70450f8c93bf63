/*
 * Runs the introduction pager. initData builds a page list, takes one indicator dot per page from
 * llDots, and attaches the adapter and a page listener. On each page change the listener shows the
 * go-home button only on the last page and moves the selected dot. goinHome records that the first
 * run is over and opens MainActivity.
 */
package com.lanvato.decorate.activity.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.adapter.guide.GuideAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {
    @Bind(R.id.vp_guide)
    ViewPager vpGuide;
    @Bind(R.id.ll)
    LinearLayout llDots;
    @Bind(R.id.btn_guide_gohome)
    Button btnGuideGohome;
    SimpleDraweeView simpleDraweeView;
    ImageView imageView;
    // 指示点
    private ImageView[] dots;
    // 记录当前选中位置
    private int currentIndex;
    private List<String> mViewPagerList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_guide);
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.btn_guide_gohome)
    public void goinHome(View view) {
        // 标记已经不是第一次进app
        SharePrefUtil.putBoolean("isFirst", false);
        ActivityUtils.startActivityAndFinish(GuideActivity.this, MainActivity.class);
    }


    @Override
    protected void initData() {
        super.initData();
        // The list's size sets how many dots initDots takes and which position counts as the last
        // page; the same list is handed to the adapter.
        mViewPagerList = new ArrayList<String>();
        mViewPagerList.add("");
        mViewPagerList.add("");
        // initDots runs before the listener is attached, because onPageSelected calls
        // setCurrentDot, which indexes into dots.
        initDots();
        vpGuide.setAdapter(new GuideAdapter(mViewPagerList
        ));
        vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With two entries the last position is 1, so the button appears on the second
                // page and hides again when paging back to 0.
                if (position == mViewPagerList.size() - 1) {
                    btnGuideGohome.setVisibility(View.VISIBLE);
                } else {
                    btnGuideGohome.setVisibility(View.GONE);
                }
                setCurrentDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Takes one dot per page from the children of llDots, so it must hold at least as many children
     * as the list has pages.
     */
    private void initDots() {
        dots = new ImageView[mViewPagerList.size()];

        // 循环取得小点图片
        for (int i = 0; i < mViewPagerList.size(); i++) {
            dots[i] = (ImageView) llDots.getChildAt(i);
            dots[i].setEnabled(true);// 都设为未选中
        }

        currentIndex = 0;
        dots[currentIndex].setEnabled(false);// 设置为选中状态
    }

    /**
     * 设置当前选中的点
     */
    private void setCurrentDot(int position) {
        // Rejects out-of-range positions and a reselect of the current dot, so the swap below
        // never indexes past the array or re-enables the dot it has just selected.
        if (position < 0 || position > mViewPagerList.size() - 1 || currentIndex == position) {
            return;
        }

        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = position;
    }
}
