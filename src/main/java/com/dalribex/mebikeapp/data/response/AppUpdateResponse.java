/*
 * Wraps the payload of an update-check reply in a subclass of BaseResponse, with the payload
 * itself in the nested DataBean. data stays null until setData is called, so readers must check it
 * before calling any DataBean getter. DataBean is a plain holder whose setters overwrite fields
 * without checks.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;

public class AppUpdateResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer AppUpdateResponse. Unlike
     * AdvertisementData, it is not Serializable.
     */
    public static class DataBean {

        private int platformType;
        private int id;
        private int versionStatus;
        private String downloadUrl;
        /**
         * version is a String, so ordering two versions needs parsing. String.compareTo compares
         * characters, so it would rank "10.0" before "9.0" because '1' sorts before '9'.
         */
        private String version;
        /**
         * The start and end times are kept as raw Strings with no parsing or range check here, so
         * an end earlier than the start is stored as given.
         */
        private String versionStartTime;
        private String versionEndTime;
        /**
         * spaceTime and the other int fields default to 0 when never set, and a reader cannot tell
         * that apart from an explicit 0.
         */
        private int spaceTime;
        private String versionInfo;
        private String versionTitle;
        private int forceType;
        private int proType;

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
