package com.dalribex.mebikeapp.data.response.exclusive;

import com.velnono.network.data.BaseResponse;

public class SubmitChangeBatteryResponse extends BaseResponse {
}
