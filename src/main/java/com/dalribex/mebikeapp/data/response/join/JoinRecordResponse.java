/*
 * Carries a list of record rows, each with a title, a time string, two amounts held as doubles, an
 * auditingStatus code and a withdrawApplicationId. getData returns the stored ArrayList, which is
 * null if none was set.
 */
package com.dalribex.mebikeapp.data.response.join;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class JoinRecordResponse extends BaseResponse {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String time;
        /**
         * Held as a double, as is currentAmount; both read 0.0 when never set.
         */
        private double amountStr;
        private double currentAmount;
        /**
         * A plain int code with no mapping defined here; an unset value reads 0, which cannot be
         * told apart from a real 0.
         */
        private int auditingStatus;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(double amountStr) {
            this.amountStr = amountStr;
        }

        public double getCurrentAmount() {
            return currentAmount;
        }

        public void setCurrentAmount(double currentAmount) {
            this.currentAmount = currentAmount;
        }

        public int getAuditingStatus() {
            return auditingStatus;
        }

        public void setAuditingStatus(int auditingStatus) {
            this.auditingStatus = auditingStatus;
        }

        /**
         * Declared after the accessors but part of the same row. As a long it holds values beyond
         * the int range, and it reads 0 when absent.
         */
        private long withdrawApplicationId;

        public long getWithdrawApplicationId() {
            return withdrawApplicationId;
        }

        public void setWithdrawApplicationId(long withdrawApplicationId) {
            this.withdrawApplicationId = withdrawApplicationId;
        }

    }
}
