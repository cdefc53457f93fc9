/*
 * Both outcomes of a camera animation set the controller's mapIdle back to true, so finished
 * camera moves reach the page again.
 */
package com.dalribex.mebikeapp.feature.area.riding

import com.amap.api.maps.AMap

/** End of a camera animation of the riding-area map: the map is idle again, finished or not. */
class MapCameraCallback(private val controller: AreaMapController) : AMap.CancelableCallback {

    override fun onFinish() {
        controller.mapIdle = true
    }

    override fun onCancel() {
        // A cancelled animation must reset the flag too, or later camera moves would stay
        // unreported.
        controller.mapIdle = true
    }
}
