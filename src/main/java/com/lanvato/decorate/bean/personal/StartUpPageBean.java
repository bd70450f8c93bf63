/*
 * Carries a single String path inside a DataEntity, with an int rs at both the outer and the
 * nested level; the two rs values are stored separately.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

public class StartUpPageBean {


    private DataEntity data;
    /**
     * Public with no accessors; 0 until assigned.
     */
    public int rs;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {
        private String path;
        private int rs;

        public void setPath(String path) {
            this.path = path;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public String getPath() {
            return path;
        }

        public int getRs() {
            return rs;
        }
    }
}
