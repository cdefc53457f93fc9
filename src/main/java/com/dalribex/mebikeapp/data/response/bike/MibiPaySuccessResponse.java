/*
 * Extends BaseResponse with a DataBean holding an int herfType and a herUrl string. These are the
 * same two fields as in CheckOrderPayStatusResponse's bean, but in a separate type.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.velnono.network.data.BaseResponse;

public class MibiPaySuccessResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * herfType reads 0 when never set, and herUrl reads null.
         */
        private int herfType;
        private String herUrl;

        public int getHerfType() {
            return herfType;
        }

        public void setHerfType(int herfType) {
            this.herfType = herfType;
        }

        public String getHerUrl() {
            return herUrl;
        }

        public void setHerUrl(String herUrl) {
            this.herUrl = herUrl;
        }
    }
}
