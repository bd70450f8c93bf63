/*
 * Holds a list of orders in three nested layers: the outer object carries an int rs and a
 * DataEntity, DataEntity carries its own rs and the order list, and each OrderListEntity carries
 * one order's amounts, names, id and time. Every type only stores values: setters keep what they
 * get and getters return it, with no checks or conversion.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

public class ReceiptOrderListBean {

    /**
     * Null until setData is called; getData then returns this same DataEntity.
     */
    private DataEntity data;
    private int rs;

    public void setRs(int rs) {
        this.rs = rs;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRs() {
        return rs;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Its rs is separate from the outer rs, so setting one leaves the other unchanged.
     */
    public static class DataEntity extends BaseBean {
        private int rs;

        /**
         * Returned as stored, so changes a caller makes to the list are seen here; null if never
         * set, and it may be empty.
         */
        private List<OrderListEntity> orderList;

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setOrderList(List<OrderListEntity> orderList) {
            this.orderList = orderList;
        }

        public int getRs() {
            return rs;
        }

        public List<OrderListEntity> getOrderList() {
            return orderList;
        }

        public static class OrderListEntity {
            private double availableAmount;
            private double contractAmount;
            private String goodsSetsName;
            private String houseCommunity;
            /**
             * A long, so ids above 2,147,483,647 fit here where an int field would overflow.
             */
            private long orderId;
            /**
             * Read back as 0 if never set, so 0 cannot be told apart from a missing time.
             */
            private long orderTimeLong;


            public void setAvailableAmount(double availableAmount) {
                this.availableAmount = availableAmount;
            }

            public void setContractAmount(double contractAmount) {
                this.contractAmount = contractAmount;
            }

            public void setGoodsSetsName(String goodsSetsName) {
                this.goodsSetsName = goodsSetsName;
            }

            public void setHouseCommunity(String houseCommunity) {
                this.houseCommunity = houseCommunity;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setOrderTimeLong(long orderTimeLong) {
                this.orderTimeLong = orderTimeLong;
            }

            public double getAvailableAmount() {
                return availableAmount;
            }

            public double getContractAmount() {
                return contractAmount;
            }

            public String getGoodsSetsName() {
                return goodsSetsName;
            }

            public String getHouseCommunity() {
                return houseCommunity;
            }

            public long getOrderId() {
                return orderId;
            }

            public long getOrderTimeLong() {
                return orderTimeLong;
            }
        }
    }
}
