/*
 * Describes the bike handed over when taking a bike is confirmed: a data bean holds the plate
 * number, battery level, extension mileage, bike id and two image URLs. An error code sits on the
 * outer class next to that data. The accessors do no checking, so absent values stay null or 0.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.velnono.network.data.BaseResponse;

public class ConfirmTakeBikeResponse extends BaseResponse {

    /**
     * batteryLevel : 1
     * plateNo : 123455335
     * extensionMileage : 2
     * bikeId : 80095123
     */

    private DataBean data;
    /**
     * An int code held apart from the nested data; it reads 0 when never set, so 0 cannot tell a
     * missing code from a code of 0.
     */
    private int error;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public static class DataBean {
        private String prodImgUrl;  //车辆产品图片url
        private String imgUrl;
        private int batteryLevel;
        /**
         * Kept as a String even though the sample value is all digits, so it is stored exactly as
         * given rather than parsed.
         */
        private String plateNo;
        private int extensionMileage;
        /**
         * An int; the sample id 80095123 fits well within its range.
         */
        private int bikeId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public int getExtensionMileage() {
            return extensionMileage;
        }

        public void setExtensionMileage(int extensionMileage) {
            this.extensionMileage = extensionMileage;
        }

        public int getBikeId() {
            return bikeId;
        }

        public void setBikeId(int bikeId) {
            this.bikeId = bikeId;
        }


        public String getProdImgUrl() {
            return prodImgUrl;
        }

        public void setProdImgUrl(String prodImgUrl) {
            this.prodImgUrl = prodImgUrl;
        }

        public int getBatteryLevel() {
            return batteryLevel;
        }

        public void setBatteryLevel(int batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

    }
}
