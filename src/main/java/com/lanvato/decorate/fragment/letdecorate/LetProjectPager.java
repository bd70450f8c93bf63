/*
 * Fetches a list of guide topics once and shows them as cards in a ScaleViewPager with zoom page
 * transformers. Tapping a card slides its neighbours aside and scales the card up to the window
 * size; after 250 ms it opens the topic in a web view. When the fragment reports a resume with
 * index 1, the enlarged card shrinks back and the neighbours return. The window size comes from
 * layout passes, and the scale factors are derived from it on the first tap. The constructor
 * registers this pager with the fragment for activity results and resumes.
 */
package com.lanvato.decorate.fragment.letdecorate;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.adapter.letdecorate.LetProjectPagerAdapter;
import com.lanvato.decorate.base.BaseView;
import com.lanvato.decorate.bean.letdecorate.LetDecorateArticleProjectBean;
import com.lanvato.decorate.fragment.LetDecorateFragment;
import com.lanvato.decorate.net.api.FriendsApi;
import com.lanvato.decorate.net.api.WebApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.ScaleOutPageTransformer;
import com.lanvato.decorate.ui.ScaleViewPager;
import com.lanvato.decorate.ui.ZoomOutPageTransformer;

import java.util.List;

/**
 * 装修指南
 */
public class LetProjectPager extends BaseView implements LetProjectPagerAdapter.OnItemClickListener, ScaleViewPager.OnPageChangeListener, LetDecorateFragment.OnActivityResultListener, LetDecorateFragment.OnResumeListener {

    private ScaleViewPager vpProject;
    private LetProjectPagerAdapter letProjectPagerAdapter;
    private TextView tvNoData;
    /**
     * Set only after a reply with rs 1, so setData requests again after a failed or rejected load.
     */
    private boolean isLoadedData = false;
    private List<LetDecorateArticleProjectBean.DataEntity.SpecialListEntity> specialList;
    private LetDecorateArticleProjectBean.DataEntity.SpecialListEntity specialListEntity;
    private RelativeLayout rlContainer;
    private float measuredHeight;
    private float measuredWidth;
    /**
     * Scale factors from card size to window size; the starting value 1 marks them as not yet
     * computed.
     */
    private float xScale = 1;
    private float yScale = 1;
    private View currentScaleView;
    /**
     * True while a card is shown enlarged; keeps onResume from running the shrink animation twice.
     */
    private boolean isBigImgShow = false;
    /**
     * Last page reported by onPageSelected; used to find the neighbours to move and the page to
     * restore after a reload.
     */
    private int selectedPosition = 0;
    private LetDecorateFragment fragment;
    /**
     * Request code distinct from the other pager's, so each one reacts only to its own results.
     */
    private final int REQ_CODE = 0X102;

    public LetProjectPager(Context mContext, LetDecorateFragment fragment) {
        super(mContext);
        this.fragment = fragment;
        fragment.setProjectOnActivityResultListener(this);
        fragment.setOnResumeProjectListener(this);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.decorate_letproject_pager, null);
        rlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
        setViewId(view);
        return view;
    }

    /**
     * 绑定id
     *
     * @param view parent
     */
    private void setViewId(View view) {
        vpProject = (ScaleViewPager) view.findViewById(R.id.vp_project);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        vpProject.setPageMargin(mContext.getResources().getDimensionPixelSize(R.dimen.decorate_20dip));
    }

    /**
     * Loads at most once per successful fetch; onActResult bypasses this check to force a reload.
     */
    public void setData() {
        if (!isLoadedData) {
            requestNetData();
        }
    }

    public void initShowData(List<LetDecorateArticleProjectBean.DataEntity.SpecialListEntity> lists) {
        if (lists.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        //设置缓存
        vpProject.setOffscreenPageLimit(lists.size());
        if (letProjectPagerAdapter == null) {
            letProjectPagerAdapter = new LetProjectPagerAdapter(lists);
            vpProject.setAdapter(letProjectPagerAdapter);
            //缩小处理
            ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();
            vpProject.setPageTransformer(true, pageTransformer);
            vpProject.setOnscaleListener(new ScaleOutPageTransformer(vpProject));
            letProjectPagerAdapter.setOnItemClickListener(this);
            // Runs on every layout pass, keeping the stored window size current for
            // calculateScale.
            vpProject.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getWidthAndHeight();
                }
            });
            // Jumps without animation to page 1, then a posted task scrolls back to page 0 with
            // animation; with a single topic only the scroll to 0 runs.
            if (lists.size() > 1) {
                vpProject.setCurrentItem(1, false);
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vpProject.setCurrentItem(0, true);
                }
            }, 1);

            // The listener is added after the jump to page 1, so that jump leaves selectedPosition
            // at 0, which matches the page shown after the delayed return.
            vpProject.addOnPageChangeListener(this);
        } else {
            // Later loads reuse the adapter; any exception from restoring the page is printed and
            // ignored, and the adapter is still notified afterwards.
            letProjectPagerAdapter.setLists(lists);
            try {
                vpProject.setCurrentItem(selectedPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }

            letProjectPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求网络数据
     */
    private void requestNetData() {
        FriendsApi.letDecorateArticleProject(new OnHttpTaskListener<LetDecorateArticleProjectBean>() {
            @Override
            public void onPreTask() {
                // Unlike the list pager, every request here shows the blocking dialog.
                showProDialog(mContext, R.string.decorate_request_date_loading);
            }

            @Override
            public void onTaskError() {
                dissProDialog();
            }

            @Override
            public void onFinishTask(LetDecorateArticleProjectBean bean) {
                dissProDialog();
                if (bean.getData().getRs() == 1) {
                    isLoadedData = true;
                    specialList = bean.getData().getSpecialList();
                    // A null list still counts as loaded, so setData will not retry, but nothing
                    // is shown.
                    if (specialList != null) {
                        initShowData(specialList);
                    }
                }
            }
        });
    }

    private void getWidthAndHeight() {
        // Stores the measured size of the activity's decor view, the area the tapped card is
        // scaled up to fill.
        View rootView = fragment.getActivity().getWindow().getDecorView();
        measuredHeight = rootView.getMeasuredHeight();
        measuredWidth = rootView.getMeasuredWidth();
    }

    /**
     * Runs the delayed steps of the open and close animations.
     */
    Handler handler = new Handler();

    @Override
    public void onItemClick(final View view, final int position) {
        // Scale factors are computed once from the first clicked card; they come out 0 if no
        // layout pass has set the window size yet.
        if (xScale == 1) {
            // Example: a 720x1280 card in a 1080x1920 window gives xScale 1.5 and yScale 1.5.
            calculateScale(view);
        }
        hidePreView(selectedPosition);
        hideNextView(selectedPosition);
        startScaleAnimation(view, 1.0f, 1.0f, xScale, yScale);
        currentScaleView = view;
        isBigImgShow = true;
        // Clicks stay disabled until the delayed task has started the web view, so repeated taps
        // do not launch it twice.
        view.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 250 ms delay lets the 200 ms scale animation finish before the web view
                // opens; the entry is read from specialList when the task runs.
                specialListEntity = specialList.get(position);

                //显示h5页面
                String arcticleId = specialListEntity.getBusinessId() + "";

                String url = WebApi.parseH5Url("app/home/arcticle/head/detail.html", arcticleId);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("KEY_URL", url);
                intent.putExtra("KEY_BOTTOM", 1);
                intent.putExtra("KEY_TITLE", "");
                intent.putExtra("SHARE_TITLE", "亲爱的，让我带你装修带你飞");
                intent.putExtra("SHARE_CONTENT", "家装是个有内容的细致活，看完这个，让我带你装修带你飞。");
                intent.putExtra("SHARE_IMG", specialListEntity.getPath());

                intent.putExtra("KEY_ID", arcticleId);
                String isCollect = specialListEntity.getIsCollect();
                // An empty flag becomes "0" so that Integer.valueOf gets a number string.
                if ("".equals(isCollect)) {
                    isCollect = "0";
                }
                intent.putExtra("KEY_ISCOLLECT", Integer.valueOf(isCollect));
                intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL);
                fragment.startActivityForResult(intent, REQ_CODE);
                view.setClickable(true);
            }
        }, 250);

    }

    private void startScaleAnimation(View view, float srcX, float srcy, float tox, float toy) {
        // Scales around the view's centre; fill-after keeps the final size on screen until
        // onResume runs the reverse animation.
        ScaleAnimation scaleAnimation = new ScaleAnimation(srcX, tox, srcy, toy, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setDuration(200);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Divides the window's size by the card's measured size, per axis.
     */
    private void calculateScale(View view) {
        float viewHeight = view.getMeasuredHeight();
        float viewWidth = view.getMeasuredWidth();

        yScale = measuredHeight / viewHeight;
        xScale = measuredWidth / viewWidth;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Kept so the neighbours at selectedPosition - 1 and + 1 can be moved when a card opens or
        // closes.
        selectedPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onResume(int index) {
        // Acts only when the fragment reports index 1 and a card is still shown enlarged.
        if (index == 1) {
            if (currentScaleView != null && isBigImgShow) {
                //页面onresume,关闭放大具体页面
                showPreView(selectedPosition);
                showNextView(selectedPosition);
                // Reverses the open animation, from the stored factors back to 1.
                startScaleAnimation(currentScaleView, xScale, yScale, 1.0f, 1.0f);
                isBigImgShow = false;
            }
        }

    }

    private void showPreView(int position) {
        // Page 0 has no previous neighbour.
        if (position != 0) {
            final View childAtView = vpProject.getChildAt(position - 1);

            if (childAtView != null) {
                // Clearing the animation after 80 ms drops the fill-after offset, so the neighbour
                // snaps back to its place.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        childAtView.clearAnimation();
                    }
                }, 80);

            }
        }
    }

    /**
     * 隐藏上一个View
     */
    private void hidePreView(int position) {
        if (position != 0) {
            View childAtView = vpProject.getChildAt(position - 1);
            if (childAtView != null) {
                // Moves the neighbour left by 20% of its own width over 200 ms and holds it there.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -0.2f, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(200);
                translateAnimation.setFillAfter(true);
                childAtView.startAnimation(translateAnimation);
            }
        }
    }

    private void hideNextView(int position) {
        // No bounds check is needed here: getChildAt returns null past the last child, which the
        // null test handles.
        View childAtView = vpProject.getChildAt(position + 1);
        if (childAtView != null) {
            // Mirrors hidePreView, moving the neighbour right by 20% of its own width.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(200);
            translateAnimation.setFillAfter(true);
            childAtView.startAnimation(translateAnimation);
        }
    }

    private void showNextView(int position) {

        final View childAtView = vpProject.getChildAt(position + 1);
        if (childAtView != null) {
            // Same 80 ms delayed reset as showPreView, for the next neighbour.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    childAtView.clearAnimation();
                }
            }, 80);

        }
    }

    @Override
    public void onActResult(int requestCode, int resultCode) {
        // Result code 100 for this request code forces a fresh fetch, even when data is already
        // loaded.
        if (requestCode == REQ_CODE && resultCode == 100) {
            requestNetData();
        }
    }
}
