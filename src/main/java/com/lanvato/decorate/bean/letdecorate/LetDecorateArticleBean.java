/*
 * Holds a nested data tree with no logic. The outer object keeps an int status rs and a
 * DataEntity. DataEntity keeps its own rs, a long now and a PageInfoEntity, which keeps four page
 * counters and a list of ResultListEntity records. Each level only stores and returns what its
 * setters receive. Callers walk getData, getPageInfo and getResultList in turn and must check for
 * null at each step, since every object field stays null until set and no level fills or reads
 * another.
 */
package com.lanvato.decorate.bean.letdecorate;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

/**
 *  装修攻略
 */
public class LetDecorateArticleBean
{

    private DataEntity data;
    /**
     * This is separate from DataEntity.rs and nothing copies one into the other, so a caller
     * checking a status must choose which level it reads.
     */
    private int rs;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRs(int rs) {
        this.rs = rs;
    }

    public DataEntity getData() {
        return data;
    }

    public int getRs() {
        return rs;
    }

    /**
     * Only this level extends BaseBean; the outer class, PageInfoEntity and ResultListEntity do
     * not, so whatever BaseBean adds applies here alone.
     */
    public static class DataEntity extends BaseBean{

        private int rs;
        /**
         * Stays 0 until setNow runs, and the class never interprets or compares it.
         */
        private long now;
        private PageInfoEntity pageInfo;

        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public void setPageInfo(PageInfoEntity pageInfo) {
            this.pageInfo = pageInfo;
        }

        public PageInfoEntity getPageInfo() {
            return pageInfo;
        }

        public int getRs() {
            return rs;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        /**
         * The four counters are not checked against each other. pageAllNum is not derived from
         * totalNum and pageSize, and pageNum is not bounded by pageAllNum, so each reads exactly
         * what was set, or 0.
         */
        public static class PageInfoEntity {

            private int pageAllNum;
            private int pageNum;
            private int pageSize;
            private int totalNum;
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
             * Keeps the caller's list reference, not a copy, so later edits to that list show
             * through getResultList. A null argument leaves resultList null, which differs from an
             * empty list.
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
             * A flat holder for one entry of resultList, with no link back to its page; ints and
             * the long default to 0 and Strings to null until set.
             */
            public static class ResultListEntity {

                /**
                 * The arcticle spelling is shared by this field and its getter and setter names,
                 * so renaming one without the others breaks the match between accessor names and
                 * the field.
                 */
                private int arcticleCategory;
                private String arcticleContent;
                private String arcticleTitle;
                private int decorationArcticleId;
                private String imagePath;
                /**
                 * isHomeDisplay, isTop and isCollect are Strings rather than booleans, so tests
                 * must compare text with equals and allow for null; nothing here converts them to
                 * a boolean.
                 */
                private String isHomeDisplay;
                private String isTop;
                private int ownedSector;
                private int publishStatus;
                /**
                 * A plain long with no date type. A reading of 0 may mean it was never set or was
                 * set to 0, and the class cannot tell these apart.
                 */
                private long publishTimeLong;
                private String tableName;
                private String isCollect;

                public String getIsCollect() {
                    return isCollect;
                }

                public void setIsCollect(String isCollect) {
                    this.isCollect = isCollect;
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

                public void setDecorationArcticleId(int decorationArcticleId) {
                    this.decorationArcticleId = decorationArcticleId;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public void setIsHomeDisplay(String isHomeDisplay) {
                    this.isHomeDisplay = isHomeDisplay;
                }

                public void setIsTop(String isTop) {
                    this.isTop = isTop;
                }

                public void setOwnedSector(int ownedSector) {
                    this.ownedSector = ownedSector;
                }

                public void setPublishStatus(int publishStatus) {
                    this.publishStatus = publishStatus;
                }

                public void setPublishTimeLong(long publishTimeLong) {
                    this.publishTimeLong = publishTimeLong;
                }

                public void setTableName(String tableName) {
                    this.tableName = tableName;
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

                public int getDecorationArcticleId() {
                    return decorationArcticleId;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public String getIsHomeDisplay() {
                    return isHomeDisplay;
                }

                public String getIsTop() {
                    return isTop;
                }

                public int getOwnedSector() {
                    return ownedSector;
                }

                public int getPublishStatus() {
                    return publishStatus;
                }

                public long getPublishTimeLong() {
                    return publishTimeLong;
                }

                public String getTableName() {
                    return tableName;
                }
            }
        }
    }
}
