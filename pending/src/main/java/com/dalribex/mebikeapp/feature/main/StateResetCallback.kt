package com.dalribex.mebikeapp.feature.main

import base.ApiCallback
import com.velnono.common.data.response.BaseResponse
import globals.LoginState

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
