/*
 * Carries one invoice record: the outer object holds an int rs and a DataEntity, DataEntity holds
 * a second rs and one InvoiceEntity, and InvoiceEntity holds the invoice's amounts, times, status
 * codes, recipient and tracking details. Setters store values unchanged and getters return them,
 * so nothing here checks ranges, formats or whether fields agree with each other. A reader walks
 * getData, then getInvoice, then the wanted getter, and must check each step for null.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

public class ReiceptDetailBean {

    /**
     * Null until setData runs; getData returns this same object.
     */
    private DataEntity data;
    private int rs;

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
     * Its rs is independent of the outer rs; neither setter touches the other.
     */
    public static class DataEntity extends BaseBean {


        private int rs;
        /**
         * Null until setInvoice runs, so getInvoice can return null.
         */
        private InvoiceEntity invoice;

        public void setInvoice(InvoiceEntity invoice) {
            this.invoice = invoice;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }


        public InvoiceEntity getInvoice() {
            return invoice;
        }

        public int getRs() {
            return rs;
        }

        public static class InvoiceEntity {



            /**
             * A double, so it keeps fractional amounts, unlike trackingCost, which is an int and
             * holds whole numbers only.
             */
            private double amount;
            /**
             * Typed Object, so any value can be stored and a caller must check its runtime type
             * before casting; applyTimeLong and applyTimeStr are kept separately and are never
             * derived from it or from each other.
             */
            private Object applyTime;
            private long applyTimeLong;
            private String applyTimeStr;
            private String content;
            private String electronicInvoicesPath;
            /**
             * invoiceId, invoiceStatus and invoiceType are ints read back as 0 if never set, so a
             * 0 status or type cannot be told apart from an unset one.
             */
            private int invoiceId;
            private int invoiceStatus;
            /**
             * Like applyTime, an Object with no link to invoiceTimeLong; setting one does not
             * change the other.
             */
            private Object invoiceTime;
            private long invoiceTimeLong;
            private int invoiceType;
            /**
             * A long here while invoiceId is an int, so an order id above 2,147,483,647 fits but
             * an invoice id of that size would not.
             */
            private long orderId;
            private String recipient;
            private String recipientAddress;
            private String recipientCellphone;
            private String region;
            private String tableName;
            private String title;
            private String trackingCompany;
            /**
             * An int, so a value such as 12.5 cannot be stored here; a caller has to round or
             * scale it before calling setTrackingCost.
             */
            private int trackingCost;
            private String trackingNumber;
            private int webUserId;
            private String webUserName;

            public String getRefuseReason() {
                return refuseReason;
            }

            public void setRefuseReason(String refuseReason) {
                this.refuseReason = refuseReason;
            }

            /**
             * Declared after its accessors, which Java allows; like the other String fields it
             * reads back as null until set.
             */
            private String refuseReason;


            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setApplyTime(Object applyTime) {
                this.applyTime = applyTime;
            }

            public void setApplyTimeLong(long applyTimeLong) {
                this.applyTimeLong = applyTimeLong;
            }

            public void setApplyTimeStr(String applyTimeStr) {
                this.applyTimeStr = applyTimeStr;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setElectronicInvoicesPath(String electronicInvoicesPath) {
                this.electronicInvoicesPath = electronicInvoicesPath;
            }

            public void setInvoiceId(int invoiceId) {
                this.invoiceId = invoiceId;
            }

            public void setInvoiceStatus(int invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }

            public void setInvoiceTime(Object invoiceTime) {
                this.invoiceTime = invoiceTime;
            }

            public void setInvoiceTimeLong(long invoiceTimeLong) {
                this.invoiceTimeLong = invoiceTimeLong;
            }

            public void setInvoiceType(int invoiceType) {
                this.invoiceType = invoiceType;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setRecipient(String recipient) {
                this.recipient = recipient;
            }

            public void setRecipientAddress(String recipientAddress) {
                this.recipientAddress = recipientAddress;
            }

            public void setRecipientCellphone(String recipientCellphone) {
                this.recipientCellphone = recipientCellphone;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTrackingCompany(String trackingCompany) {
                this.trackingCompany = trackingCompany;
            }

            public void setTrackingCost(int trackingCost) {
                this.trackingCost = trackingCost;
            }

            public void setTrackingNumber(String trackingNumber) {
                this.trackingNumber = trackingNumber;
            }

            public void setWebUserId(int webUserId) {
                this.webUserId = webUserId;
            }

            public void setWebUserName(String webUserName) {
                this.webUserName = webUserName;
            }

            public double getAmount() {
                return amount;
            }

            public Object getApplyTime() {
                return applyTime;
            }

            public long getApplyTimeLong() {
                return applyTimeLong;
            }

            public String getApplyTimeStr() {
                return applyTimeStr;
            }

            public String getContent() {
                return content;
            }

            public String getElectronicInvoicesPath() {
                return electronicInvoicesPath;
            }

            public int getInvoiceId() {
                return invoiceId;
            }

            public int getInvoiceStatus() {
                return invoiceStatus;
            }

            public Object getInvoiceTime() {
                return invoiceTime;
            }

            public long getInvoiceTimeLong() {
                return invoiceTimeLong;
            }

            public int getInvoiceType() {
                return invoiceType;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getRecipient() {
                return recipient;
            }

            public String getRecipientAddress() {
                return recipientAddress;
            }

            public String getRecipientCellphone() {
                return recipientCellphone;
            }

            public String getRegion() {
                return region;
            }

            public String getTableName() {
                return tableName;
            }

            public String getTitle() {
                return title;
            }

            public String getTrackingCompany() {
                return trackingCompany;
            }

            public int getTrackingCost() {
                return trackingCost;
            }

            public String getTrackingNumber() {
                return trackingNumber;
            }

            public int getWebUserId() {
                return webUserId;
            }

            public String getWebUserName() {
                return webUserName;
            }
        }
    }
}
