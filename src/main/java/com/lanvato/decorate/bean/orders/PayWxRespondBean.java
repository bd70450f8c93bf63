/*
 * Wraps the WeChat pay info response: data carries the status code rs plus payInfo, whose seven
 * string fields hold the prepay values as the server sent them, timestamp included as text rather
 * than a number.
 */
package com.lanvato.decorate.bean.orders;

import com.google.gson.annotations.SerializedName;
import com.lanvato.decorate.base.BaseBean;

/**
 * 微信支付请求(payment/wechatpay/info)的返回：服务端签好名的预支付数据
 */
public class PayWxRespondBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {
        private int rs;
        private PayInfoEntity payInfo;

        public int getRs() {
            return rs;
        }

        public PayInfoEntity getPayInfo() {
            return payInfo;
        }

        public static class PayInfoEntity {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * "package" is a Java keyword and cannot name a field, so this annotation maps the
             * JSON key package onto packageX; the field can be renamed freely, but without the
             * annotation it would stay null.
             */
            @SerializedName("package")
            private String packageX;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
