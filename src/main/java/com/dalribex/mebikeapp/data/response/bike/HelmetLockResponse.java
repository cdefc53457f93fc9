/*
 * Extends BaseResponse with a DataBean holding one helmetLock value.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.velnono.network.data.BaseResponse;

public class HelmetLockResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This is a boxed Integer rather than an int, so a missing value stays null instead of 0,
         * and unboxing it without a null check throws a NullPointerException.
         */
        private Integer helmetLock;

        public Integer getHelmetLock() {
            return helmetLock;
        }

        public void setHelmetLock(Integer helmetLock) {
            this.helmetLock = helmetLock;
        }
    }
}
