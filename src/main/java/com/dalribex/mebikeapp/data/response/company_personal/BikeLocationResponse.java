/*
 * Wraps a payload of a latitude and a longitude held as doubles, plus an update time and an
 * address held as strings.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.velnono.network.data.BaseResponse;

public class BikeLocationResponse extends BaseResponse {

    /**
     * Null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unset coordinates read as 0.0, which is a valid point, so a missing location cannot be
         * told from one at zero by value alone.
         */
        private double latitude;
        private double longitude;
        /**
         * Held as text, and no time parsing happens here.
         */
        private String updateTime;
        private String address;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
