package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback
import com.dalribex.mebikeapp.data.response.main.SearchHomeTipResponse

/**
 * Answer of /bike/common/home/tip. The delegate gets the tip, or null when there is none (code 201
 * or no data); other failures are dropped.
 */
class HomeStateCallback(val delegate: ApiCallback) : ApiCallback() {

    override fun onEvent(code: Int, msg: String?) {
        if (code == 201) {
            delegate.onResult(null)
        }
    }

    override fun onResult(result: Any?) {
        val response = result as SearchHomeTipResponse?
        delegate.onResult(response?.data)
    }
}

/** Shows the home tip (a null tip hides the coupon banner). */
class HomeTipHandler(val presenter: MainPresenter2) : ApiCallback() {

    override fun onResult(result: Any?) {
        presenter.view3.showHomeTip(result as SearchHomeTipResponse.DataBean?)
    }
}
