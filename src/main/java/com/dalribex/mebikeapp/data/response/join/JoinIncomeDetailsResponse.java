/*
 * Holds one parsed income-details reply: a single DataBean under data that mixes text content,
 * invite counts and totals, amounts as both doubles and preformatted strings, conversion figures,
 * and a list of bike-count entries. No method computes or checks anything; each getter returns
 * exactly what its setter last stored, so unset objects, strings and lists read null and unset
 * numbers read 0 or 0.0. A reader fetches getData first, then the DataBean fields, and for bike
 * counts walks getCarNum.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;

import java.util.ArrayList;

/**
 * 加盟总收益
 */

public class JoinIncomeDetailsResponse extends BaseResponse{

    /**
     * data : {"amountStr":"5.6","drawAmountStr":"2.1","inviteUserInfo":"8.0","joinTitle":"成功加盟","rewardAmount":8,"yesterdayProfitStr":"6.8"}
     * error : 0
     * message : 查询成功
     */

    private DataBean data;

    /**
     * Null until setData runs, so check it before reading any DataBean field.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Amounts arrive in two forms: doubles (rewardAmount, totalAmount) that read 0.0 when unset,
     * and preformatted strings (amountStr, drawAmountStr, yesterdayProfitStr) that stay null when
     * unset, e.g. amountStr "5.6".
     */
    public static class DataBean {
        /**
         * amountStr : 5.6
         * drawAmountStr : 2.1
         * inviteUserInfo : 8.0
         * joinTitle : 成功加盟
         * rewardAmount : 8
         * yesterdayProfitStr : 6.8
         */

        /*加盟协议内容*/
        private String contractInfo;
        /*邀请好友对应的内容规则*/
        private String inviteUserInfo;
        // 累计邀请奖励
        private double rewardAmount;
        // 邀请好友人数
        private int inviteUserNum;
        /**
         * Heading text, "成功加盟" in the sample; null when unset.
         */
        private String joinTitle;
        // 成功加盟网页
        private String joinUrl;
        // 当前金额
        private double totalAmount;
        /**
         * These three strings are kept as sent; nothing here derives them from the double fields,
         * so a string and a related double may disagree.
         */
        private String amountStr;
        private String drawAmountStr;
        private String yesterdayProfitStr;
        /**
         * Declared as ArrayList, not List, so the setter accepts only an ArrayList; changing the
         * type changes both accessors. It stays null until set.
         */
        private ArrayList<CarNumBean> carNum;

        /**
         * Agreement text, kept as one string and returned unchanged.
         */
        public String getContractInfo() {
            return contractInfo;
        }

        public void setContractInfo(String contractInfo) {
            this.contractInfo = contractInfo;
        }

        public String getInviteUserInfo() {
            return inviteUserInfo;
        }

        public void setInviteUserInfo(String inviteUserInfo) {
            this.inviteUserInfo = inviteUserInfo;
        }

        /**
         * A double, so the sample value 8 reads back as 8.0.
         */
        public double getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public int getInviteUserNum() {
            // Reads 0 both when no friends were invited and when the key is absent.
            return inviteUserNum;
        }

        public void setInviteUserNum(int inviteUserNum) {
            this.inviteUserNum = inviteUserNum;
        }

        public String getJoinTitle() {
            return joinTitle;
        }

        public void setJoinTitle(String joinTitle) {
            this.joinTitle = joinTitle;
        }

        /**
         * Address of a page, stored as text; nothing here checks its form.
         */
        public String getJoinUrl() {
            return joinUrl;
        }

        public void setJoinUrl(String joinUrl) {
            this.joinUrl = joinUrl;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public String getDrawAmountStr() {
            return drawAmountStr;
        }

        public void setDrawAmountStr(String drawAmountStr) {
            this.drawAmountStr = drawAmountStr;
        }

        /**
         * Set independently of amountStr, so if only the string was sent, amountStr reads "5.6"
         * while this still reads 0.0.
         */
        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getYesterdayProfitStr() {
            return yesterdayProfitStr;
        }

        public void setYesterdayProfitStr(String yesterdayProfitStr) {
            this.yesterdayProfitStr = yesterdayProfitStr;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes to it show in this
         * bean; null until setCarNum runs.
         */
        public ArrayList<CarNumBean> getCarNum() {
            return carNum;
        }

        public void setCarNum(ArrayList<CarNumBean> carNum) {
            this.carNum = carNum;
        }

        /**
         * Each entry pairs a bike count with its handover status and text. The ints read 0 when
         * unset, and message stays null.
         */
        public static class CarNumBean{
            //单车数量
            private int num;
            //单车数量正在交车
            private int orderStatus;
            //单车数量正在交车的文案
            private String message;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            /**
             * Read together with message, which holds the text for this status; 0 when unset.
             */
            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * Declared after the nested class, which has no effect in Java; reads 0.0 when unset.
         */
        private double amount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Text form, null until set; no method here converts it to or from a number.
         */
        private String conversionCoinStr;

        public String getConversionCoinStr() {
            return conversionCoinStr;
        }

        public void setConversionCoinStr(String conversionCoinStr) {
            this.conversionCoinStr = conversionCoinStr;
        }

        /**
         * The numeric ratio; conversionRatioStr holds text that is set on its own, so updating one
         * leaves the other as it was.
         */
        private double conversionRatio;

        public double getConversionRatio() {
            return conversionRatio;
        }

        public void setConversionRatio(double conversionRatio) {
            this.conversionRatio = conversionRatio;
        }

        private String conversionRatioStr;

        public String getConversionRatioStr() {
            return conversionRatioStr;
        }

        public void setConversionRatioStr(String conversionRatioStr) {
            this.conversionRatioStr = conversionRatioStr;
        }

    }

}
