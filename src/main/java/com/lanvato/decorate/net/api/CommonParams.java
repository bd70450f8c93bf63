/*
 * Builds the common request fields that each FriendsApi and ProduceApi call merges into its form:
 * device model, app version, platform name, push registration ID and a jsonType flag of "1". The
 * version and registration ID are read from the application object at call time.
 */
package com.lanvato.decorate.net.api;

import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.lanvato.decorate.common.MyApplication;
import com.lanvato.decorate.utils.AppUtil;

import java.util.HashMap;

public class CommonParams {

    /**
     * 获取公共的请求参数
     * @return
     */
    public static HashMap<String, String> getParams() {
        // A new map is created on every call, so a caller can add to or change it without
        // affecting other requests.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phoneModel", Build.MODEL);
        params.put("appVersion", AppUtil.getVersion(MyApplication.getApplication()));
        params.put("appPlatform","Android");
        params.put("deviceToken", JPushInterface.getRegistrationID(MyApplication.getApplication()));
        params.put("jsonType","1");
        return params;
    }
}
