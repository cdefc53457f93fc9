/*
 * Carries the reply on whether adopted coins can be withdrawn: the inherited BaseResponse status
 * plus a DataBean with a balance, a minimum withdrawal, a withdraw flag, a weekday and a share
 * reward total, none checked here.
 */
package com.dalribex.mebikeapp.data.response.cyvitro;

import com.velnono.network.data.BaseResponse;

/**
 * 认养摩币是否可提现的实体类
 */

public class AdoptWithdrawTestResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double amount;
        /**
         * A whole-number minimum while amount is a double; comparing them promotes this int, so
         * 9.5 against 10 is checked as 9.5 < 10.0.
         */
        private int minWithdrawalAmount;
        /**
         * Held as an int code rather than a boolean, and it reads 0 when never set.
         */
        private int canWithdraw;
        private int weekDay;
        private double shareRewardTotal;

        public double getShareRewardTotal() {
            return shareRewardTotal;
        }

        public void setShareRewardTotal(double shareRewardTotal) {
            this.shareRewardTotal = shareRewardTotal;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getMinWithdrawalAmount() {
            return minWithdrawalAmount;
        }

        public void setMinWithdrawalAmount(int minWithdrawalAmount) {
            this.minWithdrawalAmount = minWithdrawalAmount;
        }

        public int getCanWithdraw() {
            return canWithdraw;
        }

        public void setCanWithdraw(int canWithdraw) {
            this.canWithdraw = canWithdraw;
        }

        public int getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(int weekDay) {
            this.weekDay = weekDay;
        }
    }
}
