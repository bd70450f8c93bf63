/*
 * On any broadcast it receives, creates a WeChat API object for the context and registers this
 * app's id with it.
 */
package com.lanvato.decorate.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvato.decorate.common.ConstantsValue;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 收到广播时向微信注册本应用
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
     //注册微信到上面去
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // A new API object is built on every receive and is not kept after the method returns.
        msgApi.registerApp(ConstantsValue.WXAPPID);
    }
}
