/*
 * Wraps one DataBeanX under data, next to whatever BaseResponse holds. DataBeanX pairs the text
 * orderNo with a numeric amount, and a nested DataBean type carries title, desc and a text amount.
 * Nothing is computed or checked: each getter returns what its setter last stored.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.velnono.network.data.BaseResponse;

public class BuyConfigCommitResponse extends BaseResponse {

    /**
     * Null until setData is called, so a caller reading getData().getOrderNo() must check it
     * first.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String orderNo;
        private double amount;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        /**
         * Its amount is a String, unlike the double amount of DataBeanX, so it keeps the text as
         * given and does no parsing.
         */
        public static class DataBean {

            private String title;
            private String desc;
            private String amount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
