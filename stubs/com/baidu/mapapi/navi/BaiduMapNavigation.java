/*
 * Stand-in for the Baidu map SDK's BaiduMapNavigation (a device hand-off, not rebuilt): when the
 * Baidu Maps app (com.baidu.BaiduMap) is installed it starts it with a baidumap:// direction
 * request from the start to the end point; otherwise it throws BaiduMapAppNotSupportNaviException.
 * A request without a start or end point throws IllegalNaviArgumentException.
 */
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapNavigation {

    static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    public static void openBaiduMapNavi(NaviParaOption para, Context context) throws BaiduMapAppNotSupportNaviException {
        if (context.getPackageManager().getLaunchIntentForPackage(BAIDU_MAP_PACKAGE) == null) {
            throw new BaiduMapAppNotSupportNaviException("Baidu Maps app is not installed");
        }
        if (para.startPoint == null || para.endPoint == null) {
            throw new IllegalNaviArgumentException("start and end point are required");
        }
        String uri = "baidumap://map/direction?origin=" + point(para.startPoint, para.startName)
                + "&destination=" + point(para.endPoint, para.endName) + "&mode=driving";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(BAIDU_MAP_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String point(LatLng latLng, String name) {
        String p = latLng == null ? "" : "latlng:" + latLng.latitude + "," + latLng.longitude;
        return p + (name == null ? "" : "|name:" + Uri.encode(name));
    }
}
