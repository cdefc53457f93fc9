/*
 * Drives a GDMapView for address search. moveToLocation shows a marker and animates the camera to
 * a location. When the map reports it has settled, the camera's centre is handed to
 * stableCallback. Creating the controller registers it as the map's stable listener.
 */
package com.dalribex.energy.ui.mall.address.search

import android.os.Handler
import android.os.Looper
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.velnono.common.beans.LocationResponse
import com.velnono.common.map.GDMapView
import location.LocationListener
import app.map.MapStableListener

class MapLocationController(private val mapView: GDMapView) : LocationListener,
    MapStableListener {

    private val handler = Handler(Looper.getMainLooper())

    init {
        mapView.setMapStableCallback(this)
    }

    /**
     * Location updates are ignored here; the map moves only through moveToLocation.
     */
    override fun onLocationChanged(locationResponse: LocationResponse) {
    }

    fun moveToLocation(locationResponse: LocationResponse) {
        val latLng = LatLng(locationResponse.latitude, locationResponse.longitude)
        mapView.showLocationMarker(latLng)
        try {
            // The animation runs 500 ms with no finish callback. Any failure is printed and
            // swallowed, and the marker stays where it was already placed.
            mapView.map.animateCamera(
                CameraUpdateFactory.newLatLng(latLng),
                500,
                null
            )
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    var stableCallback: ((Double, Double) -> Unit)? = null

    override fun onMapStable() {
        // The camera target is read 500 ms after the settle event, on the main thread. If
        // stableCallback is null, the coordinates are simply dropped.
        handler.postDelayed({
            val target = mapView.map.cameraPosition.target
            stableCallback?.invoke(target.latitude, target.longitude)
        }, 500L)
    }

}
