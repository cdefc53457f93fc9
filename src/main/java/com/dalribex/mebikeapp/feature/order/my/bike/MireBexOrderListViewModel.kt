/*
 * Loads one page of trips per call, using the page number of BaseRefreshViewModel. It reports the
 * result through that base class's refresh, load-more, empty and no-more flags. The rows
 * themselves go out as a pair with the refresh flag, so the observer knows whether to replace or
 * append.
 */
package com.dalribex.mebikeapp.feature.order.my.bike

import androidx.lifecycle.MutableLiveData
import com.dalribex.mebikeapp.data.response.center.StrokeResponse
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.common.project.viewmodel.BaseRefreshViewModel

/**
 * Pages of the user's bike trips, from the same endpoint as the trip list of the user center.
 */
class MireBexOrderListViewModel : BaseRefreshViewModel() {

    /** The trips of the last loaded page and whether that page was a refresh. */
    val trips = MutableLiveData<Pair<List<StrokeResponse.DataBean.TripsBean>, Boolean>>()

    override suspend fun requestData(refresh: Boolean) {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        val result = netRequest {
            HttpRequestHelper.request("/bike/get/user/trips", StrokeResponse.DataBean::class.java, params)
        }
        // The spinner of whichever action ran is stopped before the code is checked, so it also
        // stops when the request fails.
        if (refresh) refreshComplete.value = true else loadMoreComplete.value = true
        when (result.code) {
            200 -> {
                // A null data or trips value counts as an empty page.
                val list = result.data?.trips ?: emptyList()
                // Only a refresh can mark the whole list as empty; an empty later page just ends
                // paging.
                if (refresh) emptyData.value = list.isEmpty()
                // Any empty page, first or later, tells the layout that no further pages follow.
                noMoreData.value = list.isEmpty()
                trips.value = Pair(list, refresh)
            }
            -3 -> CommonApplication.openStartScreen()
        }
    }
}
