/*
 * After a successful result, marks the user logged out and switches the owner's view to the
 * logged-out state.
 */
package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback
import com.velnono.network.data.BaseResponse
import state.LoginState

class StateResetCallback(
    val owner: MainPagePresenter
) : ApiCallback() {

    override fun onResult(result: Any?) {
        LoginState.isLogin = false
        owner.view3.setLoggedIn(false)
    }
}
