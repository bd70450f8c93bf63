/*
 * Stand-in for the Umeng social share SDK (WeChat sharing can't be reached here): the WeChat platform handler; adding
 * it to the SDK does nothing.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {
    private boolean mToCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        mToCircle = toCircle;
    }

    public void addToSocialSDK() {
    }
}
