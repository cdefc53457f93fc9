/*
 * Shows each successful location fix as a marker on the map view and moves the camera to the first
 * non-null fix only. Null results and failures change nothing on the map.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import com.amap.api.maps.CameraUpdateFactory
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.map.LocationHelper2
import com.velnono.common.map.LocationConfig

class LocationUpdateListener(
    val mapView: GDMapView
) : LocationHelper2.LocationCallback {
    private var firstFix = true

    override fun onLocationSuccess(config: LocationConfig?) {
        val latLng = config?.latLng ?: return
        mapView.showLocationMarker(latLng)
        if (firstFix) {
            firstFix = false
            mapView.map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    override fun onLocationFailure() {
    }
}
