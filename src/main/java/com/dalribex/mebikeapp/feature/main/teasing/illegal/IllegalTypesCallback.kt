/*
 * Wraps another CommonUtils callback: on success it passes the response's data list to the
 * delegate and skips a null response or null list; verbose and event messages are both shown as a
 * message.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse

/**
 * 违章类型，服务枚举线上枚举类型
 */
class IllegalTypesCallback(private val delegate: CommonUtils,
                           private val request: IllegalRequestHelper) : CommonUtils() {

    override fun onVerbose(code: Int, message: String) {
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String) {
        AppUtils.showMessage(message)
    }

    override fun onResult(data: Any) {
        (data as ReportIllegalListResponse?)?.let {
            it.data?.let { delegate.onResult(it) }
        }
    }
}
