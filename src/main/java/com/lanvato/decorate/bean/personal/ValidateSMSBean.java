/*
 * Holds a cellphone string and an int rs both on the outer object and inside a DataEntity; each
 * pair is stored separately, so setting the outer cellphone leaves the nested one unchanged.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

public class ValidateSMSBean {


    public int rs;
    private String cellphone;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * Null until setData runs, so getData().getCellphone() needs a null check.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {

        private String cellphone;
        private int rs;

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public String getCellphone() {
            return cellphone;
        }

        public int getRs() {
            return rs;
        }

    }



}
