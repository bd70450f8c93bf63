/*
 * Stand-in for the WeChat SDK's IWXAPI (the SDK is not served); WXAPIFactory gives the working
 * stand-in. Only the members the app calls.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    int getWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
