package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

/**
 * The outer rs is a public field. The cellphone value is also held separately in DataEntity.
 */
public class ValidateSMSBean {


    public int rs;
    private String cellphone;

    /**
     * Returns the cellphone field, even though the method is named getUsername.
     */
    public String getUsername() {
        return cellphone;
    }

    /**
     * Writes the argument into cellphone. No field named username exists in this class.
     */
    public void setUsername(String username) {
        this.cellphone = username;
    }

    /**
     * Null until set. Its cellphone is independent of the outer one.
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
