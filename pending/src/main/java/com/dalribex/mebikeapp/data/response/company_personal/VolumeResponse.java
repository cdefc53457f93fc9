package com.dalribex.mebikeapp.data.response.company_personal;

import com.velnono.network.data.BaseResponse;

public class VolumeResponse extends BaseResponse {
}
