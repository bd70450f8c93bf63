/*
 * Holds one page of favourited articles: an outer rs, then a DataEntity with its own rs and a
 * PageInfoEntity that carries paging counters and the list of ResultListEntity rows. The counters
 * and the list are stored as received; nothing computes page counts, checks the list against the
 * counters or fills defaults, so a missing pageInfo or list stays null.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

public class MyFavoritesBean {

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

        private PageInfoEntity pageInfo;
        private int rs;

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
         * pageAllNum, pageNum, pageSize and totalNum are independent primitives defaulting to 0;
         * nothing divides totalNum by pageSize, so no count is derived here, and a pageSize of 0
         * causes no division error in this class.
         */
        public static class PageInfoEntity {

            private int pageAllNum;
            private int pageNum;
            private int pageSize;
            private int totalNum;
            /**
             * Null when never set; its size is not checked against pageSize or totalNum.
             */
            private List<ResultListEntity> resultList;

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

            /**
             * Keeps the caller's list reference, so edits to that list after the call show through
             * getResultList.
             */
            public void setResultList(List<ResultListEntity> resultList) {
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

            public List<ResultListEntity> getResultList() {
                return resultList;
            }

            /**
             * One article row. Like the order rows, collectTime and publishTime are untyped
             * Objects with long twins, and each long twin holds 0 when absent.
             */
            public static class ResultListEntity {

                private int arcticleCategory;
                /**
                 * Stored as a full String with no length limit or trimming here, so every row of
                 * the page holds its whole content in memory.
                 */
                private String arcticleContent;
                private String arcticleTitle;
                private int articleId;
                /**
                 * Object, so reading it needs a cast that throws ClassCastException on an
                 * unexpected type; nothing fills collectTimeLong from it.
                 */
                private Object collectTime;
                private long collectTimeLong;
                private Object publishTime;
                private long publishTimeLong;
                private int webUserId;
                /**
                 * Declared last, with its accessors placed first; null until set, and no path or
                 * URL is built from it.
                 */
                private String imagePath;

                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public void setArcticleCategory(int arcticleCategory) {
                    this.arcticleCategory = arcticleCategory;
                }

                public void setArcticleContent(String arcticleContent) {
                    this.arcticleContent = arcticleContent;
                }

                public void setArcticleTitle(String arcticleTitle) {
                    this.arcticleTitle = arcticleTitle;
                }

                public void setArticleId(int articleId) {
                    this.articleId = articleId;
                }

                public void setCollectTime(Object collectTime) {
                    this.collectTime = collectTime;
                }

                public void setCollectTimeLong(long collectTimeLong) {
                    this.collectTimeLong = collectTimeLong;
                }

                public void setPublishTime(Object publishTime) {
                    this.publishTime = publishTime;
                }

                public void setPublishTimeLong(long publishTimeLong) {
                    this.publishTimeLong = publishTimeLong;
                }

                public void setWebUserId(int webUserId) {
                    this.webUserId = webUserId;
                }

                public int getArcticleCategory() {
                    return arcticleCategory;
                }

                public String getArcticleContent() {
                    return arcticleContent;
                }

                public String getArcticleTitle() {
                    return arcticleTitle;
                }

                public int getArticleId() {
                    return articleId;
                }

                public Object getCollectTime() {
                    return collectTime;
                }

                public long getCollectTimeLong() {
                    return collectTimeLong;
                }

                public Object getPublishTime() {
                    return publishTime;
                }

                public long getPublishTimeLong() {
                    return publishTimeLong;
                }

                public int getWebUserId() {
                    return webUserId;
                }
            }
        }
    }
}
