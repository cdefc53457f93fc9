/*
 * After the map loads, puts its center point at half the screen width and one third of the screen
 * height.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import com.amap.api.maps.AMap
import screen.ScreenUtils

class MapLoadedListener(private val activity: BikeConfirmUseActivity) : AMap.OnMapLoadedListener {
    override fun onMapLoaded() {
        activity.binding.mapView.map.setPointToCenter(ScreenUtils.getScreenSize()[0] / 2, ScreenUtils.getScreenSize()[1] / 3)
    }
}
