/*
 * Holds four strings inside a nested payload: appId, businessType, query and extInfo. Their
 * getters return them unchanged, with no parsing or checks.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.velnono.network.data.BaseResponse;

public class GetWechatPayServiceParams extends BaseResponse {

    /**
     * Null until setData is called, so reading any of the four strings needs a null check on this
     * payload first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String appId;
        private String businessType;
        /**
         * Kept as one opaque string, and nothing here splits or decodes it.
         */
        private String query;
        private String extInfo;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public String getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(String extInfo) {
            this.extInfo = extInfo;
        }
    }
}
