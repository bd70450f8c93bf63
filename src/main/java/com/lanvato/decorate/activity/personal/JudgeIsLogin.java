/*
 * Checks for a stored access token. If it is null or empty, opens RegisterActivity with the
 * caller's tag under the key "tag" and returns false.
 */
package com.lanvato.decorate.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.SharePrefUtil;

/**
 * 判断当前是否登录以及登陆的情况
 */
public class JudgeIsLogin {

    public static boolean islogin(Context context, int tag) {
        final String accessToken = SharePrefUtil.getString("accessToken");
        if (TextUtils.isEmpty(accessToken)) {
            // The context must be an Activity, or this cast throws ClassCastException.
            ActivityUtils.startActivityForIntData((Activity) context, "tag", RegisterActivity.class, tag);
            return false;
        } else {
            return true;
        }
    }

}
