/*
 * Models the version-check reply as the inherited response fields plus one DataBean describing a
 * release. The DataBean holds a download link; numeric force, platform, product and status codes;
 * an interval value; the version label; start and end times; and info and title text. Nothing here
 * compares versions or parses times; that work falls to whoever reads getData(). Int fields read 0
 * and strings read null when never set.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;

/**
 * 版本检查
 *
 */

public class CheckVersionResponse extends BaseResponse{


    /**
     * data : {"downloadUrl":"test","forceType":2,"id":1,"platformType":1,"proType":8,"spaceTime":1,"version":"版本号","versionEndTime":"20160809 16:15","versionInfo":"xg1版本信息","versionStartTime":"20160807 12:16","versionStatus":2,"versionTitle":"xg1版本标题"}
     * error : 0
     * message : success
     */

    private DataBean data;

    /**
     * Null when no data object was set, so check it before reading the release fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * downloadUrl : test
         * forceType : 2
         * id : 1
         * platformType : 1
         * proType : 8
         * spaceTime : 1
         * version : 版本号
         * versionEndTime : 20160809 16:15
         * versionInfo : xg1版本信息
         * versionStartTime : 20160807 12:16
         * versionStatus : 2
         * versionTitle : xg1版本标题
         */

        private String downloadUrl;
        /**
         * Numeric code whose values are not defined in this class; the sample carries 2, and the
         * value reads 0 when never set.
         */
        private int forceType;
        private int id;
        private int platformType;
        private int proType;
        /**
         * Plain int with no unit given in this class; the sample value is 1.
         */
        private int spaceTime;
        /**
         * Kept as a string, so any ordering of versions has to parse it first; this class offers
         * no comparison.
         */
        private String version;
        /**
         * Start and end times are unparsed strings; the sample uses a run of year, month and day
         * digits, a space, then hours:minutes, with no zone.
         */
        private String versionEndTime;
        private String versionInfo;
        private String versionStartTime;
        /**
         * Another numeric code, separate from forceType; the sample also gives 2 here.
         */
        private int versionStatus;
        private String versionTitle;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getForceType() {
            return forceType;
        }

        public void setForceType(int forceType) {
            this.forceType = forceType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlatformType() {
            return platformType;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public int getProType() {
            return proType;
        }

        public void setProType(int proType) {
            this.proType = proType;
        }

        public int getSpaceTime() {
            return spaceTime;
        }

        public void setSpaceTime(int spaceTime) {
            this.spaceTime = spaceTime;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionEndTime() {
            return versionEndTime;
        }

        public void setVersionEndTime(String versionEndTime) {
            this.versionEndTime = versionEndTime;
        }

        public String getVersionInfo() {
            return versionInfo;
        }

        public void setVersionInfo(String versionInfo) {
            this.versionInfo = versionInfo;
        }

        public String getVersionStartTime() {
            return versionStartTime;
        }

        public void setVersionStartTime(String versionStartTime) {
            this.versionStartTime = versionStartTime;
        }

        public int getVersionStatus() {
            return versionStatus;
        }

        public void setVersionStatus(int versionStatus) {
            this.versionStatus = versionStatus;
        }

        public String getVersionTitle() {
            return versionTitle;
        }

        public void setVersionTitle(String versionTitle) {
            this.versionTitle = versionTitle;
        }
    }
}
