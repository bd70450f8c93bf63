/*
 * Holds one page of the user's own posts: a DataEntity with now, rs and a PageInfoEntity whose
 * list elements reuse the result type nested in FriendListBean rather than a type of its own.
 * Accessors only store and return fields.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;
import com.lanvato.decorate.bean.friends.FriendListBean;

import java.util.List;

public class MyReleaseBean {

    private int rs;

    private DataEntity data;



    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean{
        /**
         * Primitive long, so it reads 0 when unset.
         */
        private long now;

        private PageInfoEntity pageInfo;
        private int rs;


        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public void setPageInfo(PageInfoEntity pageInfo) {
            this.pageInfo = pageInfo;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public PageInfoEntity getPageInfo() {
            return pageInfo;
        }

        public int getRs() {
            return rs;
        }

        /**
         * The paging counters are plain ints that default to 0 and are stored as given; none is
         * derived from another.
         */
        public static class PageInfoEntity {
            private int pageAllNum;
            private int pageNum;
            private int pageSize;
            private int totalNum;

            /**
             * The element type comes from
             * FriendListBean.DataEntity.PageInfoEntity.ResultListEntity, so any change to that
             * nested class changes what this list holds and what callers can read from each row.
             */
            private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> resultList;

            public void setPageAllNum(int pageAllNum) {
                this.pageAllNum = pageAllNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setResultList(List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> resultList) {
                this.resultList = resultList;
            }

            public int getPageAllNum() {
                return pageAllNum;
            }

            public int getPageNum() {
                return pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> getResultList() {
                return resultList;
            }
        }
    }
}
