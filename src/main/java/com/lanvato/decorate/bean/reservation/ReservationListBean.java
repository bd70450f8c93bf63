/*
 * Holds a list of reservation records: the outer object carries a DataEntity and a public int rs
 * declared at the end, DataEntity carries its own rs and the list, and each ReservationListEntity
 * describes one reservation with its times, ids, receiver details, address, sample and
 * coordinates. Setters store values unchanged and getters return them; no field is checked or
 * derived from another. A reader goes through getData and getReservationList, each of which can
 * return null, before reaching an entry.
 */
package com.lanvato.decorate.bean.reservation;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

public class ReservationListBean {

    /**
     * Null until setData runs.
     */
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
         * Returned as stored, so a caller's changes to the list show here; null if never set, and
         * it may be empty.
         */
        private List<ReservationListEntity> reservationList;

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setReservationList(List<ReservationListEntity> reservationList) {
            this.reservationList = reservationList;
        }

        public int getRs() {
            return rs;
        }

        public List<ReservationListEntity> getReservationList() {
            return reservationList;
        }

        public static class ReservationListEntity {
            /**
             * actuallyReceptionTime and reservationTime are typed Object, so any value can be
             * stored and callers must check the runtime type before casting; each is set apart
             * from its matching long field and neither is computed from the other.
             */
            private Object actuallyReceptionTime;
            private long actuallyReceptionTimeLong;
            /**
             * Read back as 0 if never set; its accessors sit near the end of the class with those
             * for receiverCellPhone, sampleName, longtitude and latitude.
             */
            private long createTimeLong;
            /**
             * houseId, receiverId, receiverRoleId, reservationId, sampleId and webUserId are ints,
             * while orderId is a long, so only orderId can hold a value above 2,147,483,647.
             */
            private int houseId;
            private long orderId;
            private String receiver;
            private int receiverId;
            /**
             * Kept beside receiverRoleId with no link between them; setting one leaves the other
             * unchanged.
             */
            private String receiverRole;
            private int receiverRoleId;
            private String reservationAddress;
            private int reservationId;
            /**
             * reservationStatus and reservationType read back as 0 if never set, so a 0 code
             * cannot be told apart from an unset one.
             */
            private int reservationStatus;
            private Object reservationTime;
            private long reservationTimeLong;
            private int reservationType;
            private int sampleId;
            private String sampleName;
            private String tableName;
            private int webUserId;
            /**
             * Like receiver and receiverRole, null until its setter runs.
             */
            private String receiverCellPhone;
            /**
             * longtitude and latitude are stored as given with no range check; both are 0.0 when
             * never set, so an entry at 0.0, 0.0 cannot be told apart from one with no
             * coordinates.
             */
            private double longtitude;
            private double latitude;

            public void setActuallyReceptionTime(Object actuallyReceptionTime) {
                this.actuallyReceptionTime = actuallyReceptionTime;
            }

            public void setActuallyReceptionTimeLong(long actuallyReceptionTimeLong) {
                this.actuallyReceptionTimeLong = actuallyReceptionTimeLong;
            }

            public void setHouseId(int houseId) {
                this.houseId = houseId;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public void setReceiverId(int receiverId) {
                this.receiverId = receiverId;
            }

            public void setReceiverRole(String receiverRole) {
                this.receiverRole = receiverRole;
            }

            public void setReceiverRoleId(int receiverRoleId) {
                this.receiverRoleId = receiverRoleId;
            }

            public void setReservationAddress(String reservationAddress) {
                this.reservationAddress = reservationAddress;
            }

            public void setReservationId(int reservationId) {
                this.reservationId = reservationId;
            }

            public void setReservationStatus(int reservationStatus) {
                this.reservationStatus = reservationStatus;
            }

            public void setReservationTime(Object reservationTime) {
                this.reservationTime = reservationTime;
            }

            public void setReservationTimeLong(long reservationTimeLong) {
                this.reservationTimeLong = reservationTimeLong;
            }

            public void setReservationType(int reservationType) {
                this.reservationType = reservationType;
            }

            public void setSampleId(int sampleId) {
                this.sampleId = sampleId;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public void setWebUserId(int webUserId) {
                this.webUserId = webUserId;
            }

            public Object getActuallyReceptionTime() {
                return actuallyReceptionTime;
            }

            public long getActuallyReceptionTimeLong() {
                return actuallyReceptionTimeLong;
            }

            public int getHouseId() {
                return houseId;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getReceiver() {
                return receiver;
            }

            public int getReceiverId() {
                return receiverId;
            }

            public String getReceiverRole() {
                return receiverRole;
            }

            public int getReceiverRoleId() {
                return receiverRoleId;
            }

            public String getReservationAddress() {
                return reservationAddress;
            }

            public int getReservationId() {
                return reservationId;
            }

            public int getReservationStatus() {
                return reservationStatus;
            }

            public Object getReservationTime() {
                return reservationTime;
            }

            public long getReservationTimeLong() {
                return reservationTimeLong;
            }

            public int getReservationType() {
                return reservationType;
            }

            public int getSampleId() {
                return sampleId;
            }

            public String getTableName() {
                return tableName;
            }

            public int getWebUserId() {
                return webUserId;
            }

            public double getLongtitude() {
                return longtitude;
            }

            public void setLongtitude(double longtitude) {
                this.longtitude = longtitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public String getReceiverCellPhone() {
                return receiverCellPhone;
            }

            public void setReceiverCellPhone(String receiverCellPhone) {
                this.receiverCellPhone = receiverCellPhone;
            }

            public long getCreateTimeLong() {
                return createTimeLong;
            }

            public void setCreateTimeLong(long createTimeLong) {
                this.createTimeLong = createTimeLong;
            }

            public String getSampleName() {
                return sampleName;
            }

            public void setSampleName(String sampleName) {
                this.sampleName = sampleName;
            }
        }
    }
    /**
     * Public with no accessors and separate from DataEntity's rs; 0 until assigned.
     */
    public int rs;
}
