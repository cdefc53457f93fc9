/*
 * Passes the API result to showSearchTip. A null result passes through as a null tip; other types
 * throw a ClassCastException.
 */
package com.dalribex.mebikeapp.feature.main

import com.dalribex.mebikeapp.data.response.main.SearchHomeTipResponse
import app.util.ApiCallback

class SearchTipCallback(val presenter: MainPresenter) : ApiCallback() {
    override fun onResult(result: Any?) {
        val data = result as SearchHomeTipResponse.DataBean?
        presenter.mainView.showSearchTip(data)
    }
}
