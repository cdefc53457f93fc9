package com.dalribex.mebikeapp.data.response.center.wollet;

import com.velnono.network.data.BaseResponse;

public class RechargeCobinCardResponse extends BaseResponse {
}
