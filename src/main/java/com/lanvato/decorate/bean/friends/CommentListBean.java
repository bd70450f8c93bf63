/*
 * Models one page of comments. The outer bean holds rs and a DataEntity; DataEntity holds a now
 * value, its own rs and a PageInfoEntity, which carries the page counters and the list of
 * ResultListEntity comments. Each member only stores and returns its field, so nothing here
 * derives or checks a count. Unlike its neighbours, no type in this file extends BaseBean.
 */
package com.lanvato.decorate.bean.friends;

import java.util.List;

public class CommentListBean {

    /**
     * The outer rs and DataEntity's rs are separate fields with separate setters.
     */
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

    /**
     * Static nested, so it can be created without a CommentListBean instance.
     */
    public static class DataEntity {
        /**
         * now is declared ahead of pageInfo but is otherwise independent, and it stays zero when
         * never set.
         */
        private long now;

        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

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
         * Also static nested, while ResultListEntity inside it is an inner class tied to a
         * PageInfoEntity instance.
         */
        public static class PageInfoEntity {
            /**
             * pageAllNum, pageNum, pageSize and totalNum are stored as given. None is computed
             * from the others or from resultList's size, so a caller that changes one must set the
             * rest itself.
             */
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
             * Keeps the passed list reference, so later edits to that list show through
             * getResultList; a null argument is stored as is.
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

            /**
             * Returns null when setResultList was never called.
             */
            public List<ResultListEntity> getResultList() {
                return resultList;
            }

            /**
             * Non-static inner class, so a new instance needs an enclosing PageInfoEntity, written
             * as pageInfo.new ResultListEntity().
             */
            public class ResultListEntity {
                private int commentUserId;
                private String commentContent;
                private String commentUserName;
                private String commentUserImagePath;
                /**
                 * commentTimeLong is a long kept apart from commentTime, so setting one leaves the
                 * other unchanged.
                 */
                private long commentTimeLong;
                /**
                 * deleteAble is an int and isDelete is a String. They are set separately and
                 * neither is derived from the other.
                 */
                private int deleteAble;
                private int shareCommentId;
                private int shareConstructionId;
                /**
                 * parentId and parentUserName are stored side by side, and nothing here enforces a
                 * link between them.
                 */
                private int parentId;
                private String parentUserName;
                private String isDelete;
                /**
                 * Typed Object, so it accepts any value. getCommentTime returns it uncast, and the
                 * caller must check its runtime type before use.
                 */
                private Object commentTime;
                private String tableName;

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public void setCommentTime(Object commentTime) {
                    this.commentTime = commentTime;
                }

                public void setCommentTimeLong(long commentTimeLong) {
                    this.commentTimeLong = commentTimeLong;
                }

                public void setCommentUserId(int commentUserId) {
                    this.commentUserId = commentUserId;
                }

                public void setCommentUserImagePath(String commentUserImagePath) {
                    this.commentUserImagePath = commentUserImagePath;
                }

                public void setCommentUserName(String commentUserName) {
                    this.commentUserName = commentUserName;
                }

                public void setDeleteAble(int deleteAble) {
                    this.deleteAble = deleteAble;
                }

                public void setIsDelete(String isDelete) {
                    this.isDelete = isDelete;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setParentUserName(String parentUserName) {
                    this.parentUserName = parentUserName;
                }

                public void setShareCommentId(int shareCommentId) {
                    this.shareCommentId = shareCommentId;
                }

                public void setShareConstructionId(int shareConstructionId) {
                    this.shareConstructionId = shareConstructionId;
                }

                public void setTableName(String tableName) {
                    this.tableName = tableName;
                }

                public String getCommentContent() {
                    return commentContent;
                }

                public Object getCommentTime() {
                    return commentTime;
                }

                public long getCommentTimeLong() {
                    return commentTimeLong;
                }

                public int getCommentUserId() {
                    return commentUserId;
                }

                public String getCommentUserImagePath() {
                    return commentUserImagePath;
                }

                public String getCommentUserName() {
                    return commentUserName;
                }

                public int getDeleteAble() {
                    return deleteAble;
                }

                public String getIsDelete() {
                    return isDelete;
                }

                public int getParentId() {
                    return parentId;
                }

                public String getParentUserName() {
                    return parentUserName;
                }

                public int getShareCommentId() {
                    return shareCommentId;
                }

                public int getShareConstructionId() {
                    return shareConstructionId;
                }

                public String getTableName() {
                    return tableName;
                }


            }
        }
    }
}
