/*
 * Holds the reply describing one sample. An outer holder has a public rs and one DataEntity, which
 * pairs a SampleEntity with a list of path strings and its own rs. SampleEntity is a flat record
 * of text, picture, opening-time, counter, display-flag and coordinate fields. Every member is a
 * plain setter and getter with no checks or conversions. The nested classes are static, so each
 * level can be built on its own and joined through setData and setSample.
 */
package com.lanvato.decorate.bean.reservation;

import com.lanvato.decorate.base.BaseBean;

import java.util.List;

public class SampleBean {

    /**
     * Public with no accessors, unlike data, and a separate value from DataEntity's rs; setting
     * one leaves the other at its own value.
     */
    public int rs;
    /**
     * Null until setData runs, so getData returns null for a reply without a data part.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity extends BaseBean{

        private int rs;
        /**
         * sample and pathList stay null until set, and getSample and getPathList then return null;
         * a reply without a sample needs a check before its fields are read.
         */
        private SampleEntity sample;
        /**
         * Kept apart from SampleEntity's picture fields; no code here relates this list to
         * detailPicture or homeShowPicture.
         */
        private List<String> pathList;

        public void setRs(int rs) {
            this.rs = rs;
        }

        public void setSample(SampleEntity sample) {
            this.sample = sample;
        }

        public void setPathList(List<String> pathList) {
            this.pathList = pathList;
        }

        public int getRs() {
            return rs;
        }

        public SampleEntity getSample() {
            return sample;
        }

        public List<String> getPathList() {
            return pathList;
        }

        /**
         * Static nested, so it can be created on its own and passed to setSample; unlike its
         * DataEntity it does not extend BaseBean.
         */
        public static class SampleEntity {

            private String address;
            /**
             * commentTime, likeTime and shareTime are plain ints that read 0 when unset, so an
             * explicit 0 and an absent value look the same.
             */
            private int commentTime;
            private String description;
            private String detailPicture;
            private String homeShowPicture;
            /**
             * The three isShow fields are Strings, not booleans, so any text is kept as given. A
             * caller testing them has to compare against the exact strings the source sends, with
             * null meaning unset.
             */
            private String isShowComment;
            private String isShowLike;
            private String isShowShare;
            /**
             * Coordinates here are doubles, as in ReserveSuccessBean.
             */
            private double latitude;
            private int likeTime;
            private double longitude;
            /**
             * openEndTime, openStartTime and releaseTime are typed Object, each with a numeric
             * partner; the class never converts between a field and its partner.
             */
            private Object openEndTime;
            /**
             * Declared int, while releaseTimeLong is long, so this field and openStartTimeLong
             * hold at most 2147483647. A value of 1500000000000 does not fit in them. Widening
             * them also changes the types that callers of their setters and getters use.
             */
            private int openEndTimeLong;
            /**
             * openStartWeek and openEndWeek are free Strings, stored without any parsing or range
             * check.
             */
            private String openEndWeek;
            private Object openStartTime;
            private int openStartTimeLong;
            private String openStartWeek;
            private Object releaseTime;
            private long releaseTimeLong;
            /**
             * reservationMode and sampleStatus are raw ints, and this class names none of their
             * values.
             */
            private int reservationMode;
            /**
             * Stored as given, reading 0 when unset; nothing here updates it when reservations
             * change.
             */
            private int reservationTotalCount;
            private String sampleFeature;
            private int sampleId;
            private String sampleName;
            private int sampleStatus;
            private String sampleTheme;
            private int shareTime;
            private String tableName;

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCommentTime(int commentTime) {
                this.commentTime = commentTime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDetailPicture(String detailPicture) {
                this.detailPicture = detailPicture;
            }

            public void setHomeShowPicture(String homeShowPicture) {
                this.homeShowPicture = homeShowPicture;
            }

            public void setIsShowComment(String isShowComment) {
                this.isShowComment = isShowComment;
            }

            public void setIsShowLike(String isShowLike) {
                this.isShowLike = isShowLike;
            }

            public void setIsShowShare(String isShowShare) {
                this.isShowShare = isShowShare;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLikeTime(int likeTime) {
                this.likeTime = likeTime;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setOpenEndTime(Object openEndTime) {
                this.openEndTime = openEndTime;
            }

            public void setOpenEndTimeLong(int openEndTimeLong) {
                this.openEndTimeLong = openEndTimeLong;
            }

            public void setOpenEndWeek(String openEndWeek) {
                this.openEndWeek = openEndWeek;
            }

            public void setOpenStartTime(Object openStartTime) {
                this.openStartTime = openStartTime;
            }

            public void setOpenStartTimeLong(int openStartTimeLong) {
                this.openStartTimeLong = openStartTimeLong;
            }

            public void setOpenStartWeek(String openStartWeek) {
                this.openStartWeek = openStartWeek;
            }

            public void setReleaseTime(Object releaseTime) {
                this.releaseTime = releaseTime;
            }

            public void setReleaseTimeLong(long releaseTimeLong) {
                this.releaseTimeLong = releaseTimeLong;
            }

            public void setReservationMode(int reservationMode) {
                this.reservationMode = reservationMode;
            }

            public void setReservationTotalCount(int reservationTotalCount) {
                this.reservationTotalCount = reservationTotalCount;
            }

            public void setSampleFeature(String sampleFeature) {
                this.sampleFeature = sampleFeature;
            }

            public void setSampleId(int sampleId) {
                this.sampleId = sampleId;
            }

            public void setSampleName(String sampleName) {
                this.sampleName = sampleName;
            }

            public void setSampleStatus(int sampleStatus) {
                this.sampleStatus = sampleStatus;
            }

            public void setSampleTheme(String sampleTheme) {
                this.sampleTheme = sampleTheme;
            }

            public void setShareTime(int shareTime) {
                this.shareTime = shareTime;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public String getAddress() {
                return address;
            }

            public int getCommentTime() {
                return commentTime;
            }

            public String getDescription() {
                return description;
            }

            public String getDetailPicture() {
                return detailPicture;
            }

            public String getHomeShowPicture() {
                return homeShowPicture;
            }

            public String getIsShowComment() {
                return isShowComment;
            }

            public String getIsShowLike() {
                return isShowLike;
            }

            public String getIsShowShare() {
                return isShowShare;
            }

            public double getLatitude() {
                return latitude;
            }

            public int getLikeTime() {
                return likeTime;
            }

            public double getLongitude() {
                return longitude;
            }

            public Object getOpenEndTime() {
                return openEndTime;
            }

            public int getOpenEndTimeLong() {
                return openEndTimeLong;
            }

            public String getOpenEndWeek() {
                return openEndWeek;
            }

            public Object getOpenStartTime() {
                return openStartTime;
            }

            public int getOpenStartTimeLong() {
                return openStartTimeLong;
            }

            public String getOpenStartWeek() {
                return openStartWeek;
            }

            public Object getReleaseTime() {
                return releaseTime;
            }

            public long getReleaseTimeLong() {
                return releaseTimeLong;
            }

            public int getReservationMode() {
                return reservationMode;
            }

            public int getReservationTotalCount() {
                return reservationTotalCount;
            }

            public String getSampleFeature() {
                return sampleFeature;
            }

            public int getSampleId() {
                return sampleId;
            }

            public String getSampleName() {
                return sampleName;
            }

            public int getSampleStatus() {
                return sampleStatus;
            }

            public String getSampleTheme() {
                return sampleTheme;
            }

            public int getShareTime() {
                return shareTime;
            }

            public String getTableName() {
                return tableName;
            }
        }
    }
}
