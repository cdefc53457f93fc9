/*
 * Plain holder for an order's cost breakdown: start time, total, payment method text, reduction
 * descriptions, a list of FeeDetailNewBean rows, appeal and pay status codes, a price-rule URL and
 * refund text. It does not extend BaseResponse, so it carries none of that class's members. Every
 * accessor reads or writes exactly one field directly.
 */
package com.dalribex.mebikeapp.data.response.entity;

import java.util.List;

public class OrderCostDetailsEntity {

    private String beginTime;
    /**
     * Held as a String, not a number, so any arithmetic needs parsing first; the class does no
     * formatting.
     */
    private String orderTotalAmount;
    private String payMethodStr;
    /**
     * The plain description and the dispatchReductionDescHigh list are set separately, and nothing
     * here keeps them consistent.
     */
    private String dispatchReductionDesc;
    /**
     * Both lists are null until set and are returned by reference, so changes a caller makes show
     * up in this object.
     */
    private List<String> dispatchReductionDescHigh;
    private List<FeeDetailNewBean> feeDetailNew;
    /**
     * These int fields default to 0 when never set, so 0 also stands for an absent value.
     */
    private int isOrderAppeal;
    private int orderPayStatus;
    private String orderAppealRefuseMsg;
    /**
     * Kept as given; nothing checks the URL form.
     */
    private String orderPriceRuleUrl;
    private String refundDesc;
    /**
     * refundTime is text with no date parsing.
     */
    private String refundTime;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getPayMethodStr() {
        return payMethodStr;
    }

    public void setPayMethodStr(String payMethodStr) {
        this.payMethodStr = payMethodStr;
    }

    public String getDispatchReductionDesc() {
        return dispatchReductionDesc;
    }

    public void setDispatchReductionDesc(String dispatchReductionDesc) {
        this.dispatchReductionDesc = dispatchReductionDesc;
    }

    public List<String> getDispatchReductionDescHigh() {
        return dispatchReductionDescHigh;
    }

    public void setDispatchReductionDescHigh(List<String> dispatchReductionDescHigh) {
        this.dispatchReductionDescHigh = dispatchReductionDescHigh;
    }

    public List<FeeDetailNewBean> getFeeDetailNew() {
        return feeDetailNew;
    }

    public void setFeeDetailNew(List<FeeDetailNewBean> feeDetailNew) {
        this.feeDetailNew = feeDetailNew;
    }

    public int getIsOrderAppeal() {
        return isOrderAppeal;
    }

    public void setIsOrderAppeal(int isOrderAppeal) {
        this.isOrderAppeal = isOrderAppeal;
    }

    public int getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(int orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public String getOrderAppealRefuseMsg() {
        return orderAppealRefuseMsg;
    }

    public void setOrderAppealRefuseMsg(String orderAppealRefuseMsg) {
        this.orderAppealRefuseMsg = orderAppealRefuseMsg;
    }

    public String getOrderPriceRuleUrl() {
        return orderPriceRuleUrl;
    }

    public void setOrderPriceRuleUrl(String orderPriceRuleUrl) {
        this.orderPriceRuleUrl = orderPriceRuleUrl;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * One fee row of three strings. value is text, so a row can hold any formatted amount, and
     * this class never sums rows into orderTotalAmount.
     */
    public static class FeeDetailNewBean {

        private String title;
        private String value;
        private String desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
