/*
 * Models a payment reply. Its data carries an orderNo, a payChannelId, the strings appid,
 * partnerid, prepayid, wxpackage, noncestr, timestamp, sign and orderInfo, plus a herfType code
 * and a herUrl. The class only holds these values; which ones are filled, and how they are used,
 * is decided outside it.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.velnono.network.data.BaseResponse;

public class PayByOtherResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        /**
         * A plain int with no mapping defined here; an absent channel reads 0.
         */
        private int payChannelId;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String wxpackage;
        private String noncestr;
        /**
         * Kept as a String, not a number, so callers that need a numeric time must parse it.
         */
        private String timestamp;
        /**
         * All the string fields are stored as given, with no checks, and any of them may be null.
         */
        private String sign;
        private String orderInfo;
        /**
         * Pairs with herUrl below. Its accessors follow each field's own spelling, getHerfType and
         * getHerUrl, so search for both names when tracing them.
         */
        private int herfType;
        private String herUrl;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getPayChannelId() {
            return payChannelId;
        }

        public void setPayChannelId(int payChannelId) {
            this.payChannelId = payChannelId;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getWxpackage() {
            return wxpackage;
        }

        public void setWxpackage(String wxpackage) {
            this.wxpackage = wxpackage;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public int getHerfType() {
            return herfType;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }

        public String getHerUrl() {
            return herUrl;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }
    }
}
