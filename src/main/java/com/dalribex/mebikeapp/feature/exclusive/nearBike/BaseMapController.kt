/*
 * Groups the nearby-bike map's callback interfaces under one object, used only as a namespace.
 * MapEventListener extends mapevent.MapEventListener, so an implementation must also meet that
 * interface. CameraChangeListener's default body lets implementers leave it out.
 */
package com.dalribex.mebikeapp.feature.exclusive.nearBike

import com.amap.api.maps.model.Marker

/**
 * Listener types of the nearby-bike map (NearBikeMapController reports through them).
 */
object BaseMapController {

    /** Told when a walking/riding route has been drawn. */
    interface MapEventListener : mapevent.MapEventListener {
        fun onRouteResult(z: Boolean, i: Int, marker: Marker?)
    }

    /** Told when the map camera settles; the default does nothing. */
    interface CameraChangeListener {
        fun onCameraSettled() {}
    }

    /** Marker taps and taps on a marker's info window. */
    interface MarkerClickListener {
        fun onMarkerClick(marker: Marker?)

        fun onInfoWindowClick(marker: Marker?)
    }
}
