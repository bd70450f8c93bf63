/*
 * Mutable holder for one booking request, filled through its setters: house text fields, area, a
 * latitude/longtitude pair, the chosen time as a long and the id of a saved house. Unset numbers
 * stay 0, unset strings stay null, and toString prints every field on one line.
 */
package com.lanvato.decorate.bean.reservation;

/**
 * 预约体验馆提交的信息：房屋地址、小区、户型、面积、位置、预约时间
 */
public class SubmitBookBean {

    private String address;
    private String community;
    private String type;
    private double area;
    private double latitude;
    /**
     * Spelled longtitude as the server's parameter is.
     */
    private double longtitude;
    private long reservationTime;
    /**
     * Stays 0 unless setHouseId is called; it takes the same int as houseId in
     * AddressBean.HouseEntity.
     */
    private int houseId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public long getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(long reservationTime) {
        this.reservationTime = reservationTime;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    @Override
    public String toString() {
        // Strings are printed between single quotes, so a null address shows as 'null' and an
        // empty one as ''; doubles print in Java's default form, area 89.5 as 89.5 and 90 as 90.0.
        return "SubmitBookBean{" +
                "address='" + address + '\'' +
                ", community='" + community + '\'' +
                ", type='" + type + '\'' +
                ", area=" + area +
                ", latitude=" + latitude +
                ", longtitude=" + longtitude +
                ", reservationTime=" + reservationTime +
                ", houseId=" + houseId +
                '}';
    }
}
