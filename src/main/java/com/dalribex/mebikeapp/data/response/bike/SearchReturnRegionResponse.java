/*
 * Holds a reply whose data is a DataBean holding areaVos, a list of SearchReturnAreaListResponse.
 * Callers reach the areas through getData().getAreaVos(), and either step is null until set.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.velnono.network.data.BaseResponse;
import java.util.List;

public class SearchReturnRegionResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SearchReturnAreaListResponse> areaVos;

        public List<SearchReturnAreaListResponse> getAreaVos() {
            return areaVos;
        }

        public void setAreaVos(List<SearchReturnAreaListResponse> areaVos) {
            this.areaVos = areaVos;
        }
    }
}
