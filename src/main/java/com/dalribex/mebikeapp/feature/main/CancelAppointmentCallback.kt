/*
 * Handles the answer to a booking cancel. An error only shows its message. A success clears the
 * reserving flag and the countdown, resets the main page and can open the feedback step.
 */
package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback
import com.dalribex.mebikeapp.util.ToastUtil
import com.velnono.network.data.BaseResponse
import state.LoginState

/**
 * Answer of /bike/cancel. The page goes back to browsing; with showFeedback the user is then asked
 * why the booking was cancelled.
 */
class CancelAppointmentCallback(
    val presenter: MainPagePresenter,
    val showFeedback: Boolean
) : ApiCallback() {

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
        if (showFeedback) {
            // loadTroubleTypes(true) opens the feedback dialog at once when the trouble types are
            // cached, or after they have been fetched.
            presenter.loadTroubleTypes(true)
        }
    }
}
