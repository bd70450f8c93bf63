/*
 * Carries the reply to a completed reservation as a Serializable tree. An outer holder keeps rs
 * and one DataEntity, which in turn holds its own rs and a single ReservationEntity with the
 * reservation's details. Every type only stores values through setters and returns them through
 * getters, with nothing validated or derived. No class declares a serialVersionUID, so the JVM
 * computes one from the class shape. Adding, removing or retyping a field therefore makes copies
 * serialized earlier fail to read back.
 */
package com.lanvato.decorate.bean.reservation;

import com.lanvato.decorate.base.BaseBean;

import java.io.Serializable;

public class ReserveSuccessBean implements Serializable {

    /**
     * Java serialization of this object also writes data, so DataEntity and ReservationEntity
     * declare Serializable themselves.
     */
    private DataEntity data;
    /**
     * Private with accessors, unlike the public rs in the sibling beans, and separate from
     * DataEntity's rs; both read 0 until they are set.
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
     * Static nested, so it serializes without an enclosing instance. BaseBean's own fields are
     * written only if BaseBean itself is Serializable; otherwise Java rebuilds that part through
     * BaseBean's no-argument constructor on reading.
     */
    public static class DataEntity extends BaseBean implements Serializable {

        /**
         * Null until setReservation runs, so getReservation can return null and callers must check
         * it before reading any detail.
         */
        private ReservationEntity reservation;
        private int rs;

        public void setReservation(ReservationEntity reservation) {
            this.reservation = reservation;
        }

        public void setRs(int rs) {
            this.rs = rs;
        }

        public ReservationEntity getReservation() {
            return reservation;
        }

        public int getRs() {
            return rs;
        }

        /**
         * Static nested and Serializable, so it is written out together with the DataEntity that
         * holds it.
         */
        public static class ReservationEntity implements Serializable {

            /**
             * The three Object-typed time fields accept a value of any type. Java serialization of
             * the tree throws NotSerializableException if one of them holds a value whose class is
             * not Serializable.
             */
            private Object actuallyReceptionTime;
            /**
             * A millisecond timestamp, long like createTimeLong and reservationTimeLong.
             */
            private long actuallyReceptionTimeLong;
            /**
             * Each Object time field has a long partner, as createTime has createTimeLong; the
             * class keeps each pair independently and never converts one into the other.
             */
            private Object createTime;
            private long createTimeLong;
            private int houseId;
            /**
             * Latitude and longtitude are doubles, as in SampleBean and SaveOrderBean. The
             * misspelling longtitude is also the accessor name, so renaming it changes the
             * property name seen by reflective mapping.
             */
            private double latitude;
            private double longtitude;
            /**
             * orderId, houseId, sampleId, receiverId, receiverRoleId, reservationId and webUserId
             * are ints that read 0 when unset, so an id of 0 and a missing id look the same.
             */
            private int orderId;
            /**
             * The receiver text fields and reservationAddress are stored as given and read null
             * until set.
             */
            private String receiver;
            private String receiverCellPhone;
            private int receiverId;
            private String receiverRole;
            private int receiverRoleId;
            private String reservationAddress;
            private int reservationId;
            /**
             * reservationStatus and reservationType are raw ints, and this class defines no
             * constants for their values.
             */
            private int reservationStatus;
            private Object reservationTime;
            private long reservationTimeLong;
            private int reservationType;
            private int sampleId;
            private String selfIntroduction;
            private String tableName;
            private int webUserId;

            public void setActuallyReceptionTime(Object actuallyReceptionTime) {
                this.actuallyReceptionTime = actuallyReceptionTime;
            }

            public void setActuallyReceptionTimeLong(long actuallyReceptionTimeLong) {
                this.actuallyReceptionTimeLong = actuallyReceptionTimeLong;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeLong(long createTimeLong) {
                this.createTimeLong = createTimeLong;
            }

            public void setHouseId(int houseId) {
                this.houseId = houseId;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongtitude(double longtitude) {
                this.longtitude = longtitude;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public void setReceiverCellPhone(String receiverCellPhone) {
                this.receiverCellPhone = receiverCellPhone;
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

            public void setSelfIntroduction(String selfIntroduction) {
                this.selfIntroduction = selfIntroduction;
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

            public Object getCreateTime() {
                return createTime;
            }

            public long getCreateTimeLong() {
                return createTimeLong;
            }

            public int getHouseId() {
                return houseId;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongtitude() {
                return longtitude;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getReceiverCellPhone() {
                return receiverCellPhone;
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

            public String getSelfIntroduction() {
                return selfIntroduction;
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
