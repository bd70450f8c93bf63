/*
 * Wraps the saved-house response: data holds the status code rs and one HouseEntity with address
 * text, community, type, area and a coordinate pair. Its house fields, houseId included, line up
 * with the setters of SubmitBookBean.
 */
package com.lanvato.decorate.bean.reservation;

import com.lanvato.decorate.base.BaseBean;

/**
 * 用户的房屋信息（goodssets/get_house）；没有登记过房屋时 house 为 null
 */
public class AddressBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean {
        private int rs;
        private HouseEntity house;

        public int getRs() {
            return rs;
        }

        public HouseEntity getHouse() {
            return house;
        }

        public static class HouseEntity {
            private int houseId;
            private String houseAddress;
            private String houseCommunity;
            private String houseType;
            private double houseArea;
            private double latitude;
            /**
             * The field name longtitude is the JSON key, so a response spelling it longitude would
             * leave this at 0.
             */
            private double longtitude;

            public int getHouseId() {
                return houseId;
            }

            public String getHouseAddress() {
                return houseAddress;
            }

            public String getHouseCommunity() {
                return houseCommunity;
            }

            public String getHouseType() {
                return houseType;
            }

            public double getHouseArea() {
                return houseArea;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongtitude() {
                return longtitude;
            }
        }
    }
}
