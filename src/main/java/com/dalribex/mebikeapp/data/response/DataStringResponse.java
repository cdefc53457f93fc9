/*
 * Extends BaseResponse with a single String data field, which is null until set.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;

public class DataStringResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
