/*
 * Wraps the join-order details as the data payload of a BaseResponse.
 */
package com.dalribex.mebike.data.response.join

import com.velnono.network.data.BaseResponse

data class JoinOrderDetailsResponse(
        val data: JoinOrderDetailsData
) : BaseResponse()
