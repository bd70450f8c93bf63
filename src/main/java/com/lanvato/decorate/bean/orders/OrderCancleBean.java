/*
 * Same shape as the delete-order response: the cancel call's status code rs is read through
 * getData().getRs().
 */
package com.lanvato.decorate.bean.orders;

import com.lanvato.decorate.base.BaseBean;

/**
 * 取消订单(order/cancel)的返回
 */
public class OrderCancleBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {
        private int rs;

        public int getRs() {
            return rs;
        }
    }
}
