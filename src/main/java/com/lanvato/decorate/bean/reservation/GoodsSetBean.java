/*
 * Holds one goods set record: the outer object carries a DataEntity and a private rs, DataEntity
 * carries a GoodsSetsEntity, a cellphone and its own rs, and GoodsSetsEntity holds the set's
 * details and release time. Setters store values unchanged and getters return them.
 */
package com.lanvato.decorate.bean.reservation;

import com.lanvato.decorate.base.BaseBean;

public class GoodsSetBean {
    
    private DataEntity data;
    /**
     * Has no getter or setter, so code outside this class cannot read or change it; DataEntity's
     * rs is the one with accessors.
     */
    private int rs;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {
        /**
         * Null until setGoodsSets runs, so getGoodsSets can return null.
         */
        private GoodsSetsEntity goodsSets;
        private String cellphone;
        private int rs;

        public void setGoodsSets(GoodsSetsEntity goodsSets) {
            this.goodsSets = goodsSets;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public GoodsSetsEntity getGoodsSets() {
            return goodsSets;
        }

        public String getCellphone() {
            return cellphone;
        }

        public int getRs() {
            return rs;
        }

        public static class GoodsSetsEntity {
            private int goodsSetsId;
            private String goodsSetsName;
            /**
             * A double, so a price such as 99.5 keeps its fraction; no range or sign check is
             * made.
             */
            private double goodsSetsPrice;
            /**
             * Read back as 0 if never set, so a 0 status cannot be told apart from an unset one.
             */
            private int goodsSetsStatus;
            private String goodsSetsUrl;
            /**
             * Typed Object, so callers must check its runtime type before casting; releaseTimeLong
             * is set separately and is not derived from it.
             */
            private Object releaseTime;
            private long releaseTimeLong;
            private String tableName;

            public void setGoodsSetsId(int goodsSetsId) {
                this.goodsSetsId = goodsSetsId;
            }

            public void setGoodsSetsName(String goodsSetsName) {
                this.goodsSetsName = goodsSetsName;
            }

            public void setGoodsSetsPrice(double goodsSetsPrice) {
                this.goodsSetsPrice = goodsSetsPrice;
            }

            public void setGoodsSetsStatus(int goodsSetsStatus) {
                this.goodsSetsStatus = goodsSetsStatus;
            }

            public void setGoodsSetsUrl(String goodsSetsUrl) {
                this.goodsSetsUrl = goodsSetsUrl;
            }

            public void setReleaseTime(Object releaseTime) {
                this.releaseTime = releaseTime;
            }

            public void setReleaseTimeLong(long releaseTimeLong) {
                this.releaseTimeLong = releaseTimeLong;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public int getGoodsSetsId() {
                return goodsSetsId;
            }

            public String getGoodsSetsName() {
                return goodsSetsName;
            }

            public double getGoodsSetsPrice() {
                return goodsSetsPrice;
            }

            public int getGoodsSetsStatus() {
                return goodsSetsStatus;
            }

            public String getGoodsSetsUrl() {
                return goodsSetsUrl;
            }

            public Object getReleaseTime() {
                return releaseTime;
            }

            public long getReleaseTimeLong() {
                return releaseTimeLong;
            }

            public String getTableName() {
                return tableName;
            }
        }
    }
}
