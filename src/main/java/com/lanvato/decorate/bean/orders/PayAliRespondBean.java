/*
 * Holds a payment response: an outer rs and a DataEntity carrying an orderId, a payInfo string and
 * its own rs. Nothing here reads or transforms payInfo; it is stored and returned as given.
 */
package com.lanvato.decorate.bean.orders;

import com.lanvato.decorate.base.BaseBean;

public class PayAliRespondBean {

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
         * A String here, while the order beans keep orderId as a long, so passing it across needs
         * a parse that throws on null or non-digit text.
         */
        private String orderId;
        private String payInfo;
        private int rs;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public int getRs() {
            return rs;
        }
    }
}
