/*
 * Holds a list of invoice records for the user: an outer rs and a DataEntity with its own rs and a
 * list of InvoiceListEntity rows, each with an amount, id, status, time and order id. Values are
 * stored and returned unchanged.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class ReceiptHistoryBean {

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

        private int rs;
        /**
         * Null until set; an empty list and a missing one are distinct states.
         */
        private List<InvoiceListEntity> invoiceList;

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setInvoiceList(List<InvoiceListEntity> invoiceList) {
            this.invoiceList = invoiceList;
        }

        public int getRs() {
            return rs;
        }

        public List<InvoiceListEntity> getInvoiceList() {
            return invoiceList;
        }

        public static class InvoiceListEntity {

            /**
             * BigDecimal keeps decimal amounts exact, unlike the Double money fields in the order
             * beans; compare with compareTo, since equals also compares scale, so 10.0 and 10.00
             * are not equal.
             */
            private BigDecimal amount;
            private int invoiceId;
            private int invoiceStatus;

            public int getInvoiceStatus() {
                return invoiceStatus;
            }

            public void setInvoiceStatus(int invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }

            /**
             * Declared after the status accessors; placement among methods has no effect on
             * initialization, and both longs default to 0 when unset.
             */
            private long invoiceTimeLong;
            private long orderId;

            public void setAmount(BigDecimal amount) {
                this.amount = amount;
            }

            public void setInvoiceId(int invoiceId) {
                this.invoiceId = invoiceId;
            }

            public void setInvoiceTimeLong(long invoiceTimeLong) {
                this.invoiceTimeLong = invoiceTimeLong;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public BigDecimal getAmount() {
                return amount;
            }

            public int getInvoiceId() {
                return invoiceId;
            }

            public long getInvoiceTimeLong() {
                return invoiceTimeLong;
            }

            public long getOrderId() {
                return orderId;
            }
        }
    }
}
