/*
 * Extends BaseResponse with a DataBean holding an int rewardFlag, a CertificateRewardInfo and a
 * rewardPicUrl string. CertificateRewardInfo carries a coupon amount and a coupon name, both as
 * strings. It is the only type here marked Serializable, so it can go through Java serialization
 * on its own without DataBean.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;
import java.io.Serializable;

public class CertificateAwardResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * rewardFlag defaults to 0 when never set.
         */
        private int rewardFlag;
        private CertificateRewardInfo rewardInfo;
        private String rewardPicUrl;

        public int getRewardFlag() {
            return rewardFlag;
        }

        public void setRewardFlag(int rewardFlag) {
            this.rewardFlag = rewardFlag;
        }

        public CertificateRewardInfo getRewardInfo() {
            return rewardInfo;
        }

        public void setRewardInfo(CertificateRewardInfo rewardInfo) {
            this.rewardInfo = rewardInfo;
        }

        public String getRewardPicUrl() {
            return rewardPicUrl;
        }

        public void setRewardPicUrl(String rewardPicUrl) {
            this.rewardPicUrl = rewardPicUrl;
        }
    }

    public static class CertificateRewardInfo implements Serializable {

        /**
         * couponAmount is a String rather than a number, so any arithmetic on it needs parsing
         * first and must handle text that does not parse.
         */
        private String couponAmount;
        private String couponName;

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }
    }
}
