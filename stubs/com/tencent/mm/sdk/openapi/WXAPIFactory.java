/*
 * Stand-in for the WeChat SDK's WXAPIFactory (the SDK is not served). Billing: the IWXAPI it makes
 * never pays. By default it acts as a phone whose WeChat can't pay (getWXAppSupportAPI() is 0), so
 * the app says WeChat pay is unavailable. Only a test's own call to wxInstalledForTest(true) makes
 * it report a WeChat that supports pay; sendReq then keeps the request and no payment result ever
 * comes back, so nothing is paid either way.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    /** The lowest WeChat API level that supports pay (the SDK's Build.PAY_SUPPORTED_SDK_INT). */
    private static final int PAY_SUPPORTED_SDK_INT = 570425345;

    private static volatile boolean wxInstalled;
    private static volatile PayReq lastPayReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public int getWXAppSupportAPI() {
                return wxInstalled ? PAY_SUPPORTED_SDK_INT : 0;
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (!wxInstalled) {
                    return false;
                }
                lastPayReq = req;
                return true;
            }
        };
    }

    /** For tests only: report a WeChat that supports pay (true) or none (false, the default). */
    public static void wxInstalledForTest(boolean installed) {
        wxInstalled = installed;
    }

    /** For tests only: the last request given to sendReq, or null. */
    public static PayReq lastPayReqForTest() {
        return lastPayReq;
    }
}
