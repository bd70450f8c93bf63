/*
 * Holds the response to saving an order: a public outer rs and a DataEntity with its own rs, a now
 * value, an orderTime and the resulting suborder id in both long and String form. Accessors only
 * store and return fields.
 */
package com.lanvato.decorate.bean.orders;

import com.lanvato.decorate.base.BaseBean;

public class OrderSaveBean {

    public int rs;
    private DataEntity data;


    public void setData(DataEntity data) {
        this.data = data;
    }



        public DataEntity getData () {
            return data;
        }

        public static class DataEntity extends BaseBean{
            private long now;
            private long orderTime;
            private int rs;
            private long suborderId;
            /**
             * Kept beside the long suborderId with no conversion between them; either can be set
             * alone, so the String may be null while the long is 0, or the two may differ.
             */
            private String suborderIdStr;

            public void setSuborderIdStr(String suborderIdStr) {
                this.suborderIdStr = suborderIdStr;
            }

            public void setOrderTime(long orderTime) {
                this.orderTime = orderTime;
            }

            public void setSuborderId(long suborderId) {
                this.suborderId = suborderId;
            }

            public void setNow(long now) {
                this.now = now;
            }

            public void setRs(int rs) {
                this.rs = rs;
            }

            public String getSuborderIdStr() {
                return suborderIdStr;
            }

            public long getOrderTime () {
                return orderTime;
            }
            public long getSuborderId() {
                return suborderId;
            }

            public long getNow () {
                return now;
            }

            public int getRs () {
                return rs;
            }
        }
    }
