/*
 * Models the purchase-condition reply as a list of DataBean options, each with an amount, rate
 * descriptions, coin balances, a total profit and a numeric type. Every value except type is kept
 * as a String, so text such as the sample's 1% rate or its empty overMibi passes through
 * unchanged, and any arithmetic needs parsing first.
 */
package com.dalribex.mebikeapp.data.response.infinite.buycondition;

import com.velnono.network.data.BaseResponse;

import java.util.List;

/**
 * 购买条件
 */

public class BuyConditionResponse extends BaseResponse {

    /**
     * amount : 10000
     * amountDecr : 1%
     * currentMibi : 0
     * overMibi :
     * secondDecr : 0.00166
     * type : 0
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String amount;
        private String amountDecr;
        private String secondDecr;
        private String overMibi;
        /**
         * Starts at -1 rather than the int default of 0, so an object whose type is never set
         * reports -1, which is distinct from the sample's type 0.
         */
        private int type = -1;
        private String currentMibi;
        /**
         * Not in the sample; like the other strings it stays null when never set.
         */
        private String totalProfit;

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public String getOverMibi() {
            return overMibi;
        }

        public void setOverMibi(String overMibi) {
            this.overMibi = overMibi;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmountDecr() {
            return amountDecr;
        }

        public void setAmountDecr(String amountDecr) {
            this.amountDecr = amountDecr;
        }

        public String getSecondDecr() {
            return secondDecr;
        }

        public void setSecondDecr(String secondDecr) {
            this.secondDecr = secondDecr;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCurrentMibi() {
            return currentMibi;
        }

        public void setCurrentMibi(String currentMibi) {
            this.currentMibi = currentMibi;
        }
    }
}
