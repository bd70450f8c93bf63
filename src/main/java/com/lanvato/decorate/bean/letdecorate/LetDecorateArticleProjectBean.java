/*
 * Holds a two-level result: an outer int rs and a DataEntity, which keeps its own independent rs
 * and a list of SpecialListEntity records of three Strings each. Nothing is computed or checked;
 * values are stored and returned as set, and object fields stay null until set.
 */
package com.lanvato.decorate.bean.letdecorate;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

public class LetDecorateArticleProjectBean {

    private DataEntity data;
    private int rs;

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

        private int rs;
        private List<SpecialListEntity> specialList;

        public void setRs(int rs) {
            this.rs = rs;
        }

        /**
         * Stores the given list by reference, so edits made to it afterwards are seen through
         * getSpecialList.
         */
        public void setSpecialList(List<SpecialListEntity> specialList) {
            this.specialList = specialList;
        }

        public int getRs() {
            return rs;
        }

        public List<SpecialListEntity> getSpecialList() {
            return specialList;
        }

        public static class SpecialListEntity {

            /**
             * All three fields, the isCollect flag included, are Strings, so comparisons need
             * equals and a null check.
             */
            private String businessId;
            private String path;
            private String isCollect;

            public String getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getBusinessId() {
                return businessId;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
