/*
 * Holds a top-level rs and a DataEntity with a String isDelete and its own rs.
 */
package com.lanvato.decorate.bean.friends;

import com.lanvato.decorate.base.BaseBean;

public class AddZanBean {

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

    /**
     * Declared as an inner class, not a static one, so creating one outside this file takes
     * outer.new DataEntity().
     */
    public class DataEntity extends BaseBean {

        /**
         * isDelete is a String here, unlike the int isDelete in WebLikeBean.
         */
        private String isDelete;
        private int rs;

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public int getRs() {
            return rs;
        }
    }
}
