/*
 * Handles the answer to a knight booking cancel. An error only shows its message. A success clears
 * the reserving flag and the countdown, shows the server's message and resets the main page, with
 * no feedback step.
 */
package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback
import com.dalribex.mebikeapp.util.ToastUtil
import com.velnono.network.data.BaseResponse
import state.LoginState

/**
 * Answer of /bike/knight/cancel: the page goes back to browsing, which reloads the knight's bikes.
 */
class CancelKnightAppointmentCallback(val presenter: MainPagePresenter) : ApiCallback() {

    override fun onVerbose(code: Int, msg: String?) {
        onEvent(code, msg)
    }

    override fun onEvent(code: Int, msg: String?) {
        ToastUtil.showMessage(msg)
    }

    override fun onResult(result: Any?) {
        val response = result as BaseResponse
        LoginState.isReserving = false
        presenter.remainSecond = 0
        ToastUtil.showMessage(response.message)
        presenter.view3.resetMainPage(false)
    }
}
