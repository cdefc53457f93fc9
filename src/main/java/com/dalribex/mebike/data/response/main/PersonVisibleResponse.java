/*
 * Wraps the home-page personal-centre visibility reply in one DataBean, which the caller reaches
 * through getData(); the flag, page number and link fields each keep their Java default (false, 0
 * or null) when never set.
 */
package com.dalribex.mebike.data.response.main;

import com.velnono.network.data.BaseResponse;

/**
 * 首页个人中心活动显示
 *
 */

public class PersonVisibleResponse extends BaseResponse{

    /**
     * data : {"isPersonalVisiable":true,"orderPage":0}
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
         * isPersonalVisiable : true
         * orderPage : 0
         */

        private boolean isPersonalVisiable;
        private int orderPage;
        private int personalHrefType;
        private String personalHrefUrl;

        public String getPersonalHrefUrl() {
            return personalHrefUrl;
        }

        public void setPersonalHrefUrl(String personalHrefUrl) {
            this.personalHrefUrl = personalHrefUrl;
        }

        public int getPersonalHrefType() {
            return personalHrefType;
        }

        public void setPersonalHrefType(int personalHrefType) {
            this.personalHrefType = personalHrefType;
        }

        /**
         * The field keeps the is prefix while its accessors drop it, so the bean property is
         * personalVisiable but the field name, and the sample key, is isPersonalVisiable; a rename
         * on either side changes what a field-based or accessor-based mapper matches.
         */
        public boolean isPersonalVisiable() {
            return isPersonalVisiable;
        }

        public void setPersonalVisiable(boolean personalVisiable) {
            isPersonalVisiable = personalVisiable;
        }

        public int getOrderPage() {
            return orderPage;
        }

        public void setOrderPage(int orderPage) {
            this.orderPage = orderPage;
        }
    }
}
