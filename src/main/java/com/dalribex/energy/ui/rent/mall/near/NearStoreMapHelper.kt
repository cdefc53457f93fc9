/*
 * Map helper on a GDMapView. showStores draws one AMap marker per rental store. As a
 * LocationListener, it centres the camera on the first fix after onLocationChange is set, then
 * runs that callback once.
 */
package com.dalribex.energy.ui.rent.mall.near

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.dalribex.energy.data.entity.rent.RentStoreDataEntity
import com.velnono.common.beans.LocationResponse
import com.velnono.common.map.GDMapView
import location.LocationListener

/**
 * Shows the rental stores on the near-store map and follows the user's location. The first fix
 * centres the map and runs onLocationChange once.
 */
class NearStoreMapHelper(val mapView: GDMapView) : LocationListener {

    /** Runs on the first location fix, then is dropped. */
    var onLocationChange: (() -> Unit)? = null

    /**
     * Holds only the markers added here, so clearing them leaves other map overlays in place.
     */
    private val storeMarkers = ArrayList<Marker>()

    fun setCenter(location: LocationResponse) {
        // Moves the camera without animation and keeps the current zoom.
        mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(location.latitude, location.longitude)))
    }

    /** Replaces the store markers with one per store. */
    fun showStores(stores: List<RentStoreDataEntity>?) {
        storeMarkers.forEach { it.remove() }
        // A null or empty list just clears the store markers off the map.
        storeMarkers.clear()
        stores?.forEach { store ->
            val marker = mapView.map.addMarker(MarkerOptions().position(LatLng(store.latitude, store.longitude)).title(store.storeName))
            // The store is attached to its marker, so a marker tap can be traced back to the
            // store.
            marker.`object` = store
            storeMarkers.add(marker)
        }
    }

    override fun onLocationChanged(locationResponse: LocationResponse) {
        val callback = onLocationChange ?: return
        // Cleared before centring, so later fixes do nothing; setting a new callback arms the next
        // fix again.
        onLocationChange = null
        setCenter(locationResponse)
        callback.invoke()
    }
}
