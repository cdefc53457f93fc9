package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback
import com.velnono.network.data.BaseResponse
import state.LoginState

class StateResetCallback(
    val owner: MainPresenter2
) : ApiCallback<BaseResponse>() {

    /**
     * Any success logs the user out; the response body is ignored.
     */
    override fun onResult(data: BaseResponse) {
        LoginState.isLogin = false
        owner.view3.setLoggedIn(false)
    }
}
