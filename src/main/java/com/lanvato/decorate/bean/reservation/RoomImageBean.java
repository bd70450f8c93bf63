/*
 * Holds a reply that lists image paths: an outer holder with a public rs and one DataEntity
 * carrying its own rs, a list of path strings and a separate pathSize count.
 */
package com.lanvato.decorate.bean.reservation;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

public class RoomImageBean {

    public int rs;
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean{

        /**
         * Stored apart from pathList, and nothing keeps it equal to pathList.size(); a reply with
         * pathSize 3 and two paths is kept exactly as received.
         */
        private int pathSize;
        private int rs;
        private List<String> pathList;

        public void setPathSize(int pathSize) {
            this.pathSize = pathSize;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setPathList(List<String> pathList) {
            this.pathList = pathList;
        }

        public int getPathSize() {
            return pathSize;
        }

        public int getRs() {
            return rs;
        }

        public List<String> getPathList() {
            return pathList;
        }
    }
}
