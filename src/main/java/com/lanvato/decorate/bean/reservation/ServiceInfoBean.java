/*
 * Plain data holders nested three deep: the outer object carries public definitionId and rs fields
 * plus a DataEntity, which carries its own rs and a UserEntity with account fields. No type here
 * has logic beyond getters, setters and toString. The two rs fields are separate, so setting one
 * never changes the other. Primitive fields read 0 until set, and object fields read null.
 */
package com.lanvato.decorate.bean.reservation;

import com.lanvato.decorate.base.BaseBean;

/**
 * Only data has an accessor pair; definitionId and rs are read and written directly as public
 * fields.
 */
public class ServiceInfoBean {

    /**
     * Stays null until setData is called, so callers of getData must handle null.
     */
    private DataEntity data;
    public int definitionId;
    /**
     * Independent of DataEntity.rs; nothing here copies one into the other.
     */
    public int rs;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }


    /**
     * Its toString lists only rs and user and does not call the BaseBean toString, so no inherited
     * state appears in the output.
     */
    public static class DataEntity extends BaseBean {

        private int rs;
        private UserEntity user;

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public int getRs() {
            return rs;
        }

        public UserEntity getUser() {
            return user;
        }

        @Override
        public String toString() {
            // The user is printed through UserEntity.toString, or as "null" when no user has been
            // set.
            return "DataEntity{" +
                    "rs=" + rs +
                    ", user=" + user +
                    '}';
        }

        /**
         * Account fields of one user; each setter stores its argument unchanged, with no
         * validation or conversion.
         */
        public static class UserEntity {

            private int accessTokenExpiredTime;
            /**
             * birthday and createTime are typed Object, next to separate long fields, and none of
             * the setters keeps the two forms in step.
             */
            private Object birthday;
            private long birthdayLong;
            private String cellphone;
            private Object createTime;
            private long createTimeLong;
            private int gender;
            private int isDelete;
            private String password;
            private String tableName;
            private int userId;
            private String userRoles;
            private int userStatus;
            private String username;

            public void setAccessTokenExpiredTime(int accessTokenExpiredTime) {
                this.accessTokenExpiredTime = accessTokenExpiredTime;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public void setBirthdayLong(long birthdayLong) {
                this.birthdayLong = birthdayLong;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeLong(long createTimeLong) {
                this.createTimeLong = createTimeLong;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserRoles(String userRoles) {
                this.userRoles = userRoles;
            }

            public void setUserStatus(int userStatus) {
                this.userStatus = userStatus;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getAccessTokenExpiredTime() {
                return accessTokenExpiredTime;
            }

            public Object getBirthday() {
                return birthday;
            }

            public long getBirthdayLong() {
                return birthdayLong;
            }

            public String getCellphone() {
                return cellphone;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public long getCreateTimeLong() {
                return createTimeLong;
            }

            public int getGender() {
                return gender;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public String getPassword() {
                return password;
            }

            public String getTableName() {
                return tableName;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserRoles() {
                return userRoles;
            }

            public int getUserStatus() {
                return userStatus;
            }

            public String getUsername() {
                return username;
            }

            @Override
            public String toString() {
                // Every field is listed in declaration order; String fields are wrapped in single
                // quotes, and Object fields print through their own toString or as null.
                return "UserEntity{" +
                        "accessTokenExpiredTime=" + accessTokenExpiredTime +
                        ", birthday=" + birthday +
                        ", birthdayLong=" + birthdayLong +
                        ", cellphone='" + cellphone + '\'' +
                        ", createTime=" + createTime +
                        ", createTimeLong=" + createTimeLong +
                        ", gender=" + gender +
                        ", isDelete=" + isDelete +
                        ", password='" + password + '\'' +
                        ", tableName='" + tableName + '\'' +
                        ", userId=" + userId +
                        ", userRoles='" + userRoles + '\'' +
                        ", userStatus=" + userStatus +
                        ", username='" + username + '\'' +
                        '}';
            }
        }
    }
}
