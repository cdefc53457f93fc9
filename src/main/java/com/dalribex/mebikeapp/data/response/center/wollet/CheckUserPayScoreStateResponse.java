/*
 * Wraps a payload holding an int status and a toast string, read as
 * getData().getUserServiceStatus() and getData().getToast().
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.velnono.network.data.BaseResponse;

public class CheckUserPayScoreStateResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The meaning of each status number is not defined here, and an unset value reads as 0, as
         * does getData() reading as null until it is set.
         */
        private int userServiceStatus;
        private String toast;

        public int getUserServiceStatus() {
            return userServiceStatus;
        }

        public void setUserServiceStatus(int userServiceStatus) {
            this.userServiceStatus = userServiceStatus;
        }

        public String getToast() {
            return toast;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }
    }
}
