/*
 * Holds a top-level rs and a DataEntity that extends BaseBean and carries an int isDelete plus its
 * own rs.
 */
package com.lanvato.decorate.bean;

import com.lanvato.decorate.base.BaseBean;

public class WebCollectionBean {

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
         * isDelete is an int here, while AddZanBean and the friend list beans keep isDelete as a
         * String.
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
