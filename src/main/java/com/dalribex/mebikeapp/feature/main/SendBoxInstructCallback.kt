/*
 * Handles the reply to a box instruction request. A null data field shows the response message as
 * a toast. Otherwise an OpenLockDialog opens on the presenter's activity. API error events go to
 * showFailure, which toasts the message and ignores the code.
 */
package com.dalribex.mebikeapp.feature.main

import com.dalribex.mebikeapp.util.ToastUtil

import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse
import com.dalribex.mebikeapp.feature.main.dialog.OpenLockDialog
import app.util.ApiCallback

class SendBoxInstructCallback(val presenter: MainPresenter) : ApiCallback() {
    override fun onResult(result: Any?) {
        val data = result as SendBoxInstructResponse
        if (data.data == null) {
            ToastUtil.showToast(data.message)
        } else {
            OpenLockDialog(presenter.activity).show()
        }
    }

    override fun onEvent(code: Int, message: String?) {
        showFailure(code, message)
    }

    fun showFailure(code: Int, message: String?) {
        ToastUtil.showToast(message)
    }
}
