/*
 * Holds an order-list response as plain data: an outer object with a public status code rs and a
 * DataEntity, which carries its own rs, a long named now and a list of OrderListEntity rows. No
 * method parses, checks or computes anything; every accessor only stores or returns a field, so
 * values arrive only through the setters or by direct field access. Several times are kept twice,
 * as an untyped Object and a long twin, and money amounts mix boxed Double and String types, so
 * readers must pick the right form and handle null.
 */
package com.lanvato.decorate.bean.orders;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

public class OrderListBean {

    /**
     * Public and without accessors, unlike data, so it is read and written directly; as a
     * primitive it is 0 until assigned, which cannot be told apart from a real status of 0.
     */
    public int rs;

    /**
     * Null until setData is called; getData returns the same reference it was given, so callers
     * must null-check it before reading rs, now or the order list.
     */
    private DataEntity data;


    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Inner payload that extends BaseBean; no accessor here uses anything inherited. Its own rs is
     * a separate field from the outer public rs, and nothing keeps the two equal.
     */
    public static class DataEntity extends BaseBean {
        /**
         * Primitive long, so it reads 0 if never set; no code here compares it with the order
         * times.
         */
        private long now;
        private int rs;

        /**
         * Null when never set; an empty list and a missing list are different states, so iterate
         * only after a null check.
         */
        private List<OrderListEntity> orderList;

        public long getNow() {
            return now;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show through getOrderList.
         */
        public void setOrderList(List<OrderListEntity> orderList) {
            this.orderList = orderList;
        }

        public int getRs() {
            return rs;
        }

        public List<OrderListEntity> getOrderList() {
            return orderList;
        }

        /**
         * One order row. Primitive fields (ints and longs) read 0 when never set, while String,
         * Double and Object fields read null, so the two kinds need different checks for an absent
         * value.
         */
        public static class OrderListEntity {
            private String agreementNumber;
            /**
             * Declared as Object, so using it needs a type check or cast; agreementTimeLong is the
             * numeric form, and this class never keeps the pair in step.
             */
            private Object agreementTime;
            private long agreementTimeLong;
            private Object arriveTime;
            private long arriveTimeLong;
            private String cellphone;
            private Object completeTime;
            private long completeTimeLong;
            private String contacts;
            /**
             * A String, unlike the Double amounts around it, so comparing or summing it with them
             * needs an explicit parse, which throws on null or non-numeric text.
             */
            private String contractAmount;
            private String contractNumber;
            private String customerManager;
            /**
             * Boxed Double; getCustomerManagerId can return null, and unboxing that into a double
             * throws NullPointerException.
             */
            private Double customerManagerId;
            private Double discountAmount;
            private Object expectStartMonth;
            private long expectStartMonthLong;
            private int goodsSetsId;
            private String goodsSetsName;
            private String houseAddress;
            private int houseId;
            /**
             * An int rather than a boolean; this class gives its values no meaning and filters
             * nothing, so a row is kept whatever this holds.
             */
            private int isDelete;
            private Object measureTime;
            private long measureTimeLong;
            /**
             * orderId and suborderId are separate longs with no link enforced here; both read 0
             * when absent.
             */
            private long orderId;
            /**
             * Raw int code with no constants or mapping in this class, so it is passed on
             * unchanged.
             */
            private int orderStatus;
            private Object orderTime;
            private long orderTimeLong;
            /**
             * The paid fields here and the should fields below come in matching trios
             * (DecorationBalance, MaterialDeposit, SetsDeposit); each is a boxed Double that may
             * be null, and nothing derives one from another, so a caller that subtracts, e.g.
             * 5000.0 - 2000.0 = 3000.0, must null-check both first and accept binary
             * floating-point rounding.
             */
            private Double paidDecorationBalance;
            private Double paidMaterialDeposit;
            private Double paidSetsDeposit;
            private String receiptNumber;
            private Double refundAmount;
            private int regionId;
            private String remark;
            private Double shouldDecorationBalance;
            private Double shouldMaterialDeposit;
            private Double shouldSetsDeposit;
            private Object startTime;
            private long startTimeLong;
            private String tableName;
            private int webUserId;
            private long suborderId;
            private String houseCommunity;
            public long getSuborderId() {
                return suborderId;
            }

            public void setSuborderId(long suborderId) {
                this.suborderId = suborderId;
            }

            public void setAgreementNumber(String agreementNumber) {
                this.agreementNumber = agreementNumber;
            }

            /**
             * Accepts any object, including null; nothing converts it into agreementTimeLong, so
             * setting one leaves the other unchanged.
             */
            public void setAgreementTime(Object agreementTime) {
                this.agreementTime = agreementTime;
            }

            public void setAgreementTimeLong(long agreementTimeLong) {
                this.agreementTimeLong = agreementTimeLong;
            }

            public void setArriveTime(Object arriveTime) {
                this.arriveTime = arriveTime;
            }

            public void setArriveTimeLong(long arriveTimeLong) {
                this.arriveTimeLong = arriveTimeLong;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setCompleteTime(Object completeTime) {
                this.completeTime = completeTime;
            }

            public void setCompleteTimeLong(long completeTimeLong) {
                this.completeTimeLong = completeTimeLong;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setContractAmount(String contractAmount) {
                this.contractAmount = contractAmount;
            }

            public void setContractNumber(String contractNumber) {
                this.contractNumber = contractNumber;
            }

            public void setCustomerManager(String customerManager) {
                this.customerManager = customerManager;
            }

            public void setCustomerManagerId(Double customerManagerId) {
                this.customerManagerId = customerManagerId;
            }

            public void setDiscountAmount(Double discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setExpectStartMonth(Object expectStartMonth) {
                this.expectStartMonth = expectStartMonth;
            }

            /**
             * Stores the value as given with no range check, so 0 or negative values are kept.
             */
            public void setExpectStartMonthLong(long expectStartMonthLong) {
                this.expectStartMonthLong = expectStartMonthLong;
            }

            public void setGoodsSetsId(int goodsSetsId) {
                this.goodsSetsId = goodsSetsId;
            }

            public void setGoodsSetsName(String goodsSetsName) {
                this.goodsSetsName = goodsSetsName;
            }

            public void setHouseAddress(String houseAddress) {
                this.houseAddress = houseAddress;
            }

            public void setHouseId(int houseId) {
                this.houseId = houseId;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setMeasureTime(Object measureTime) {
                this.measureTime = measureTime;
            }

            public void setMeasureTimeLong(long measureTimeLong) {
                this.measureTimeLong = measureTimeLong;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderTime(Object orderTime) {
                this.orderTime = orderTime;
            }

            public void setOrderTimeLong(long orderTimeLong) {
                this.orderTimeLong = orderTimeLong;
            }

            public void setPaidDecorationBalance(Double paidDecorationBalance) {
                this.paidDecorationBalance = paidDecorationBalance;
            }

            public void setPaidMaterialDeposit(Double paidMaterialDeposit) {
                this.paidMaterialDeposit = paidMaterialDeposit;
            }

            public void setPaidSetsDeposit(Double paidSetsDeposit) {
                this.paidSetsDeposit = paidSetsDeposit;
            }

            public void setReceiptNumber(String receiptNumber) {
                this.receiptNumber = receiptNumber;
            }

            public void setRefundAmount(Double refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShouldDecorationBalance(Double shouldDecorationBalance) {
                this.shouldDecorationBalance = shouldDecorationBalance;
            }

            public void setShouldMaterialDeposit(Double shouldMaterialDeposit) {
                this.shouldMaterialDeposit = shouldMaterialDeposit;
            }

            public void setShouldSetsDeposit(Double shouldSetsDeposit) {
                this.shouldSetsDeposit = shouldSetsDeposit;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public void setStartTimeLong(long startTimeLong) {
                this.startTimeLong = startTimeLong;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setWebUserId(int webUserId) {
                this.webUserId = webUserId;
            }

            public String getAgreementNumber() {
                return agreementNumber;
            }

            /**
             * Returns the stored Object as is; a caller that casts it must handle null, and a cast
             * to the wrong type throws ClassCastException.
             */
            public Object getAgreementTime() {
                return agreementTime;
            }

            public long getAgreementTimeLong() {
                return agreementTimeLong;
            }

            public Object getArriveTime() {
                return arriveTime;
            }

            public long getArriveTimeLong() {
                return arriveTimeLong;
            }

            public String getCellphone() {
                return cellphone;
            }

            public Object getCompleteTime() {
                return completeTime;
            }

            public long getCompleteTimeLong() {
                return completeTimeLong;
            }

            public String getContacts() {
                return contacts;
            }

            public String getContractAmount() {
                return contractAmount;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public String getCustomerManager() {
                return customerManager;
            }

            public Double getCustomerManagerId() {
                return customerManagerId;
            }

            public Double getDiscountAmount() {
                return discountAmount;
            }

            public Object getExpectStartMonth() {
                return expectStartMonth;
            }

            public long getExpectStartMonthLong() {
                return expectStartMonthLong;
            }

            public int getGoodsSetsId() {
                return goodsSetsId;
            }

            public String getGoodsSetsName() {
                return goodsSetsName;
            }

            public String getHouseAddress() {
                return houseAddress;
            }

            public int getHouseId() {
                return houseId;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public Object getMeasureTime() {
                return measureTime;
            }

            public long getMeasureTimeLong() {
                return measureTimeLong;
            }

            public long getOrderId() {
                return orderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public Object getOrderTime() {
                return orderTime;
            }

            public long getOrderTimeLong() {
                return orderTimeLong;
            }

            public Double getPaidDecorationBalance() {
                return paidDecorationBalance;
            }

            public Double getPaidMaterialDeposit() {
                return paidMaterialDeposit;
            }

            public Double getPaidSetsDeposit() {
                return paidSetsDeposit;
            }

            public String getReceiptNumber() {
                return receiptNumber;
            }

            public Double getRefundAmount() {
                return refundAmount;
            }

            public int getRegionId() {
                return regionId;
            }

            public String getRemark() {
                return remark;
            }

            public Double getShouldDecorationBalance() {
                return shouldDecorationBalance;
            }

            public Double getShouldMaterialDeposit() {
                return shouldMaterialDeposit;
            }

            public Double getShouldSetsDeposit() {
                return shouldSetsDeposit;
            }

            public Object getStartTime() {
                return startTime;
            }

            public long getStartTimeLong() {
                return startTimeLong;
            }

            public String getTableName() {
                return tableName;
            }

            public int getWebUserId() {
                return webUserId;
            }

            public String getHouseCommunity() {
                return houseCommunity;
            }

            public void setHouseCommunity(String houseCommunity) {
                this.houseCommunity = houseCommunity;
            }
        }
    }
}
