/*
 * Tracks the page number of a paged list and starts the subclass request in viewModelScope,
 * leaving the results to LiveData fields that a refresh page observes.
 */
package com.velnono.common.project.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Paged list loading: [loadData] moves [page] (back to 1 on refresh, one on otherwise) and runs
 * [requestData]; the subclass reports through the LiveData fields, which a refresh page observes.
 */
abstract class BaseRefreshViewModel : BaseViewModel() {

    var page = 1

    /** Whether the latest [loadData] asked for a next page (false: a refresh from page 1). */
    var isLoadMore = false

    val refreshComplete = MutableLiveData<Boolean>()

    val loadMoreComplete = MutableLiveData<Boolean>()

    val noMoreData = MutableLiveData<Boolean>()

    val refreshNoMoreData = MutableLiveData<Boolean>()

    val emptyData = MutableLiveData<Boolean>()

    abstract suspend fun requestData(refresh: Boolean)

    fun loadData(refresh: Boolean) {
        isLoadMore = !refresh
        if (refresh) {
            page = 1
        } else {
            // page changes before the request runs, so requestData sees the page to fetch; from
            // page 3, a load-more asks for page 4 and a refresh asks for page 1.
            page++
        }
        viewModelScope.launch {
            requestData(refresh)
        }
    }
}
