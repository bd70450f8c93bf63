package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

/**
 * Response of the signed-in calls that answer nothing but their status (publishing a post, deleting a
 * comment): the status code rs inside DataEntity.
 */
public class TokenBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {

        /**
         * Status code shared by every status-only call that uses this bean. It is 0 when the field
         * is absent.
         */
        private int rs;

        public int getRs() {
            return rs;
        }
    }
}
