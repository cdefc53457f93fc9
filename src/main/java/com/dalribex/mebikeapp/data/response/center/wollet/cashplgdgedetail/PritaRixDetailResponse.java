/*
 * Wraps a payload whose only field is an ArrayList of DepositListBean rows. Each row has a title,
 * a time string, a double amount change, an int color, an order number, an int type and remarks.
 * The row's last three fields are declared beside their accessors rather than with the others, but
 * they are ordinary instance fields, and the order of declaration imposes no rule.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class PritaRixDetailResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. getDepositList hands out this same ArrayList object, so edits made
         * through it change this payload.
         */
        private ArrayList<DepositListBean> depositList;

        public ArrayList<DepositListBean> getDepositList() {
            return depositList;
        }

        public void setDepositList(ArrayList<DepositListBean> depositList) {
            this.depositList = depositList;
        }

        public static class DepositListBean {

            private String title;
            private String depositTime;
            /**
             * A double whose sign and unit are not checked here, and an unset value reads as 0.0.
             */
            private double depositAmountChange;
            /**
             * Held as an int rather than a string, and it is 0 when never set.
             */
            private int color;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDepositTime() {
                return depositTime;
            }

            public void setDepositTime(String depositTime) {
                this.depositTime = depositTime;
            }

            public double getDepositAmountChange() {
                return depositAmountChange;
            }

            public void setDepositAmountChange(double depositAmountChange) {
                this.depositAmountChange = depositAmountChange;
            }

            public int getColor() {
                return color;
            }

            public void setColor(int color) {
                this.color = color;
            }

            private String orderNo;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            private String remarks;

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

        }
    }
}
