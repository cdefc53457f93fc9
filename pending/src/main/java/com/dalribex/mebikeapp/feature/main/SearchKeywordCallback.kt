package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback

/**
 * Passes the returned keyword unchanged to the presenter's main view.
 */
class SearchKeywordCallback(val presenter: MainPresenter) : ApiCallback<String>() {
    override fun onSuccess(data: String) {
        presenter.mainView.showSearchKeyword(data)
    }
}
