/*
 * Handles a MainPagePresenter request whose success, and most of whose errors, end with the user
 * logged out. On success and on codes 105 and 401, it clears LoginState, reloads fence, parking
 * and rent areas with -1, and sets the view's logged-in state to keepState. Code 400 instead
 * dismisses the dialog and reloads the order status.
 */
package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback
import com.dalribex.mebikeapp.util.ToastUtil
import com.velnono.network.data.BaseResponse
import state.LoginState

class BikeStateCallback(
    val owner: MainPagePresenter,
    val keepState: Boolean
) : ApiCallback() {

    /**
     * Verbose notices only show their message and change no state.
     */
    override fun onVerbose(nCode: Int, strMsg: String) =
        ToastUtil.showMessage(strMsg)

    override fun onEvent(nCode: Int, strMsg: String) {
        when (nCode) {
            105 -> {
                LoginState.isLogin = false
                owner.loadFenceAreas(-1)
                owner.loadParkingAreas(-1)
                owner.loadRentAreas(-1)
                owner.view3.setLoggedIn(keepState)
                ToastUtil.showMessage(strMsg)
            }
            400 -> {
                owner.view3.dismissDialog()
                LoginState.isLogin = false
                owner.loadOrderStatus(true)
            }
            // This does the same reset as 105 but dismisses the dialog first and shows no message.
            401 -> {
                owner.view3.dismissDialog()
                LoginState.isLogin = false
                owner.loadFenceAreas(-1)
                owner.loadParkingAreas(-1)
                owner.loadRentAreas(-1)
                owner.view3.setLoggedIn(keepState)
            }
            else -> ToastUtil.showMessage(strMsg)
        }
    }

    override fun onResult(result: Any?) {
        val data = result as BaseResponse
        // Success uses the same reset as code 105, with the toast taken from the response body.
        LoginState.isLogin = false
        owner.loadFenceAreas(-1)
        owner.loadParkingAreas(-1)
        owner.loadRentAreas(-1)
        owner.view3.setLoggedIn(keepState)
        ToastUtil.showMessage(data.message)
    }
}
