/*
 * Lists what the riding-area presenter reads from the page (map position, city, business type and
 * mode) and what it pushes back: area lists, search results and a status value.
 */
package com.dalribex.mebikeapp.feature.area.riding

import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse

/** The riding-area page as its presenter (RidingAreaPresenterImpl) sees it. */
interface RidingAreaView : BaseView<BasePresenter2?> {

    fun showAreas(areas: List<AreaResponse.DataBean.AreaVosBean>)

    fun showSearchResults(results: List<SearchReturnAreaListResponse>)

    /** The map position the areas are requested around. */
    fun getLatitude(): Double

    fun getLongitude(): Double

    fun getCityId(): Int

    fun getBusinessType(): Int

    fun getMode(): Int

    fun setStatus(status: Int)
}
