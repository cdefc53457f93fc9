/*
 * Implements the riding-area presenter. It registers itself with the view on construction and
 * routes every reload through OrderStatusRegistry. refreshAreas asks the registry to load areas
 * and shows the result, while refreshBikes shows the cached list at once. Both change
 * notifications just call refreshAreas and ignore the city id.
 */
package com.dalribex.mebikeapp.feature.area.riding

import android.app.Activity
import app.navigation.ActivityNavigator
import app.region.OrderStatusRegistry
import callback.SelectionListener
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.area.AreaResponse

/**
 * Presenter of the riding-area page: the riding areas come from app.region.OrderStatusRegistry
 * (/bike/search/riding/area), which also keeps the last list.
 */
class RidingAreaPresenterImpl(activity: Activity?, private val view: RidingAreaView) :
    BasePresenter(activity), RidingAreaPresenter {

    init {
        // This runs during construction, so the view holds this presenter before any of its
        // methods are called.
        view.setPresenter(this)
    }

    override fun startScan() {
        // 3 is the intent type that startScan documents for scanning in place.
        ActivityNavigator.toScanPage(activity, 3)
    }

    override fun refreshAreas() {
        // Without an activity, nothing is loaded and the view is left as it was.
        val host = activity ?: return
        OrderStatusRegistry.getInstance(host).loadAreas(-1, object : SelectionListener {
            override fun onSelected(list: List<Any?>?) {
                // A null list shows no areas, and entries of other types are dropped.
                view.showAreas(list.orEmpty().filterIsInstance<AreaResponse.DataBean.AreaVosBean>())
            }
        })
    }

    override fun refreshBikes() {
        val host = activity ?: return
        // A null cached list is shown as an empty one.
        view.showAreas(OrderStatusRegistry.getInstance(host).getAreaList() ?: emptyList())
    }

    override fun onScreenChanged(cityId: Int) {
        refreshAreas()
    }

    override fun onAreaChanged(cityId: Int) {
        refreshAreas()
    }
}
