/*
 * Holds a BaseResponse whose data wraps a list of balance log entries. Each entry pairs a change
 * (type code, label, amount, time) with the amount after it and a withdraw application id. Values
 * are stored as given, and no total or balance is computed here.
 */
package com.dalribex.mebikeapp.data.response.cyvitro;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class ObvoVioRespinse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setBalanceLogList is called. The getter returns the stored list itself, so
         * sorting or filtering it in place alters this object.
         */
        private List<BalanceLogListBean> balanceLogList;

        public List<BalanceLogListBean> getBalanceLogList() {
            return balanceLogList;
        }

        public void setBalanceLogList(List<BalanceLogListBean> balanceLogList) {
            this.balanceLogList = balanceLogList;
        }

        public static class BalanceLogListBean {

            private int withdrawApplicationId;
            /**
             * An int code paired with changeTypeText. The two are kept independently, so nothing
             * ensures they agree.
             */
            private int changeType;
            private String changeTypeText;
            /**
             * Amounts are binary doubles, and 0.1 + 0.2 yields 0.30000000000000004; round before
             * showing or comparing them.
             */
            private double changeAmount;
            /**
             * Kept as text; no date parsing is done here.
             */
            private String changeTime;
            /**
             * Held separately from changeAmount; nothing recomputes it from earlier entries.
             */
            private double currentAmount;

            public int getWithdrawApplicationId() {
                return withdrawApplicationId;
            }

            public void setWithdrawApplicationId(int withdrawApplicationId) {
                this.withdrawApplicationId = withdrawApplicationId;
            }

            public int getChangeType() {
                return changeType;
            }

            public void setChangeType(int changeType) {
                this.changeType = changeType;
            }

            public String getChangeTypeText() {
                return changeTypeText;
            }

            public void setChangeTypeText(String changeTypeText) {
                this.changeTypeText = changeTypeText;
            }

            public double getChangeAmount() {
                return changeAmount;
            }

            public void setChangeAmount(double changeAmount) {
                this.changeAmount = changeAmount;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public double getCurrentAmount() {
                return currentAmount;
            }

            public void setCurrentAmount(double currentAmount) {
                this.currentAmount = currentAmount;
            }
        }
    }
}
