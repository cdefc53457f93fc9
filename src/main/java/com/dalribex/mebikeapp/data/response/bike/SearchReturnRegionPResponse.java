package com.dalribex.mebikeapp.data.response.bike;

public class SearchReturnRegionPResponse extends SearchReturnRegionResponse {
}
