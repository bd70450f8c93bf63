package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

/**
 * Response of user/upload/head/image: only the status code rs inside DataEntity.
 */
public class UploadAvatarBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {

        /**
         * Status code of the avatar upload. It is 0 when the field is absent.
         */
        private int rs;

        public int getRs() {
            return rs;
        }
    }
}
