/*
 * Each call builds a parameter map and wraps HttpRequestHelper.request in netRequest.
 */
package com.velnono.common.project.data.repository

import app.util2.AppUtils
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.data.NetResult

/** Vehicle-side requests of the library pages. */
class BikeRepository {

    /** Asks whether the area of the current position is operated; null when no area code is known. */
    suspend fun fetchAdCode(): NetResult<Any>? {
        // A location fix's code wins; AppUtils.adCode is the fallback when there is no fix or the
        // fix carries no code.
        val adCode = AppUtils.location?.adCode ?: AppUtils.adCode
        // An empty string also counts as unknown, so no request is sent.
        if (adCode.isNullOrEmpty()) return null
        return netRequest {
            val params = HashMap<String, String>()
            params["adCode"] = adCode
            HttpRequestHelper.request("/bike/search/operate/city", Any::class.java, params)
        }
    }
}
