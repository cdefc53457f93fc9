/*
 * Carries yesterday's income figures in a response that extends BaseResponse and wraps one
 * DataBean. That bean holds running totals, yesterday totals, share figures, an invite count, a
 * user id and a display type. Each getter returns its field and each setter overwrites it, with no
 * arithmetic between fields. A reader reaches any figure by calling getData and then a DataBean
 * getter.
 */
package com.dalribex.mebikeapp.data.response.cyvitro.yesterday;

import com.velnono.network.data.BaseResponse;

/**
 * Details of yesterday's income. All figures sit in DataBean.
 */
public class YesterdayIncomeDetailsResponse extends BaseResponse {

    /**
     * Null until setData runs, so a reader must check getData before calling the bean's getters.
     */
    private DataBean data;

    /**
     * Returns the stored bean itself, so changes made through it show in this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All figures are primitives, so absent values read as 0 and look the same as a real zero.
     */
    public static class DataBean {
        /**
         * shareIncomeBonus and shareReward are separate doubles, and neither is derived from the
         * share totals below.
         */
        private double shareIncomeBonus;
        private double shareReward;
        /**
         * amount and totalAmount are both kept, so setting one leaves the other unchanged.
         */
        private double amount;
        /**
         * inviteCount and userId are doubles here but ints in EarningStatisticsResponse. Moving a
         * value across needs a cast, and the cast drops any fraction.
         */
        private double inviteCount;
        private double miShareTotalAmount;
        private double miTotalAmount;
        /**
         * profitAdd is only stored; no method here adds it to a total.
         */
        private double profitAdd;
        private double shareTotalAmount;
        private double totalAmount;
        /**
         * A double holds every integer exactly only up to 2^53; for example, 9007199254740993
         * cannot be stored and becomes 9007199254740992.
         */
        private double userId;
        /**
         * The yesterday figures sit beside the running totals above. Nothing here checks that they
         * agree with each other.
         */
        private double yesterdayMiShareTotalAmount;
        private double yesterdayMiTotalAmount;
        private double yesterdayShareTotalAmount;
        private double yesterdayTotalAmount;
        /**
         * The only int in this bean. It is stored as given, with no check on its value.
         */
        private int profitShowType;


        public double getShareIncomeBonus() {
            return shareIncomeBonus;
        }

        public void setShareIncomeBonus(double shareIncomeBonus) {
            this.shareIncomeBonus = shareIncomeBonus;
        }

        public double getShareReward() {
            return shareReward;
        }

        public void setShareReward(double shareReward) {
            this.shareReward = shareReward;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getInviteCount() {
            return inviteCount;
        }

        /**
         * Accepts fractional values such as 2.5; nothing here rounds them to a whole count.
         */
        public void setInviteCount(double inviteCount) {
            this.inviteCount = inviteCount;
        }

        public double getMiShareTotalAmount() {
            return miShareTotalAmount;
        }

        public void setMiShareTotalAmount(double miShareTotalAmount) {
            this.miShareTotalAmount = miShareTotalAmount;
        }

        public double getMiTotalAmount() {
            return miTotalAmount;
        }

        public void setMiTotalAmount(double miTotalAmount) {
            this.miTotalAmount = miTotalAmount;
        }

        public double getProfitAdd() {
            return profitAdd;
        }

        public void setProfitAdd(double profitAdd) {
            this.profitAdd = profitAdd;
        }

        public double getShareTotalAmount() {
            return shareTotalAmount;
        }

        public void setShareTotalAmount(double shareTotalAmount) {
            this.shareTotalAmount = shareTotalAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getUserId() {
            return userId;
        }

        /**
         * Any double is accepted, including negatives and NaN, with no check.
         */
        public void setUserId(double userId) {
            this.userId = userId;
        }

        public double getYesterdayMiShareTotalAmount() {
            return yesterdayMiShareTotalAmount;
        }

        public void setYesterdayMiShareTotalAmount(double yesterdayMiShareTotalAmount) {
            this.yesterdayMiShareTotalAmount = yesterdayMiShareTotalAmount;
        }

        public double getYesterdayMiTotalAmount() {
            return yesterdayMiTotalAmount;
        }

        public void setYesterdayMiTotalAmount(double yesterdayMiTotalAmount) {
            this.yesterdayMiTotalAmount = yesterdayMiTotalAmount;
        }

        public double getYesterdayShareTotalAmount() {
            return yesterdayShareTotalAmount;
        }

        public void setYesterdayShareTotalAmount(double yesterdayShareTotalAmount) {
            this.yesterdayShareTotalAmount = yesterdayShareTotalAmount;
        }

        public double getYesterdayTotalAmount() {
            return yesterdayTotalAmount;
        }

        public void setYesterdayTotalAmount(double yesterdayTotalAmount) {
            this.yesterdayTotalAmount = yesterdayTotalAmount;
        }

        public int getProfitShowType() {
            return profitShowType;
        }

        /**
         * Overwrites the stored type with any int, including 0, which is also what the field holds
         * before this is first called.
         */
        public void setProfitShowType(int profitShowType) {
            this.profitShowType = profitShowType;
        }
    }
}
