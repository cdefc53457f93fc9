/*
 * Builds string parameter maps for the join API's two renewal endpoints and returns each response
 * as a NetResult through safeApiCall and handleResponse; each call gets a new API service.
 */
package com.dalribex.join.ui.renewal

import app.join.api.JoinApi
import com.dalribex.join.data.beans.JoinOrderRenewalDataBean
import com.velnono.network.NetworkHelper
import com.velnono.network.suspend.NetResult
import com.velnono.network.suspend.handleResponse
import com.velnono.network.data.DataResponse
import com.velnono.network.suspend.safeApiCall

class JoinOrderRenewalRequestManager {

    suspend fun getRenewalOrderInfo(orderNo: String): NetResult<JoinOrderRenewalDataBean> {
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        return safeApiCall {
            handleResponse((NetworkHelper.getInstance().createApiService() as JoinApi).handleRenewal(params))
        }
    }

    suspend fun renewalRequest(orderNo: String, year: Int): NetResult<Any> {
        val params = HashMap<String, String>()
        params["orderNo"] = orderNo
        // The period is sent as text, so year 2 goes out as "2".
        params["year"] = year.toString()
        return safeApiCall {
            handleResponse((NetworkHelper.getInstance().createApiService() as JoinApi).createRenewalOrder(params) as DataResponse<Any>)
        }
    }
}
