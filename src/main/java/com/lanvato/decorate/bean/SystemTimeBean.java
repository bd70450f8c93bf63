/*
 * Holds a nested DataEntity with a long now value and its own rs, next to a public top-level rs.
 */
package com.lanvato.decorate.bean;

import com.lanvato.decorate.base.BaseBean;

public class SystemTimeBean {

    private DataEntity data;
    /**
     * This field is public and separate from DataEntity's private rs, so setting one never changes
     * the other.
     */
    public int rs;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {

        private long now;

        private int rs;

        public void setNow(long now) {
            this.now = now;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public long getNow() {
            return now;
        }

        public int getRs() {
            return rs;
        }
    }
}
