/*
 * Shows a start-up advert image with a five-second countdown, then opens MainActivity and, 50 ms
 * later, GuideActivity. onCreate sets the layout, starts a repeating one-second timer task, and
 * loads the image from the cached "startUpPage" path. When no path is stored, it loads the image
 * from the startUpPage request and caches the path it gets. The timer task and skipPage lead to
 * the same two-step navigation, and skipPage and onDestroy cancel the timer so the countdown stops
 * early.
 */
package com.lanvato.decorate.activity.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.StartUpPageBean;
import com.lanvato.decorate.net.api.ParamsAPi;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.SharePrefUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ADActivity extends BaseActivity {
    @Bind(R.id.tv_startup_page_timer)
    TextView tvStartupPageTimer;
    @Bind(R.id.tv_startup_page_skip)
    TextView tvStartupPageSkip;
    @Bind(R.id.ll_startup_page_timer)
    LinearLayout llStartupPageTimer;
    @Bind(R.id.sdv_startup_up)
    SimpleDraweeView sdvStartupUp;
    @Bind(R.id.tv_startup_detail)
    TextView tvStartupDetail;
    @Bind(R.id.img_startup_down)
    ImageView imgStartupDown;
    // 保留的时间
    private int recLen = 5;
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The Timer thread cannot touch views, so each tick moves to the UI thread before
            // changing the text.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    tvStartupPageTimer.setText(recLen + "s");
                    // Trace: recLen starts at 5 and the first tick comes after one second, showing
                    // "4s". The fifth tick, at five seconds, shows "0s" and takes this branch.
                    // Cancelling here stops later ticks from navigating again.
                    if (recLen < 1) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        ActivityUtils.startActivity(ADActivity.this, MainActivity.class);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtils.startActivityAndFinish(ADActivity.this, GuideActivity.class);
                                }
                            }
                                , 50);
                    }
                }
            });
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_ad_page);
        // First tick after 1000 ms, then one every 1000 ms, matching the one-second step taken off
        // recLen.
        timer.schedule(task, 1000, 1000);
        if (!TextUtils.isEmpty(SharePrefUtil.getString("startUpPage"))) {
            sdvStartupUp.setImageURI(Uri.parse(SharePrefUtil.getString("startUpPage")));
        } else {
            UserApi.startUpPage(ParamsAPi.TerminalType.ANDROID, ParamsAPi.CellphoneType.ANDROID, new OnHttpTaskListener<StartUpPageBean>() {
                @Override
                public void onPreTask() {

                }

                @Override
                public void onTaskError() {

                }

                @Override
                public void onFinishTask(StartUpPageBean promotionBean) {
                    // Only an rs value of 1 counts as a usable image. Otherwise nothing is shown
                    // or cached, so the next visit to this screen makes the request again.
                    if (promotionBean.getData().getRs() == 1) {
                        sdvStartupUp.setImageURI(Uri.parse(promotionBean.getData().getPath()));
                        SharePrefUtil.putString("startUpPage", promotionBean.getData().getPath());
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.tv_startup_page_skip)
    public void skipPage(View view) {
        // Same exit as the end of the countdown, used when the user taps skip. Cancelling first
        // keeps a pending tick from running the navigation a second time.
        if (timer != null) {
            timer.cancel();
        }
        ActivityUtils.startActivity(ADActivity.this, MainActivity.class);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.startActivityAndFinish(ADActivity.this, GuideActivity.class);
            }
        }
                , 50);
    }

    /**
     * 点击进入h5详情
     *
     * @param view
     */
    @OnClick(R.id.tv_startup_detail)
    public void goinDetail(View view) {
        Intent intent = new Intent(ADActivity.this, WebViewActivity.class);
        intent.putExtra("KEY_URL", "http://www.baidu.com");
        intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORACTIVITE);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer if the screen goes away mid-countdown, so no later tick updates views or
        // starts activities from a destroyed screen. Cancelling an already cancelled Timer has no
        // effect.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
