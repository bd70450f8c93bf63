/*
 * Stand-in for the WeChat SDK's PayReq (the SDK is not served): the fields of a payment request
 * the app fills from the server's signed prepay data and hands to IWXAPI.sendReq.
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
