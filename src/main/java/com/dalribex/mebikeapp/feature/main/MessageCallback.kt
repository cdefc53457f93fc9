/*
 * Shows a toast with the message, whether the request failed or succeeded.
 */
package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback
import com.dalribex.mebikeapp.util.ToastUtil
import com.velnono.network.data.BaseResponse

class MessageCallback(
    val owner: MainPagePresenter
) : ApiCallback() {

    override fun onEvent(nCode: Int, strMsg: String) =
        ToastUtil.showMessage(strMsg)

    override fun onResult(result: Any?) {
        val data = result as BaseResponse
        ToastUtil.showMessage(data.message)
    }
}
