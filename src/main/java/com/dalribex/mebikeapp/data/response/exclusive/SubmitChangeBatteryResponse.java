/*
 * Holds a BaseResponse whose data pairs a String order number with an int change order id; both
 * are set and read directly.
 */
package com.dalribex.mebikeapp.data.response.exclusive;

import com.velnono.network.data.BaseResponse;

public class SubmitChangeBatteryResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;
        /**
         * Defaults to 0 if never set, while orderNo defaults to null.
         */
        private int changeOrderId;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getChangeOrderId() {
            return changeOrderId;
        }

        public void setChangeOrderId(int changeOrderId) {
            this.changeOrderId = changeOrderId;
        }
    }

}
