/*
 * Declares no members, so it carries only what BaseResponse defines.
 */
package com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail;

import com.velnono.network.data.BaseResponse;

public class ReturnCashMethodResponse extends BaseResponse {
}
