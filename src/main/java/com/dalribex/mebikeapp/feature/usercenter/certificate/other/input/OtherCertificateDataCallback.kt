/*
 * Casts the loaded result to OtherCertificateDataResponse and forwards only its data to the
 * presenter's DataCallback. A null response or null data is dropped without a call.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import com.dalribex.mebikeapp.data.response.center.OtherCertificateDataResponse
import app.util.CommonUtils

class OtherCertificateDataCallback(container: OtherCertificateInputPresenter.DataCallback) : CommonUtils() {
    val container: CommonUtils? = container

    override fun onResult(data: Any?) {
        val response = data as OtherCertificateDataResponse?
        response?.data?.let {
            container?.onResult(it)
        }
    }
}
