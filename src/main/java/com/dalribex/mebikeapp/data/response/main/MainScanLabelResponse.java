/*
 * Carries a single String as data, with no nested structure; it is null until set.
 */
package com.dalribex.mebikeapp.data.response.main;

import com.velnono.network.data.BaseResponse;

public class MainScanLabelResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
