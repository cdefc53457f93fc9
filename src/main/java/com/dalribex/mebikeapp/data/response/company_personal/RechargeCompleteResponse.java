/*
 * Wraps a BaseResponse with a data object whose nested DataBean has no fields, so data carries no
 * values.
 */
package com.dalribex.mebikeapp.data.response.company_personal;

import com.velnono.network.data.BaseResponse;

public class RechargeCompleteResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
