/*
 * Holds a reply whose data field is typed directly as a List of SearchReturnAreaListResponse.
 * SearchReturnRegionResponse nests the same element type inside a DataBean instead.
 */
package com.dalribex.mebikeapp.data.response.bike;

import com.velnono.network.data.BaseResponse;
import java.util.List;

/** Answer of /bike/search/near/parking: data is the list of parking areas itself. */
public class SearchReturnRegionPResponse extends BaseResponse {

    private List<SearchReturnAreaListResponse> data;

    public List<SearchReturnAreaListResponse> getData() {
        return data;
    }

    public void setData(List<SearchReturnAreaListResponse> data) {
        this.data = data;
    }
}
