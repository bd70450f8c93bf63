/*
 * Shows a splash layout, then after three seconds routes the user by the "isFirst" preference.
 * First runs go to ADActivity and later runs go straight to MainActivity. Before setting the
 * layout, onCreate asks the online-config agent to refresh. GuideActivity.goinHome is where the
 * flag is written to false.
 */
package com.lanvato.decorate.activity.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.StartUpPageBean;
import com.lanvato.decorate.net.api.ParamsAPi;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.umeng.onlineconfig.OnlineConfigAgent;

public class StartUpActivity extends BaseActivity {
    @Bind(R.id.im_start_up_only_image)
    ImageView imSplashOnlyImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the online-config agent to update its parameters, with this activity as context,
        // before any layout is shown.
        OnlineConfigAgent.getInstance().updateOnlineConfig(this);
        setContentView(R.layout.decorate_activity_start_up);
        // Waits three seconds, then opens the start-up advert (and the guide after it) on the
        // first run, else MainActivity, finishing this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the preferences file named by SharePrefUtil.SHAREPREF_NAME directly. A
                // missing "isFirst" key counts as true, so a fresh install always goes to
                // ADActivity.
                SharedPreferences sp = getSharedPreferences(SharePrefUtil.SHAREPREF_NAME, Context.MODE_PRIVATE);
                boolean isFirst = sp.getBoolean("isFirst", true);
                if (isFirst) {
                    ActivityUtils.startActivityAndFinish(StartUpActivity.this, ADActivity.class);

                } else {
                    // Returning users skip both the advert and the guide.
                    ActivityUtils.startActivityAndFinish(StartUpActivity.this,MainActivity.class );
                }
            }
        }, 3000);
    }

    private void loadPicture() {
        if (!TextUtils.isEmpty(SharePrefUtil.getString("startUpPage"))) {
            imSplashOnlyImage.setImageURI(Uri.parse(SharePrefUtil.getString("startUpPage")));
        } else {
            UserApi.startUpPage(ParamsAPi.TerminalType.ANDROID, ParamsAPi.CellphoneType.ANDROID, new OnHttpTaskListener<StartUpPageBean>() {
                @Override
                public void onPreTask() {

                }

                @Override
                public void onTaskError() {

                }

                @Override
                public void onFinishTask(StartUpPageBean bean) {
                    if (bean.getData().getRs() == 1) {
                        imSplashOnlyImage.setImageURI(Uri.parse(bean.getData().getPath()));
                        SharePrefUtil.putString("startUpPage",bean.getData().getPath());
                    }
                }
            });
        }

    }

    @Override
    protected void initView() {

    }
}
