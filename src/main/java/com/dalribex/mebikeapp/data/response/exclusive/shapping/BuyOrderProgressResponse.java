/*
 * Holds a response whose data carries one int, orderPage, which is stored and returned unchanged.
 */
package com.dalribex.mebikeapp.data.response.exclusive.shapping;

import com.velnono.network.data.BaseResponse;

public class BuyOrderProgressResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reads as 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int orderPage;

        public int getOrderPage() {
            return orderPage;
        }

        public void setOrderPage(int orderPage) {
            this.orderPage = orderPage;
        }
    }
}
