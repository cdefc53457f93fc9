/*
 * Extends BaseResponse with a DataBean of seven strings: orderNo, faceId, sign, userId, appId,
 * nonce and licence. The bean only stores them and applies no checks, so any of them may be null
 * and readers must handle that.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;

public class FaceEntity extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        private String faceId;
        /**
         * Nothing here derives or checks sign or nonce; they are stored and returned exactly as
         * they were set.
         */
        private String sign;
        private String userId;
        private String appId;
        private String nonce;
        /**
         * licence is a plain String, and this class sets no length or format rule for it.
         */
        private String licence;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getFaceId() {
            return faceId;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getNonce() {
            return nonce;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

        public String getLicence() {
            return licence;
        }

        public void setLicence(String licence) {
            this.licence = licence;
        }
    }
}
