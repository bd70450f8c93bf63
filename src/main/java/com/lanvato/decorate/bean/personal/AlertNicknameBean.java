/*
 * Holds the reply to a nickname change: an outer rs and a DataEntity whose only field is a second
 * rs, so the payload carries a status and no nickname.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

public class AlertNicknameBean {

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

    public static class DataEntity extends BaseBean{

        private int rs;

        public void setRs(int rs) {
            this.rs = rs;
        }

        public int getRs() {
            return rs;
        }
    }
}
