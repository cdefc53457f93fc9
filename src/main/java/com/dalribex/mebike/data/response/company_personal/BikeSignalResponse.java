/*
 * Holds a bike's signal reading as response data. A nested bean pairs each numeric reading, signal
 * intensity and satellite count, with a text label for it, and adds a refresh time. The outer
 * class only wraps that bean next to whatever BaseResponse carries, and every member is a plain
 * get/set pair with no checks.
 */
package com.dalribex.mebike.data.response.company_personal;

import com.velnono.network.data.BaseResponse;

public class BikeSignalResponse extends BaseResponse {

    /**
     * data : {"signalIntensity":4,"signalIntensityStr":"强","satelliteCount":13,"satelliteCountStr":"优","refreshTime":20}
     */

    private DataBean data;

    /**
     * Returns null until setData has been called, so callers must handle a response that has no
     * data object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * signalIntensity : 4
         * signalIntensityStr : 强
         * satelliteCount : 13
         * satelliteCountStr : 优
         * refreshTime : 20
         */

        private int signalIntensity;
        private String signalIntensityStr;
        private int satelliteCount;
        private String satelliteCountStr;
        /**
         * No unit is given for refreshTime; the sample shows 20, and like the other int fields it
         * reads 0 until set.
         */
        private int refreshTime;

        public String getSignalIntensityStr() {
            return signalIntensityStr;
        }

        public void setSignalIntensityStr(String signalIntensityStr) {
            this.signalIntensityStr = signalIntensityStr;
        }

        public int getSignalIntensity() {
            return signalIntensity;
        }

        public void setSignalIntensity(int signalIntensity) {
            this.signalIntensity = signalIntensity;
        }

        public String getSatelliteCountStr() {
            return satelliteCountStr;
        }

        public void setSatelliteCountStr(String satelliteCountStr) {
            this.satelliteCountStr = satelliteCountStr;
        }

        public int getSatelliteCount() {
            return satelliteCount;
        }

        public void setSatelliteCount(int satelliteCount) {
            this.satelliteCount = satelliteCount;
        }

        public int getRefreshTime() {
            return refreshTime;
        }

        public void setRefreshTime(int refreshTime) {
            this.refreshTime = refreshTime;
        }
    }
}
