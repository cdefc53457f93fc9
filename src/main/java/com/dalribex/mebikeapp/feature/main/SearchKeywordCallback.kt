/*
 * Casts the API result to String and shows it as the search keyword; a null or non-string result
 * throws.
 */
package com.dalribex.mebikeapp.feature.main

import app.util.ApiCallback

class SearchKeywordCallback(val presenter: MainPresenter) : ApiCallback() {
    override fun onResult(result: Any?) {
        val data = result as String
        presenter.mainView.showSearchKeyword(data)
    }
}
