/*
 * Extends BaseResponse with a DataBean whose notice field holds a list of AdvertisementData, so
 * readers go through getData and then getNotice.
 */
package com.dalribex.mebikeapp.data.response;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class Advertisementresponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either level may be null, so both need a check before use.
     */
    public static class DataBean {

        private List<AdvertisementData> notice;

        public List<AdvertisementData> getNotice() {
            return notice;
        }

        public void setNotice(List<AdvertisementData> notice) {
            this.notice = notice;
        }
    }
}
