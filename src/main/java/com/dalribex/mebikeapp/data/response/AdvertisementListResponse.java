/*
 * Extends BaseResponse with a data field holding an ArrayList of AdvertisementData, which getData
 * returns directly without copying it.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;
import java.util.ArrayList;

public class AdvertisementListResponse extends BaseResponse {

    private ArrayList<AdvertisementData> data;

    public ArrayList<AdvertisementData> getData() {
        return data;
    }

    public void setData(ArrayList<AdvertisementData> data) {
        this.data = data;
    }
}
