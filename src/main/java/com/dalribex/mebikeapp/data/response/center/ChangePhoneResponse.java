/*
 * Adds nothing to BaseResponse, so an instance carries only what BaseResponse holds.
 */
package com.dalribex.mebikeapp.data.response.center;

import com.velnono.network.data.BaseResponse;

public class ChangePhoneResponse extends BaseResponse {
}
