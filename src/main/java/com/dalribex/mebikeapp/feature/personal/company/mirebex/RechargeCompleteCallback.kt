/*
 * Passes the finished self-charging data to the view. A null response or missing data is passed on
 * as null, and failures are ignored.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.company_personal.RechargeCompleteResponse

/**
 * Keeps the finished self-charging operations of the bike on the screen.
 */
class RechargeCompleteCallback(private val presenter: MireBexPresenter) : CommonUtils() {

    override fun onEvent(code: Int, message: String?) {
    }

    override fun onResult(data: Any?) {
        presenter.view.setRechargeData((data as RechargeCompleteResponse?)?.data)
    }
}
