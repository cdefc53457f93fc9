/*
 * Holds the reply that carries the current city's codes: the inherited response fields plus one
 * AdCodeData payload, whose fields match the keys in the sample comment, with depositAmount added.
 */
package com.dalribex.mebike.data.response.main;

import com.dalribex.mebike.data.response.BaseResponse;

/**
 * 获取当前城市编码，行政编码接口
 *
 */

public class AdCodeServerResponse extends BaseResponse {

    /**
     * adCode : 110100
     * cityCode : 57901
     * operateCityName : 北京市
     */

    private AdCodeData data;

    public AdCodeData getData() {
        return data;
    }

    public void setData(AdCodeData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so code that builds one by hand needs an enclosing
     * AdCodeServerResponse, as in response.new AdCodeData().
     */
    public class AdCodeData{
        private String adCode;
        private String cityCode;
        /**
         * Primitive double, so it reads 0.0 rather than null when it is never set.
         */
        private double depositAmount;

        public double getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(double depositAmount) {
            this.depositAmount = depositAmount;
        }

        private String operateCityName;

        public String getAdCode() {
            return adCode;
        }

        public void setAdCode(String adCode) {
            this.adCode = adCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getOperateCityName() {
            return operateCityName;
        }

        public void setOperateCityName(String operateCityName) {
            this.operateCityName = operateCityName;
        }
    }

}
