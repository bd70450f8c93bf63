/*
 * Holds a top-level rs and a DataEntity whose only field is another rs.
 */
package com.lanvato.decorate.bean.friends;

import com.lanvato.decorate.base.BaseBean;

public class AddCommentBean {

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
     * This is a non-static inner class, so each DataEntity needs an enclosing AddCommentBean
     * instance to be created.
     */
    public class DataEntity extends BaseBean {

        private int rs;

        public void setRs(int rs) {
            this.rs = rs;
        }

        public int getRs() {
            return rs;
        }
    }
}
