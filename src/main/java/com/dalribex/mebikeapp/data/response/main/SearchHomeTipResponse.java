/*
 * Wraps one tip holding content text, a skipType code and a skipUrl string, reached through
 * getData, which is null until set.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;

public class SearchHomeTipResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        /**
         * An int code with no meaning defined here that reads 0 when absent. skipUrl is a separate
         * string and may be null whatever skipType holds.
         */
        private int skipType;
        private String skipUrl;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSkipType() {
            return skipType;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }
    }
}
