/*
 * Declares nothing of its own, so instances expose only BaseResponse members.
 */
package com.dalribex.mebikeapp.data.response.cyvitro;

import com.velnono.network.data.BaseResponse;

public class WithdrawDepositResponse extends BaseResponse {
}
