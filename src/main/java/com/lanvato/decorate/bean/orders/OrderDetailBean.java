/*
 * Holds an order detail result in three levels: an outer rs and a DataEntity, which keeps its own
 * rs, one OrderEntity and a list of SubOrderListEntity records. Every level only stores and
 * returns values; nothing is derived, validated or copied between levels, so the two rs values and
 * the orderId fields of the order and its sub-orders can disagree. Amounts use BigDecimal, most
 * instants appear twice as an Object and a long, and several ids are boxed types that may be null.
 * Callers reach records through getData and then getOrder or getSubOrderList, checking each for
 * null.
 */
package com.lanvato.decorate.bean.orders;

import com.lanvato.decorate.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

/**
 *  订单详情
 */
public class OrderDetailBean {

    /**
     * Null until setData runs, so a reader must check it before calling getOrder or
     * getSubOrderList on it.
     */
    private DataEntity data;
    /**
     * This rs is public and has no accessor, as in OrderListBean. The nested DataEntity carries
     * its own, private rs.
     */
    public int rs;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }


    /**
     * Only this nested level extends BaseBean; OrderEntity and SubOrderListEntity do not, so
     * nothing BaseBean supplies reaches them.
     */
    public static class DataEntity extends BaseBean {

        /**
         * Unlike the outer rs, this one is private with a getter and setter. It starts at 0 and is
         * set independently of the outer value.
         */
        private int rs;

        private OrderEntity order;

        /**
         * setSubOrderList stores the caller's list by reference, so later changes to that list
         * show through getSubOrderList. The field is null until set, which differs from an empty
         * list.
         */
        private List<SubOrderListEntity> subOrderList;

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setSubOrderList(List<SubOrderListEntity> subOrderList) {
            this.subOrderList = subOrderList;
        }

        public OrderEntity getOrder() {
            return order;
        }

        public int getRs() {
            return rs;
        }

        public List<SubOrderListEntity> getSubOrderList() {
            return subOrderList;
        }

        /**
         * Describes one entry of subOrderList. It keeps no reference to its OrderEntity, only a
         * long orderId that nothing here checks against OrderEntity.orderId.
         */
        public static class SubOrderListEntity {

            /**
             * Each instant has two fields, an Object and a long ending in Long. Their setters are
             * independent, so one can be set while the other stays null or 0, and no conversion
             * runs between them.
             */
            private Object createTime;
            private long createTimeLong;
            /**
             * Amounts are BigDecimal and null until set, so arithmetic needs a null check first.
             * For equality, BigDecimal.equals counts scale, so 1.0 and 1.00 are unequal while
             * compareTo returns 0 for them.
             */
            private BigDecimal discountAmount;
            private Object expireTime;
            private long expireTimeLong;
            private long orderId;
            private BigDecimal paidAmount;
            /**
             * payLogId and suborderId are boxed Long and may be null. Assigning either to a long
             * unboxes it and throws NullPointerException when it is null; orderId is a primitive
             * and defaults to 0 instead.
             */
            private Long payLogId;
            /**
             * payWay, suborderStatus and suborderType are primitive ints that default to 0. A
             * reading of 0 cannot be told apart from a value never set, and the class maps none of
             * them to named meanings.
             */
            private int payWay;
            private BigDecimal refundAmount;
            private BigDecimal shouldAmount;
            private Long suborderId;
            private String suborderName;
            private int suborderStatus;
            private int suborderType;
            private String tableName;
            private Object updateTime;
            private long updateTimeLong;

            public int getPayWay() {
                return payWay;
            }

            public void setPayWay(int payWay) {
                this.payWay = payWay;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeLong(long createTimeLong) {
                this.createTimeLong = createTimeLong;
            }

            public void setDiscountAmount(BigDecimal discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setExpireTime(Object expireTime) {
                this.expireTime = expireTime;
            }

            public void setExpireTimeLong(long expireTimeLong) {
                this.expireTimeLong = expireTimeLong;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setPaidAmount(BigDecimal paidAmount) {
                this.paidAmount = paidAmount;
            }

            public void setPayLogId(Long payLogId) {
                this.payLogId = payLogId;
            }

            public void setRefundAmount(BigDecimal refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setShouldAmount(BigDecimal shouldAmount) {
                this.shouldAmount = shouldAmount;
            }

            public void setSuborderId(Long suborderId) {
                this.suborderId = suborderId;
            }

            public void setSuborderName(String suborderName) {
                this.suborderName = suborderName;
            }

            public void setSuborderStatus(int suborderStatus) {
                this.suborderStatus = suborderStatus;
            }

            public void setSuborderType(int suborderType) {
                this.suborderType = suborderType;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateTimeLong(long updateTimeLong) {
                this.updateTimeLong = updateTimeLong;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public long getCreateTimeLong() {
                return createTimeLong;
            }

            public BigDecimal getDiscountAmount() {
                return discountAmount;
            }

            public Object getExpireTime() {
                return expireTime;
            }

            public long getExpireTimeLong() {
                return expireTimeLong;
            }

            public long getOrderId() {
                return orderId;
            }

            public BigDecimal getPaidAmount() {
                return paidAmount;
            }

            public Long getPayLogId() {
                return payLogId;
            }

            public BigDecimal getRefundAmount() {
                return refundAmount;
            }

            public BigDecimal getShouldAmount() {
                return shouldAmount;
            }

            public Long getSuborderId() {
                return suborderId;
            }

            public String getSuborderName() {
                return suborderName;
            }

            public int getSuborderStatus() {
                return suborderStatus;
            }

            public int getSuborderType() {
                return suborderType;
            }

            public String getTableName() {
                return tableName;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public long getUpdateTimeLong() {
                return updateTimeLong;
            }
        }

        /**
         * Holds the single order. Its money fields come in should and paid pairs for the sets
         * deposit, the material deposit and the decoration balance, but the class computes no
         * difference between them. A caller needing one must subtract and handle nulls itself; for
         * example, a shouldSetsDeposit of 5000 with a paidSetsDeposit of 2000 gives 3000 through
         * BigDecimal.subtract.
         */
        public static class OrderEntity {

            /**
             * agreementNumber, contractNumber and receiptNumber are Strings, so leading zeros and
             * letters pass through unchanged and nothing checks their format.
             */
            private String agreementNumber;
            /**
             * Follows the same Object and long pairing as the sub-order times, and the two halves
             * are set independently with no conversion.
             */
            private Object agreementTime;
            private long agreementTimeLong;
            private Object arriveTime;
            private long arriveTimeLong;
            /**
             * cellphone, contacts, houseAddress and remark are plain Strings with no format or
             * length check, and they stay null until set.
             */
            private String cellphone;
            private Object completeTime;
            private long completeTimeLong;
            private String contacts;
            private BigDecimal contractAmount;
            private String contractNumber;
            private String customerManager;
            /**
             * A boxed Double, so it may be null, and unboxing a null throws NullPointerException.
             * As a double it holds whole numbers exactly only up to 2^53.
             */
            private Double customerManagerId;
            private BigDecimal discountAmount;
            /**
             * expectStartMonth uses the same Object and long pairing as the other time fields.
             */
            private Object expectStartMonth;
            private long expectStartMonthLong;
            private int goodsSetsId;
            private String goodsSetsName;
            private String houseAddress;
            private int houseId;
            /**
             * isDelete is a raw int that defaults to 0, and the class gives no meaning to any of
             * its values.
             */
            private int isDelete;
            private Object measureTime;
            private long measureTimeLong;
            /**
             * No code here checks that this matches the orderId values in the SubOrderListEntity
             * records.
             */
            private long orderId;
            /**
             * A raw int that is not mapped to named states here; 0 is both the default and a value
             * that can be set.
             */
            private int orderStatus;
            private Object orderTime;
            private long orderTimeLong;
            /**
             * The paid amounts are independent BigDecimal fields that start as null. Nothing here
             * keeps them at or below the matching should amounts.
             */
            private BigDecimal paidDecorationBalance;
            private BigDecimal paidMaterialDeposit;
            private BigDecimal paidSetsDeposit;
            private String receiptNumber;
            private BigDecimal refundAmount;
            private int regionId;
            private String remark;
            /**
             * The should amounts are set separately from the paid amounts and from contractAmount,
             * and no total or remainder is derived from them.
             */
            private BigDecimal shouldDecorationBalance;
            private BigDecimal shouldMaterialDeposit;
            private BigDecimal shouldSetsDeposit;
            private Object startTime;
            private long startTimeLong;
            /**
             * tableName appears in both entity types. It is only stored, and nothing reads it
             * here.
             */
            private String tableName;
            /**
             * webUserId, regionId, houseId and goodsSetsId are primitive ints, so they are never
             * null and read 0 when never set.
             */
            private int webUserId;

            /**
             * Each setter assigns its argument directly, with no validation or copying. BigDecimal
             * and String values are shared references, but both types are immutable, so the caller
             * cannot change the stored value through them.
             */
            public void setAgreementNumber(String agreementNumber) {
                this.agreementNumber = agreementNumber;
            }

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

            public void setContractAmount(BigDecimal contractAmount) {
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

            public void setDiscountAmount(BigDecimal discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setExpectStartMonth(Object expectStartMonth) {
                this.expectStartMonth = expectStartMonth;
            }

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

            public void setPaidDecorationBalance(BigDecimal paidDecorationBalance) {
                this.paidDecorationBalance = paidDecorationBalance;
            }

            public void setPaidMaterialDeposit(BigDecimal paidMaterialDeposit) {
                this.paidMaterialDeposit = paidMaterialDeposit;
            }

            public void setPaidSetsDeposit(BigDecimal paidSetsDeposit) {
                this.paidSetsDeposit = paidSetsDeposit;
            }

            public void setReceiptNumber(String receiptNumber) {
                this.receiptNumber = receiptNumber;
            }

            public void setRefundAmount(BigDecimal refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShouldDecorationBalance(BigDecimal shouldDecorationBalance) {
                this.shouldDecorationBalance = shouldDecorationBalance;
            }

            public void setShouldMaterialDeposit(BigDecimal shouldMaterialDeposit) {
                this.shouldMaterialDeposit = shouldMaterialDeposit;
            }

            public void setShouldSetsDeposit(BigDecimal shouldSetsDeposit) {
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

            /**
             * Getters return fields exactly as stored. The Object-typed time getters return
             * whatever was set, so a caller must check the runtime type before casting.
             */
            public String getAgreementNumber() {
                return agreementNumber;
            }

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

            public BigDecimal getContractAmount() {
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

            public BigDecimal getDiscountAmount() {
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

            public BigDecimal getPaidDecorationBalance() {
                return paidDecorationBalance;
            }

            public BigDecimal getPaidMaterialDeposit() {
                return paidMaterialDeposit;
            }

            public BigDecimal getPaidSetsDeposit() {
                return paidSetsDeposit;
            }

            public String getReceiptNumber() {
                return receiptNumber;
            }

            public BigDecimal getRefundAmount() {
                return refundAmount;
            }

            public int getRegionId() {
                return regionId;
            }

            public String getRemark() {
                return remark;
            }

            public BigDecimal getShouldDecorationBalance() {
                return shouldDecorationBalance;
            }

            public BigDecimal getShouldMaterialDeposit() {
                return shouldMaterialDeposit;
            }

            public BigDecimal getShouldSetsDeposit() {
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
        }
    }
}
