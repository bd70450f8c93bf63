/*
 * Holds a list of guarantee card records: the outer object carries a DataEntity and a public int
 * rs, DataEntity carries its own rs and the list, and each GuarateeListEntity holds one card's id,
 * explanation and validity period. Setters store values unchanged and getters return them; nothing
 * is validated.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

public class RepairCardBean {


    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {
        private int rs;
        /**
         * Returned as stored, so a caller's changes to the list show here; null if never set.
         */
        private List<GuarateeListEntity> guarateeList;

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setGuarateeList(List<GuarateeListEntity> guarateeList) {
            this.guarateeList = guarateeList;
        }

        public int getRs() {
            return rs;
        }

        public List<GuarateeListEntity> getGuarateeList() {
            return guarateeList;
        }

        public static class GuarateeListEntity {
            private String guaranteeCardExplain;
            private int guaranteeCardId;
            private String tableName;
            /**
             * An Object, so any value can be stored; it is independent of validityPeriodLong, and
             * neither is computed from the other.
             */
            private Object validityPeriod;//有效日期
            private long validityPeriodLong;

            public void setGuaranteeCardExplain(String guaranteeCardExplain) {
                this.guaranteeCardExplain = guaranteeCardExplain;
            }

            public void setGuaranteeCardId(int guaranteeCardId) {
                this.guaranteeCardId = guaranteeCardId;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setValidityPeriod(Object validityPeriod) {
                this.validityPeriod = validityPeriod;
            }

            public void setValidityPeriodLong(long validityPeriodLong) {
                this.validityPeriodLong = validityPeriodLong;
            }

            public String getGuaranteeCardExplain() {
                return guaranteeCardExplain;
            }

            public int getGuaranteeCardId() {
                return guaranteeCardId;
            }

            public String getTableName() {
                return tableName;
            }

            public Object getValidityPeriod() {
                return validityPeriod;
            }

            public long getValidityPeriodLong() {
                return validityPeriodLong;
            }
        }
    }
    /**
     * Public with no accessors and declared after the nested class; it is separate from
     * DataEntity's rs and starts at 0.
     */
    public int rs;



}
