/*
 * Holds the finish-order reply: one data reference added to BaseResponse, whose DataBean carries
 * the carbon and discount texts, titles, the order amount, a payment method code and label, and a
 * list of colored text items. Every member is a plain field. Its getter returns the stored value
 * as it is, and its setter replaces it with no checks, conversion or copying. A reader goes from
 * getData to DataBean and then to getList, and any of these may return null.
 */
package com.dalribex.mebikeapp.data.response.order;

import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * data stays null unless set.
 */
public class OrderFinishResponse extends BaseResponse {

    /**
     * getData returns this same reference, so edits made to the returned DataBean show through the
     * response.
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
         * Carbon and discount figures are Strings, kept as sent. Only orderAmount is numeric.
         */
        private String currentCarbonEmission;
        /**
         * showType is a String, not an int code, so compare it as text.
         */
        private String showType;
        private String totalCarbonEmission;
        private String currentDiscount;
        private String totalDiscount;
        private String carbonEmissionPrompt;
        /**
         * A missing amount reads as 0.0, the same as a real zero amount.
         */
        private double orderAmount;
        /**
         * The titles are set separately from the figures shown beside them, so any title can be
         * null while its figure is set.
         */
        private String currentTitle;
        private String totalTitle;
        /**
         * payMethod and payMethodStr are stored separately; neither is derived from the other
         * here.
         */
        private int payMethod;
        private String payMethodStr;
        /**
         * setList keeps the caller's List itself, so later changes to that List also change this
         * bean.
         */
        private List<ListBean> list;

        public String getPayMethodStr() {
            return payMethodStr;
        }

        public void setPayMethodStr(String payMethodStr) {
            this.payMethodStr = payMethodStr;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public String getCurrentDiscount() {
            return currentDiscount;
        }

        public void setCurrentDiscount(String currentDiscount) {
            this.currentDiscount = currentDiscount;
        }

        public String getTotalDiscount() {
            return totalDiscount;
        }

        public void setTotalDiscount(String totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public String getTotalTitle() {
            return totalTitle;
        }

        public void setTotalTitle(String totalTitle) {
            this.totalTitle = totalTitle;
        }

        public String getCurrentTitle() {
            return currentTitle;
        }

        public void setCurrentTitle(String currentTitle) {
            this.currentTitle = currentTitle;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getCurrentCarbonEmission() {
            return currentCarbonEmission;
        }

        public void setCurrentCarbonEmission(String currentCarbonEmission) {
            this.currentCarbonEmission = currentCarbonEmission;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public String getTotalCarbonEmission() {
            return totalCarbonEmission;
        }

        public void setTotalCarbonEmission(String totalCarbonEmission) {
            this.totalCarbonEmission = totalCarbonEmission;
        }

        public String getCarbonEmissionPrompt() {
            return carbonEmissionPrompt;
        }

        public void setCarbonEmissionPrompt(String carbonEmissionPrompt) {
            this.carbonEmissionPrompt = carbonEmissionPrompt;
        }

        /**
         * Returns the stored list itself, which may be null, so check it before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A text value with its color, both Strings. list stays null, not empty, unless set.
         */
        public static class ListBean {

            private String color;
            private String value;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
