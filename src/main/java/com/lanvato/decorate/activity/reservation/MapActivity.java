/*
 * Shows a destination point on a Baidu map, tracks the device's own position, and lets the user
 * start navigation from there to the destination in the Baidu Maps app. onCreate reads the
 * destination and its labels from the launching intent. initMyLocation then starts location
 * updates every second and puts an info window over the destination. Each fix received by
 * MyLocationListener stores the device position in fields that the info window's click handler
 * later reads, and the first fix also clears isFirstLoc, which gates navigation. When the app is
 * missing or cannot navigate, showDialog offers to install it.
 */
package com.lanvato.decorate.activity.reservation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.utils.AppException;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.ToastUtil;

import java.io.File;

public class MapActivity extends BaseActivity {

    @Bind(R.id.mapView_reserve)  // 地图
            MapView mapViewReserve;

    @Bind(R.id.btn_reserve_Left)
    Button btnReserveLeft;

    @Bind(R.id.titleView)
    RelativeLayout titleView;

    @Bind(R.id.tv_reserve_map_bustime)
    TextView tvReserveMapBustime;

    @Bind(R.id.tv_reserve_map_drivetime)
    TextView tvReserveMapDrivetime;

    @Bind(R.id.tv_reserve_map_walktime)
    TextView tvReserveMapWalktime;

    @Bind(R.id.tv_reserve_right)
    TextView tvReserveRight;

    /**
     * Destination coordinates from the intent; also used for the marker and as the navigation end
     * point.
     */
    private double latitude;
    private double longitude;
    /**
     * Device position from the most recent location fix; it holds real values only once isFirstLoc
     * is false.
     */
    private double myLatitude;
    private double myLongitude;
    /**
     * Address text of the first fix, used as the navigation start name.
     */
    private String begin;
    private String name;
    private String address;

    // 定位相关LocationListener
    LocationClient mLocClient;

    public MyLocationListener myListener;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    BaiduMap mBaiduMap;

    /**
     * Stays true until the first location callback; while it is true, tapping the info window only
     * shows a wait message.
     */
    boolean isFirstLoc = true;// 是否首次定位
    private Marker mMarker;
    boolean useDefaultIcon = false;
    private BitmapDescriptor bd;
    private double defaultLatitude = 39.915291;
    private double defaultLongitude = 116.403857;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_reserve_baidumap);

        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = mapViewReserve.getMap();
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 设置普通地图
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.decorate_friend_landmark_icon);
        // In NORMAL mode the map does not pan to follow the device, so the first-fix step in
        // MyLocationListener centres on the destination instead.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        mBaiduMap.setMapStatus(msu);

        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        // A zero extra, whether missing or a real zero coordinate, falls back to the default point
        // in defaultLatitude/defaultLongitude; latitude and longitude are checked separately, so
        // only one of them may be replaced.
        if (latitude == 0) {
            latitude = defaultLatitude;// 北京市
        }
        if (longitude == 0) {
            longitude = defaultLongitude;// 北京市
        }
        // Either string is null when its extra is absent, and the info window then shows empty
        // text.
        address = getIntent().getStringExtra("address");//地址
        name = getIntent().getStringExtra("show_name");

        // initMyLocation must run after the destination is read, because it places the info window
        // at latitude/longitude straight away.
        initMyLocation();
        hideZoomControls();
    }

    @Override
    @OnClick({R.id.btn_reserve_Left, R.id.tv_reserve_map_drivetime,
            R.id.tv_reserve_map_bustime, R.id.tv_reserve_map_walktime,
            R.id.tv_reserve_right})
    public void onClick(View view) {
        // Only the back button has a case here, and it closes the activity.
        switch (view.getId()) {
            case R.id.btn_reserve_Left:
                finish();
                break;
        }
    }

    private void initMyLocation() {
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        myListener = new MyLocationListener();
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll asks for fixes in Baidu's latitude/longitude system, the one the map draws in, so
        // the fix values can go straight into a LatLng.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a fix every 1000 ms; each one reaches onReceiveLocation.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        // Fixes arrive asynchronously after start, so the info window below is shown before any
        // device position exists.
        mLocClient.start();
        LatLng ll = new LatLng(latitude, longitude);
        displayInfoWindow(ll);
    }

    private void displayInfoWindow(LatLng latLng) {
        View view = View.inflate(mContext, R.layout.decorate_view_reserve_map_popview_info, null);
        TextView tv_popview_reserve_title = (TextView) view.findViewById(R.id.tv_popview_reserve_title);
        TextView tv_popview_reserve_addres = (TextView) view.findViewById(R.id.tv_popview_reserve_addres);
        Button btn_popview_reserve_guide = (Button) view.findViewById(R.id.btn_popview_reserve_guide);
        tv_popview_reserve_title.setText(name);
        tv_popview_reserve_addres.setText(address);

        // A tag of 1 shows only the title, with a click that does nothing. Any other value,
        // including an absent extra, keeps the guide button and address and makes a tap start
        // navigation.
        if (getIntent().getIntExtra("tag", 0) == 1) {
            btn_popview_reserve_guide.setVisibility(View.GONE);
            tv_popview_reserve_addres.setVisibility(View.GONE);
            // fromView renders the inflated layout to a bitmap, so the guide button is drawn but
            // cannot be clicked on its own. Taps are reported for the whole window through the
            // listener.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                }
            };
            InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, latLng, -47, listener);
            mBaiduMap.showInfoWindow(mInfoWindow);
        } else {
            //跳转到百度地图
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick() {
                    // Before the first fix there is no start point to navigate from, so the tap
                    // only asks the user to wait.
                    if (isFirstLoc) {
                        ToastUtil.showShortToast("正在定位，请稍候");
                        return;
                    }
                    LatLng pt1 = new LatLng(myLatitude, myLongitude);
                    LatLng pt2 = new LatLng(latitude, longitude);
                    PackageManager packageManager = getPackageManager();
                    // A null launch intent means there is no launchable Baidu Maps package on the
                    // device.
                    Intent intent = packageManager.getLaunchIntentForPackage("com.baidu.BaiduMap");
                    if (intent != null) {
                        // begin comes from the first fix and may be null when that fix carried no
                        // address.
                        NaviParaOption para = new NaviParaOption().startPoint(pt1).endPoint(pt2).startName(begin).endName(name);
                        try {
                            BaiduMapNavigation.openBaiduMapNavi(para, mContext);
                        } catch (BaiduMapAppNotSupportNaviException e1) {
                            AppException.handle(e1);
                            e1.printStackTrace();
                            showDialog();
                            return;
                        }
                        // After requesting navigation, the Baidu Maps app is also launched through
                        // its launch intent; an app too old to navigate offers the install dialog
                        // instead.
                        startActivity(intent);
                    } else {
                        //跳轉汐百度地图下载连接
                        showDialog();
                    }
                }
            };
            InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, latLng, -47, listener);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    // 判断应用是否安装
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        mapViewReserve.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapViewReserve.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Overlays are reset while the map is still alive. mapViewReserve is then set to null,
        // which MyLocationListener checks, so fixes delivered after this point do nothing.
        resetOverlay(mapViewReserve);// 重置地图上的覆盖物
        mapViewReserve.onDestroy();
        mapViewReserve = null;
        mCurrentMarker.recycle();
        // Stopping the client ends the one-second updates started in initMyLocation.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);// 关闭定位图层
        super.onDestroy();
    }

    public void initOverlay(double latitude, double longitude) {
        LatLng latlng = new LatLng(latitude, longitude);
        MarkerOptions ooA = new MarkerOptions().position(latlng).icon(
                mCurrentMarker);
        // Each call adds a new marker with the landmark icon, and mMarker keeps only the latest
        // one.
        mMarker = (Marker) (mBaiduMap.addOverlay(ooA));
    }

    public void hideZoomControls() {

        // The loop scans only the MapView's direct children and hides the first ZoomControls it
        // finds.
        int count = mapViewReserve.getChildCount();
        View zoom = null;
        for (int i = 0; i < count; i++) {
            View child = mapViewReserve.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        zoom.setVisibility(View.GONE);
    }

    /**
     * Uses the start point and name passed in rather than the fields filled by the location
     * listener; the end point is always the destination.
     */
    public void startNavi(double startLatitude, double startLongitude, String begin) {
        LatLng pt1 = new LatLng(startLatitude, startLongitude);
        LatLng pt2 = new LatLng(latitude, longitude);
        NaviParaOption para = new NaviParaOption().startPoint(pt1).endPoint(pt2).startName(begin).endName(name);
        try {
            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showDialog();
        }
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming hands off to the Baidu SDK helper that leads the user to the latest
                // Baidu Maps app.
                OpenClientUtil.getLatestBaiduMapApp(mContext);
            }
        });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * 清除所有Overlay
     *
     * @param view
     */
    public void clearOverlay(View view) {
        mBaiduMap.clear();
    }

    /**
     * 重新添加Overlay
     *
     * @param view
     */
    public void resetOverlay(View view) {
        // mBaiduMap.clear removes every overlay, including the info window, and a single
        // destination marker is then put back.
        clearOverlay(null);
        initOverlay(latitude, longitude);

    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapViewReserve is null after onDestroy, so a late fix is dropped here.
            if (location == null || mapViewReserve == null) {
                return;
            }
            // The direction is fixed at 100 degrees, so the heading arrow does not turn with the
            // device.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // The stored position is what the info window's click handler uses as the navigation
            // start. Every fix, not only the first, also adds another destination marker through
            // initOverlay.
            myLatitude = location.getLatitude();
            myLongitude = location.getLongitude();

            LogUtil.e("MyLocationListener    latitude-->" + latitude + "  ||  longitude-->" + longitude);
            LogUtil.e("MyLocationListener    myLatitude-->" + myLatitude + "  ||  myLongitude-->" + myLongitude);

            // On the first fix the map animates to the destination, not to the device, and the
            // fix's address is saved as the start name. Clearing isFirstLoc here is what lets
            // info-window taps go on to navigation.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(latitude, longitude);
                begin = location.getAddrStr();
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);

            }

            // 更新覆盖物
            initOverlay(latitude, longitude);

        }
    }

}
