/*
 * Carries one int payload, and getData returns 0 when the value was never set.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.velnono.network.data.BaseResponse;

public class CommonDataIntResponse extends BaseResponse {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
