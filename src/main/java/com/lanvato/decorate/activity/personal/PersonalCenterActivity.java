/*
 * Shows the personal centre page: the name field shows the phone number kept in shared
 * preferences, the close icon finishes the page, settings opens SettingActivity for a result, and
 * the order entry starts OrderActivity. When settings comes back with the SETTING_RESPONSE result
 * code, this page finishes as well.
 */
package com.lanvato.decorate.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.orders.OrderActivity;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.SharePrefUtil;

/**
 * PersonalCenter the Activity
 */

public class PersonalCenterActivity extends BaseActivity {

    @Bind(R.id.im_personal_close)
    ImageView imPersonalClose;
    @Bind(R.id.tv_personal_setting)
    TextView tvPersonalSetting;
    @Bind(R.id.sdv_personal_head)
    SimpleDraweeView sdvPersonalHead;
    @Bind(R.id.tv_personal_name)
    TextView tvPersonalName;
    @Bind(R.id.tv_personal_my_order)
    TextView tvPersonalMyOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_personal);
    }

    @Override
    protected void initView() {
        // The name field shows the stored phone number, not a user name.
        tvPersonalName.setText(SharePrefUtil.getTel());
    }

    @OnClick(R.id.im_personal_close)
    public void closePage(View view) {
        finish();
    }

    @OnClick(R.id.tv_personal_setting)
    public void goinSetting(View view) {
        Intent intent = new Intent(this, SettingActivity.class);
        // Request code 0 is never checked on return; onActivityResult acts on the result code
        // alone.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.tv_personal_my_order)
    public void goinMyOrder(View view) {
        ActivityUtils.startActivity(this, OrderActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, including a plain back press from settings, leaves this page
        // open.
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1011 (the settings screen after logout) closes this page too.
        if (resultCode == ConstantsValue.SETTING_RESPONSE)
            finish();
    }
}
