/*
 * Holds a scheduling reply as plain nested data: an outer holder with a public rs int and one
 * DataEntity, which carries its own rs and two lists of scheduling records, one for the current
 * year and one for the next. No method computes, checks or converts anything. Every member is a
 * field with a plain setter and getter, so code that fills the tree by property name has to use
 * the names exactly as spelled here. The two record types declare the same thirteen fields under
 * the same names but are separate classes, so an edit to one does not reach its twin, and a list
 * of one cannot be assigned where the other is expected.
 */
package com.lanvato.decorate.bean.reservation;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

public class ReserveScheduleBean extends BaseBean {

    /**
     * Null until setData runs, so getData returns null for a reply that never received a data
     * part, and callers must check it before reaching the lists.
     */
    private DataEntity data;
    /**
     * Public and without accessors, unlike data, so it can only be read or written as a field; it
     * is a separate value from DataEntity's own rs, and setting one leaves the other unchanged.
     */
    public int rs;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so an instance can be created without an outer ReserveScheduleBean and then
     * handed to setData; like the outer class it extends BaseBean.
     */
    public static class DataEntity extends BaseBean {
        /**
         * Reads 0 until setRs runs, so an explicit 0 cannot be told apart from a value that was
         * never set.
         */
        private int rs;
        /**
         * Both setters store the List reference they are given with no copy, so later changes made
         * through the caller's list show up in getCurrentYearList and getNextYearList. Either list
         * may be null or empty, and code that loops over them must handle both cases.
         */
        private List<CurrentYearListEntity> currentYearList;
        private List<NextYearListEntity> nextYearList;

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setCurrentYearList(List<CurrentYearListEntity> currentYearList) {
            this.currentYearList = currentYearList;
        }

        public void setNextYearList(List<NextYearListEntity> nextYearList) {
            this.nextYearList = nextYearList;
        }

        public int getRs() {
            return rs;
        }

        public List<CurrentYearListEntity> getCurrentYearList() {
            return currentYearList;
        }

        public List<NextYearListEntity> getNextYearList() {
            return nextYearList;
        }

        /**
         * Record for one entry of the next-year list, with the same fields as
         * CurrentYearListEntity; keeping the two in step means editing both classes.
         */
        public static class NextYearListEntity {

            private int schedulingQuantityId;
            private int schedulingYear;
            /**
             * planOriginalQuantity, planChangeQuantity, planFinalQuantity and
             * remainSchedulingQuantity are each stored exactly as given, and nothing here derives
             * one from another. For example, an original of 10 with a change of 3 can arrive next
             * to a final of 12, and all three values are kept as they are.
             */
            private int planFinalQuantity;
            private int planChangeQuantity;
            private int remainSchedulingQuantity;
            /**
             * schedulingMonth and schedulingYear are plain ints with no range check, so a month of
             * 0 or 13 is kept unchanged; 0 is also what an unset field reads.
             */
            private int schedulingMonth;
            private int schedulingQuantity;
            private String schedulingName;
            /**
             * Declared long, so a value above the int maximum of 2147483647, such as
             * 1500000000000, is held exactly without wrapping.
             */
            private long releaseTimeLong;
            private int constructionSchedulingId;
            private int planOriginalQuantity;
            /**
             * tableName and schedulingName read null when unset, so string operations on them need
             * a null check first.
             */
            private String tableName;
            /**
             * Kept as a raw int; no named states or allowed values are defined for it here.
             */
            private int schedulingStatus;

            public void setSchedulingQuantityId(int schedulingQuantityId) {
                this.schedulingQuantityId = schedulingQuantityId;
            }

            public void setSchedulingYear(int schedulingYear) {
                this.schedulingYear = schedulingYear;
            }

            public void setPlanFinalQuantity(int planFinalQuantity) {
                this.planFinalQuantity = planFinalQuantity;
            }

            public void setPlanChangeQuantity(int planChangeQuantity) {
                this.planChangeQuantity = planChangeQuantity;
            }

            public void setRemainSchedulingQuantity(int remainSchedulingQuantity) {
                this.remainSchedulingQuantity = remainSchedulingQuantity;
            }

            public void setSchedulingMonth(int schedulingMonth) {
                this.schedulingMonth = schedulingMonth;
            }

            public void setSchedulingQuantity(int schedulingQuantity) {
                this.schedulingQuantity = schedulingQuantity;
            }

            public void setSchedulingName(String schedulingName) {
                this.schedulingName = schedulingName;
            }

            public void setReleaseTimeLong(long releaseTimeLong) {
                this.releaseTimeLong = releaseTimeLong;
            }

            public void setConstructionSchedulingId(int constructionSchedulingId) {
                this.constructionSchedulingId = constructionSchedulingId;
            }

            public void setPlanOriginalQuantity(int planOriginalQuantity) {
                this.planOriginalQuantity = planOriginalQuantity;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setSchedulingStatus(int schedulingStatus) {
                this.schedulingStatus = schedulingStatus;
            }

            public int getSchedulingQuantityId() {
                return schedulingQuantityId;
            }

            public int getSchedulingYear() {
                return schedulingYear;
            }

            public int getPlanFinalQuantity() {
                return planFinalQuantity;
            }

            public int getPlanChangeQuantity() {
                return planChangeQuantity;
            }

            public int getRemainSchedulingQuantity() {
                return remainSchedulingQuantity;
            }

            public int getSchedulingMonth() {
                return schedulingMonth;
            }

            public int getSchedulingQuantity() {
                return schedulingQuantity;
            }

            public String getSchedulingName() {
                return schedulingName;
            }

            public long getReleaseTimeLong() {
                return releaseTimeLong;
            }

            public int getConstructionSchedulingId() {
                return constructionSchedulingId;
            }

            public int getPlanOriginalQuantity() {
                return planOriginalQuantity;
            }

            public String getTableName() {
                return tableName;
            }

            public int getSchedulingStatus() {
                return schedulingStatus;
            }
        }

        /**
         * Record for one entry of the current-year list, field for field the same as
         * NextYearListEntity. Having a separate type lets getCurrentYearList and getNextYearList
         * declare different element types.
         */
        public static class CurrentYearListEntity {

            private int schedulingQuantityId;
            private int schedulingYear;
            private int planFinalQuantity;
            private int planChangeQuantity;
            private int remainSchedulingQuantity;
            private int schedulingMonth;
            private int schedulingQuantity;
            private String schedulingName;
            /**
             * Long like its twin in NextYearListEntity; changing the type in only one of the two
             * classes would make otherwise identical entries differ.
             */
            private long releaseTimeLong;
            private int constructionSchedulingId;
            private int planOriginalQuantity;
            private String tableName;
            private int schedulingStatus;

            public void setSchedulingQuantityId(int schedulingQuantityId) {
                this.schedulingQuantityId = schedulingQuantityId;
            }

            public void setSchedulingYear(int schedulingYear) {
                this.schedulingYear = schedulingYear;
            }

            public void setPlanFinalQuantity(int planFinalQuantity) {
                this.planFinalQuantity = planFinalQuantity;
            }

            public void setPlanChangeQuantity(int planChangeQuantity) {
                this.planChangeQuantity = planChangeQuantity;
            }

            public void setRemainSchedulingQuantity(int remainSchedulingQuantity) {
                this.remainSchedulingQuantity = remainSchedulingQuantity;
            }

            public void setSchedulingMonth(int schedulingMonth) {
                this.schedulingMonth = schedulingMonth;
            }

            public void setSchedulingQuantity(int schedulingQuantity) {
                this.schedulingQuantity = schedulingQuantity;
            }

            public void setSchedulingName(String schedulingName) {
                this.schedulingName = schedulingName;
            }

            public void setReleaseTimeLong(long releaseTimeLong) {
                this.releaseTimeLong = releaseTimeLong;
            }

            public void setConstructionSchedulingId(int constructionSchedulingId) {
                this.constructionSchedulingId = constructionSchedulingId;
            }

            public void setPlanOriginalQuantity(int planOriginalQuantity) {
                this.planOriginalQuantity = planOriginalQuantity;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setSchedulingStatus(int schedulingStatus) {
                this.schedulingStatus = schedulingStatus;
            }

            public int getSchedulingQuantityId() {
                return schedulingQuantityId;
            }

            public int getSchedulingYear() {
                return schedulingYear;
            }

            public int getPlanFinalQuantity() {
                return planFinalQuantity;
            }

            public int getPlanChangeQuantity() {
                return planChangeQuantity;
            }

            public int getRemainSchedulingQuantity() {
                return remainSchedulingQuantity;
            }

            public int getSchedulingMonth() {
                return schedulingMonth;
            }

            public int getSchedulingQuantity() {
                return schedulingQuantity;
            }

            public String getSchedulingName() {
                return schedulingName;
            }

            public long getReleaseTimeLong() {
                return releaseTimeLong;
            }

            public int getConstructionSchedulingId() {
                return constructionSchedulingId;
            }

            public int getPlanOriginalQuantity() {
                return planOriginalQuantity;
            }

            public String getTableName() {
                return tableName;
            }

            public int getSchedulingStatus() {
                return schedulingStatus;
            }
        }
    }
}
