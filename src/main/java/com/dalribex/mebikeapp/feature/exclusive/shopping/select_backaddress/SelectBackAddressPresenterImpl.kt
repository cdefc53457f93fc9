/*
 * Links the address picker view to the map search. The presenter registers itself with the view
 * when it is built, and each search request goes to the hosting activity's map controller with the
 * camera position the view returns.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.contract.SelectBackAddressPresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.contract.SelectBackAddressView

/**
 * Address picker presenter: the point search runs on the activity's map around the camera
 * position the view reports.
 */
class SelectBackAddressPresenterImpl(activity: Activity, val view: SelectBackAddressView) : BasePresenter(activity),
    SelectBackAddressPresenter {

    init {
        view.attachView(this)
    }

    override fun searchPois() {
        // Under any other host activity type the search does nothing, and a null poiMapController
        // has the same effect.
        val screen = activity as? SelectBackAddressActivity ?: return
        screen.poiMapController?.searchPois(view.initToolbar())
    }

    /** The service areas are not shown on this picker; nothing to reload. */
    override fun refreshData() {
    }
}
