/*
 * Holds a user's avatar path, nickname and userId inside a DataEntity, wrapped with an outer rs;
 * accessors only store and return fields, and the payload's rs is separate from the outer one.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

public class AvatarAndNickname {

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

        /**
         * Kept as a path String; this class builds no URL or file from it, and it is null until
         * set.
         */
        private String headImagePath;
        private String nickname;
        private int rs;
        /**
         * Primitive int, so a missing id reads as 0 rather than null.
         */
        private int userId;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setHeadImagePath(String headImagePath) {
            this.headImagePath = headImagePath;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRs() {
            return rs;
        }

        public String getHeadImagePath() {
            return headImagePath;
        }
    }
}
