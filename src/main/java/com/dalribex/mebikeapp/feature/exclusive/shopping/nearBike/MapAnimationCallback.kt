/*
 * Sets the controller's cameraFree back to true when a map camera animation finishes or is
 * cancelled. zoomToRoute passes it as the callback of its camera move.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.amap.api.maps.AMap

// --- Map Animation Callback ---
class MapAnimationCallback(
    val controller: NearBikeMapController
) : AMap.CancelableCallback {

    override fun onCancel() {
        controller.cameraFree = true
    }

    override fun onFinish() {
        controller.cameraFree = true
        controller.mapView.centerLocationConfig
    }
}
