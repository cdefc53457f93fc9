/*
 * Holds an earnings summary in a response that extends BaseResponse and wraps one DataBean. The
 * DataBean carries totals, counts and ids, plus a list of per-day profit entries. No method here
 * computes anything: each getter returns its stored field and each setter overwrites it. A reader
 * goes from the response to the DataBean and then to UserDayProfitEntitiesBean, and must check the
 * data field and the list for null at each step.
 */
package com.dalribex.mebikeapp.data.response.cyvitro;

import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * Earnings summary response. All figures sit in DataBean.
 */
public class EarningStatisticsResponse extends BaseResponse {
    /**
     * Null until set, so callers must check it before reading.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, not a copy, so setters called on the result change this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole bean at once; passing null clears it, after which getData returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every number here is a primitive. A missing value reads as 0, not null, and looks the same
     * as a real zero.
     */
    public static class DataBean {

        /**
         * The totals are doubles, so sums of them can carry binary rounding. For example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double amount;
        /**
         * id and userId are separate ints, and nothing in this class ties one to the other.
         */
        private int id;
        /**
         * An int count holds whole numbers only, up to Integer.MAX_VALUE, so no fractional invite
         * count can be stored here.
         */
        private int inviteCount;
        /**
         * The mi-prefixed totals are kept beside the plain totals as their own fields; none of
         * them is derived from another here.
         */
        private double miShareTotalAmount;
        private double miTotalAmount;
        /**
         * Only stored. Nothing in this class pages the list or limits its size.
         */
        private int pageSize;
        /**
         * profitAdd is only stored; nothing in this class adds it to any of the totals.
         */
        private double profitAdd;
        private double shareRewardTotal;
        private double shareTotalAmount;
        /**
         * totalAmount and amount are stored apart, so setting one leaves the other unchanged.
         */
        private double totalAmount;
        private int userId;
        /**
         * May be null. The getter returns the stored list itself, so changes made through it show
         * in this object.
         */
        private List<UserDayProfitEntitiesBean> userDayProfitEntities;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public void setInviteCount(int inviteCount) {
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

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public double getProfitAdd() {
            return profitAdd;
        }

        public void setProfitAdd(double profitAdd) {
            this.profitAdd = profitAdd;
        }

        public double getShareRewardTotal() {
            return shareRewardTotal;
        }

        public void setShareRewardTotal(double shareRewardTotal) {
            this.shareRewardTotal = shareRewardTotal;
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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public List<UserDayProfitEntitiesBean> getUserDayProfitEntities() {
            return userDayProfitEntities;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show through
         * getUserDayProfitEntities.
         */
        public void setUserDayProfitEntities(List<UserDayProfitEntitiesBean> userDayProfitEntities) {
            this.userDayProfitEntities = userDayProfitEntities;
        }

        /**
         * One entry of the list above. profitTime and profitTimeStr are separate strings, and
         * nothing here keeps them in step.
         */
        public static class UserDayProfitEntitiesBean {

            /**
             * As a static nested class, an entry holds no reference to an enclosing DataBean; it
             * belongs to a summary only by being in that summary's list.
             */
            private int id;
            /**
             * The amount and the coin figure for one day are two separate doubles, and neither is
             * computed from the other here.
             */
            private double profitAmount;
            private double profitMiCoin;
            /**
             * Both time fields are plain strings, so setting them does no date parsing and no
             * format check.
             */
            private String profitTime;
            private String profitTimeStr;
            /**
             * The share figures are separate doubles beside profitAmount and profitMiCoin, not
             * parts of them computed here.
             */
            private double shareProfitAmount;
            private double shareProfitMiCoin;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getProfitAmount() {
                return profitAmount;
            }

            public void setProfitAmount(double profitAmount) {
                this.profitAmount = profitAmount;
            }

            public double getProfitMiCoin() {
                return profitMiCoin;
            }

            public void setProfitMiCoin(double profitMiCoin) {
                this.profitMiCoin = profitMiCoin;
            }

            public String getProfitTime() {
                return profitTime;
            }

            /**
             * Stores the string as given; null and an empty string are both accepted.
             */
            public void setProfitTime(String profitTime) {
                this.profitTime = profitTime;
            }

            public String getProfitTimeStr() {
                return profitTimeStr;
            }

            public void setProfitTimeStr(String profitTimeStr) {
                this.profitTimeStr = profitTimeStr;
            }

            public double getShareProfitAmount() {
                return shareProfitAmount;
            }

            public void setShareProfitAmount(double shareProfitAmount) {
                this.shareProfitAmount = shareProfitAmount;
            }

            public double getShareProfitMiCoin() {
                return shareProfitMiCoin;
            }

            public void setShareProfitMiCoin(double shareProfitMiCoin) {
                this.shareProfitMiCoin = shareProfitMiCoin;
            }
        }
    }
}
