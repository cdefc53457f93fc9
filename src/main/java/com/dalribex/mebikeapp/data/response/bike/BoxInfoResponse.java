/*
 * Carries a response payload: the fields inherited from BaseResponse plus one nested DataBean
 * holding two strings and an int type code, each read and written only through plain accessors
 * with no checks.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.velnono.network.data.BaseResponse;

/**
 * @描述： 智能车锁箱子信息
 */ 

public class BoxInfoResponse extends BaseResponse {


    /**
     * Stays null until setData is called, so callers must check it before reading btMac, imei or
     * boxType.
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
        private int boxType;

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
    }
}
