package com.dalribex.mebikeapp.feature.area.riding

import com.dalribex.mebikeapp.base.BasePresenter2

/** What the riding-area page asks of its presenter. */
interface RidingAreaPresenter : BasePresenter2 {

    /** Starts the scan in place (intent type 3). */
    fun startScan()

    /** Reloads the riding areas around the view's position. */
    fun refreshAreas()

    /** Reloads what is drawn over the areas. */
    fun refreshBikes()

    /** The screen state changed (ScreenStateNotifier): reload for the city. */
    fun onScreenChanged(cityId: Int)

    /** The area data changed (AreaNotifier): reload for the city. */
    fun onAreaChanged(cityId: Int)
}
