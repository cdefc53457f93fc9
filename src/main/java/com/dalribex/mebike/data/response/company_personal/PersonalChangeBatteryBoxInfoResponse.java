/*
 * Wraps one data bean beside the BaseResponse fields. The bean holds the btMac, imei and lockDesc
 * strings and the boxType number, each behind a plain get/set pair with no checks.
 */
package com.dalribex.mebike.data.response.company_personal;

import com.velnono.network.data.BaseResponse;

public class PersonalChangeBatteryBoxInfoResponse extends BaseResponse {

    /**
     * boxType : 1
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String btMac;
        private String imei;
        /**
         * The sample above lists only boxType, as 1; no other values are defined in this class,
         * and an unset boxType reads 0.
         */
        private int boxType;
        private String lockDesc;

        public String getBtMac() {
            return btMac;
        }

        public void setBtMac(String btMac) {
            this.btMac = btMac;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getBoxType() {
            return boxType;
        }

        public void setBoxType(int boxType) {
            this.boxType = boxType;
        }

        public String getLockDesc() {
            return lockDesc;
        }

        public void setLockDesc(String lockDesc) {
            this.lockDesc = lockDesc;
        }
    }
}
