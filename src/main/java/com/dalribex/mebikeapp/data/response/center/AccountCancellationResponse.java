/*
 * Holds a reply made of BaseResponse plus a data object carrying one String, orderNo, which is
 * null until set. Because orderNo is a String, its text is kept exactly as set.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;

public class AccountCancellationResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
