/*
 * Extends BaseResponse with a DataBean holding one int status, read through getData().getStatus().
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;

public class DataStatusResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * As a primitive, a missing value reads as 0, while getData itself can return null.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
