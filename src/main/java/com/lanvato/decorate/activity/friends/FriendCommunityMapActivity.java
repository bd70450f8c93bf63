/*
 * Lets the user give a community and its position for a post. initData starts a location client
 * whose listener records the first fix and shows its address. The user types the community name,
 * and the confirm button returns that name with the stored coordinates. The coordinates are two
 * fields shared by the listener and onClick; until a fix arrives both stay 0.0, and that is what
 * gets returned. onDestroy stops the client.
 */
package com.lanvato.decorate.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;

/**
 * 小区位置：用百度定位取当前位置，再填写小区名称；确定后以300返回"community"、"latitude"、"longitude"
 */
public class FriendCommunityMapActivity extends BaseActivity {

    private Button btnTitleLeft;
    private Button btnTitleRight;
    private TextView tvTitle;
    private TextView tvCommunityLocation;
    private EditText etCommunityName;

    private LocationClient mLocClient;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_friend_community_map);
    }

    @Override
    protected void initView() {
        btnTitleLeft = (Button) findViewById(R.id.btn_title_Left);
        btnTitleRight = (Button) findViewById(R.id.btn_title_right);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCommunityLocation = (TextView) findViewById(R.id.tv_community_location);
        etCommunityName = (EditText) findViewById(R.id.et_community_name);
        tvTitle.setText(R.string.publish_friends_map_title);
        btnTitleRight.setBackgroundColor(getResources().getColor(R.color.decorate_text_blue_color));
    }

    @Override
    protected void initData() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        // Requests GPS and bd09ll coordinates with a scan span of 0. The listener ignores any fix
        // after the first one anyway.
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void initListener() {
        btnTitleLeft.setOnClickListener(this);
        btnTitleRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_Left:
                finish();
                break;
            case R.id.btn_title_right:
                Intent back = new Intent();
                // The name is trimmed, and an empty name is still returned.
                back.putExtra("community", etCommunityName.getText().toString().trim());
                back.putExtra("latitude", latitude);
                back.putExtra("longitude", longitude);
                // The caller has to check for result code 300. The left button finishes without
                // setResult, so the caller gets the default canceled result.
                setResult(300, back);
                finish();
                break;
        }
    }

    /**
     * 只取第一次定位的结果
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A latitude of 0.0 doubles as "no fix yet". Once a fix is stored, every later
            // callback returns here.
            if (location == null || tvCommunityLocation == null || latitude != 0.0) {
                return;
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Falls back to "lat,lng" text when the fix carries no address, for example
            // "31.2,121.4".
            tvCommunityLocation.setText(location.getAddrStr() == null ? latitude + "," + longitude : location.getAddrStr());
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocClient != null) {
            // Stops location requests before the activity goes away.
            mLocClient.stop();
        }
        super.onDestroy();
    }
}
