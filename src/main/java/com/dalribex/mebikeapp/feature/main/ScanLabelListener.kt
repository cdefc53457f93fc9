/*
 * Shows the scan label reply on the main page through the presenter's view3; failure events do
 * nothing.
 */
package com.dalribex.mebikeapp.feature.main

import android.text.TextUtils
import app.util.ApiCallback
import com.dalribex.mebikeapp.data.response.main.MainScanLabelResponse

/**
 * Answer of /bike/activity/titleCode: a non-empty label is shown above the scan button.
 */
class ScanLabelListener(val presenter: MainPagePresenter) : ApiCallback() {

    override fun onEvent(code: Int, msg: String?) {
    }

    override fun onResult(result: Any?) {
        val label = (result as MainScanLabelResponse?)?.data
        if (!TextUtils.isEmpty(label)) {
            // The !! holds: isEmpty is false only for a non-null string with at least one
            // character.
            presenter.view3.showScanLabel(label!!)
        }
    }
}
