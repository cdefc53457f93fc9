/*
 * Extends BaseResponse with one CheckOrderPayStatusDataBean holding two int codes, herfType and
 * orderType, plus a title string and a herUrl string. The nested class only stores these values,
 * and whoever reads the codes decides which step follows.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;

public class CheckOrderPayStatusResponse extends BaseResponse {

    private CheckOrderPayStatusDataBean data;

    public CheckOrderPayStatusDataBean getData() {
        return data;
    }

    public void setData(CheckOrderPayStatusDataBean data) {
        this.data = data;
    }

    public static class CheckOrderPayStatusDataBean {

        /**
         * Both ints default to 0 when never set, and both strings default to null.
         */
        private int herfType;
        private int orderType;
        private String title;
        private String herUrl;

        public int getHerfType() {
            return herfType;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHerUrl() {
            return herUrl;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }
    }
}
