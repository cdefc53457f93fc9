/*
 * Carries only what BaseResponse holds, since it declares no fields of its own.
 */
package com.dalribex.mebikeapp.data.response.repair.mainrepair;

import com.velnono.network.data.BaseResponse;

public class ReportPostResponse extends BaseResponse {
}
