/*
 * Same shape as the collection bean: a top-level rs and a BaseBean-derived DataEntity with an int
 * isDelete and a second, independent rs.
 */
package com.lanvato.decorate.bean;

import com.lanvato.decorate.base.BaseBean;

public class WebLikeBean {

    private int rs;
    private DataEntity data;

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

    public static class DataEntity extends BaseBean {

        /**
         * isDelete is kept as an int. Both rs fields start at zero and each has its own setter, so
         * neither copies the other.
         */
        private int isDelete;
        private int rs;

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public int getRs() {
            return rs;
        }
    }
}
