/*
 * Wraps the caller's callback for MainPresenter's operate-city request and turns the answer into a
 * stored area code. A successful response saves data.adCode to AppGlobals and to preferences under
 * "ADCODE". The delegate gets the response only when a previous non-empty code was replaced. Code
 * -3 repeats the request, and every other failure reaches the delegate as -1.
 */
package com.dalribex.mebikeapp.feature.main

import android.text.TextUtils
import app.util.ApiCallback
import com.dalribex.mebikeapp.util.ToastUtil
import com.velnono.common.data.response.AdCodeServerResponse
import state.AppGlobals
import prefs.PrefsUtil

class AdCodeCallback(
    val owner: MainPresenter,
    val delegate: ApiCallback?
) : ApiCallback() {

    /**
     * Verbose notices go through the same handling as events, so they can also trigger a retry.
     */
    override fun onVerbose(nCode: Int, strMsg: String) = onEvent(nCode, strMsg)

    override fun onEvent(nCode: Int, strMsg: String) {
        when (nCode) {
            // retry the request with the same delegate
            -3 -> owner.fetchOperateCity(delegate)
            else -> {
                // The delegate always sees -1, whatever code arrived. Only 212 also overwrites the
                // stored code and shows the message.
                delegate?.onEvent(-1, strMsg)
                if (nCode == 212) {
                    AppGlobals.adCode = "-999999"
                    ToastUtil.showMessage(strMsg)
                }
            }
        }
    }

    override fun onResult(result: Any?) {
        val response = result as AdCodeServerResponse
        val data = response.data
        // A response without data leaves the stored code untouched and reports its message as
        // error -1.
        if (data == null) {
            delegate?.onEvent(-1, response.message)
            return
        }

        val curCode = AppGlobals.adCode
        // If the stored code is "A" and the server returns "B", the delegate gets the response. On
        // a first fetch with an empty stored code, or when the code is unchanged, it gets null.
        if (!TextUtils.isEmpty(curCode) &&
            !TextUtils.equals(curCode, data.adCode)) {

            AppGlobals.adCode = data.adCode
            // ToastUtil receives the new code only in this changed-code branch.
            ToastUtil.adCode = AppGlobals.adCode
            PrefsUtil.putString("ADCODE", AppGlobals.adCode)
            delegate?.onResult(response)
        } else {
            AppGlobals.adCode = data.adCode
            PrefsUtil.putString("ADCODE", AppGlobals.adCode)
            delegate?.onResult(null)
        }
    }
}
