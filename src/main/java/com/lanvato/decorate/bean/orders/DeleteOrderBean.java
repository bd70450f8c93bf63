/*
 * Response holder whose single value is the status code rs, read through getData().getRs(); rs
 * stays 0 until a response fills it.
 */
package com.lanvato.decorate.bean.orders;

import com.lanvato.decorate.base.BaseBean;

/**
 * 删除订单(order/delete)的返回
 */
public class DeleteOrderBean {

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
