/*
 * Describes an order to be saved: house, contact, goods-set, workflow and coordinate fields, each
 * with a getter and a setter, plus a toString that prints every field on one line. Nothing is
 * validated, so any value passed to a setter is kept as given.
 */
package com.lanvato.decorate.bean.reservation;

/**
 * 保存订单
 */
public class SaveOrderBean {

    private int goodsSetsId;
    private String houseType;
    private String houseCommunity;
    private String houseAddress;
    private double houseArea;
    private String contacts;
    /**
     * The only boxed field, so it can be null. Unboxing a null from getExpectStartMonth into a
     * long throws NullPointerException, while the primitive fields read 0 or 0.0 when unset.
     */
    private Long expectStartMonth;
    private int workflowStepDefinitionId;
    private int suborderType;
    /**
     * Declared before latitude, which is also the order toString prints them in.
     */
    private double longtitude;
    private double latitude;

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

    public int getGoodsSetsId() {
        return goodsSetsId;
    }

    public void setGoodsSetsId(int goodsSetsId) {
        this.goodsSetsId = goodsSetsId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseCommunity() {
        return houseCommunity;
    }

    public void setHouseCommunity(String houseCommunity) {
        this.houseCommunity = houseCommunity;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public double getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(double houseArea) {
        this.houseArea = houseArea;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public Long getExpectStartMonth() {
        return expectStartMonth;
    }

    public void setExpectStartMonth(Long expectStartMonth) {
        this.expectStartMonth = expectStartMonth;
    }

    public int getWorkflowStepDefinitionId() {
        return workflowStepDefinitionId;
    }

    public void setWorkflowStepDefinitionId(int workflowStepDefinitionId) {
        this.workflowStepDefinitionId = workflowStepDefinitionId;
    }

    public int getSuborderType() {
        return suborderType;
    }

    public void setSuborderType(int suborderType) {
        this.suborderType = suborderType;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so null values print as text rather than failing. An
        // unset houseType shows as houseType='null' and an unset expectStartMonth as
        // expectStartMonth=null, while unset ints show 0 and doubles 0.0.
        return "SaveOrderBean{" +
                "goodsSetsId=" + goodsSetsId +
                ", houseType='" + houseType + '\'' +
                ", houseCommunity='" + houseCommunity + '\'' +
                ", houseAddress='" + houseAddress + '\'' +
                ", houseArea=" + houseArea +
                ", contacts='" + contacts + '\'' +
                ", expectStartMonth=" + expectStartMonth +
                ", workflowStepDefinitionId=" + workflowStepDefinitionId +
                ", suborderType=" + suborderType +
                ", longtitude=" + longtitude +
                ", latitude=" + latitude +
                '}';
    }
}
