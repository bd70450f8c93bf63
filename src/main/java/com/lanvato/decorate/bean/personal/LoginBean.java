/*
 * Holds a login response: an outer rs and a DataEntity with access and refresh tokens, profile
 * fields, an orderId and Easemob account fields. Every accessor only stores or returns its field,
 * with no validation, expiry or refresh logic, so callers decide how the tokens are kept and
 * renewed.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

public class LoginBean {

    private DataEntity data;
    private int rs;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRs(int rs) {
        this.rs = rs;
    }

    public DataEntity getData() {
        return data;
    }

    public int getRs() {
        return rs;
    }

    public static class DataEntity extends BaseBean{

        /**
         * accessToken and refreshToken are independent Strings; nothing here checks that both are
         * present, so either may be null after a partial response.
         */
        private String accessToken;
        private String cellphone;
        private String easemobPassword;
        /**
         * A String rather than a boolean, so checks against it must compare text and handle null;
         * nothing here parses it.
         */
        private String hasEasemob;
        private String headImagePath;
        private String nickname;
        /**
         * A String here, unlike the long orderId in the order beans, so moving it between them
         * needs a conversion.
         */
        private String orderId;
        private String refreshToken;
        private int rs;
        private int userId;


        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setEasemobPassword(String easemobPassword) {
            this.easemobPassword = easemobPassword;
        }

        public void setHasEasemob(String hasEasemob) {
            this.hasEasemob = hasEasemob;
        }

        public void setHeadImagePath(String headImagePath) {
            this.headImagePath = headImagePath;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getEasemobPassword() {
            return easemobPassword;
        }

        public String getHasEasemob() {
            return hasEasemob;
        }

        public String getHeadImagePath() {
            return headImagePath;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public int getRs() {
            return rs;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
