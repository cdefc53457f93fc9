/*
 * Thin wrapper that exposes app.bike.nearby.BikeMapController to the nearby-bike screen. Lifecycle
 * calls, selection and locking are forwarded to that controller. Marker drawing is posted to the
 * map view's queue, while camera moves go straight to the AMap instance.
 */
package com.dalribex.mebikeapp.feature.exclusive.nearBike

import android.app.Activity
import androidx.camera.camera2.internal.MultiKindRunnable
import app.bike.nearby.BikeMapController
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.map.GDMapView
import java.util.LinkedHashMap

/**
 * Map side of the nearby-bike screen, built on app.bike.nearby.BikeMapController (bike markers,
 * selection, route info window). While loading/appointing ([setLoading] true) taps are ignored.
 */
class NearBikeMapController(val mapView: GDMapView, activity: Activity) {

    val controller = BikeMapController(mapView, activity).apply {
        // markerMap starts as an empty LinkedHashMap, so markers are kept in the order they were
        // added.
        markerMap = LinkedHashMap()
    }

    private var markerClickListener: BaseMapController.MarkerClickListener? = null
    private var padding = 0f

    fun setMapPadding(padding: Float) {
        this.padding = padding
    }

    fun setMapOffset(x: Int, y: Int) {
    }

    fun initMap() {
        mapView.map.uiSettings.isZoomControlsEnabled = false
    }

    fun setMapEventListener(listener: BaseMapController.MapEventListener) {
        controller.walkRouteView = listener
    }

    fun setCameraChangeListener(listener: BaseMapController.CameraChangeListener) {
    }

    fun setMarkerClickListener(listener: BaseMapController.MarkerClickListener) {
        markerClickListener = listener
        // The controller takes an app.map.MarkerClickListener, so the screen's listener is wrapped
        // in a lambda that passes on the tapped marker.
        controller.markerClickListener = app.map.MarkerClickListener { marker -> listener.onMarkerClick(marker) }
    }

    fun onResume() = controller.onResume()

    fun onPause() = controller.onPause()

    fun onDestroy() = controller.destroy2()

    /** Redraws the bike markers (MultiKindRunnable kind 25 runs on the map thread). */
    fun showMarkers(list: ArrayList<MarkerBean>?) {
        // post queues the redraw on the view's message queue, so it runs after this call returns,
        // not during it.
        mapView.post(MultiKindRunnable(25, controller, list))
    }

    fun clearSelection() {
        controller.onMapClick(null)
    }

    fun setLoading(loading: Boolean) {
        // While isLocked is true taps are ignored. resetAppointment clears the same flag.
        controller.isLocked = loading
    }

    /**
     * findMarkerById is called only when markerMap is non-null; otherwise the result is null.
     */
    fun findMarker(bikeId: Int): Marker? = controller.markerMap?.let { controller.findMarkerById(bikeId) }

    /** Selects the marker (its card is shown through the marker click listener). */
    fun showMarkerCard(marker: Marker) {
        controller.selectMarker(marker)
    }

    /** Draws a bike that is not among the shown markers and centres on it. */
    fun showBikeOnMap(markerBean: MarkerBean) {
        showMarkers(arrayListOf(markerBean))
        // The marker draw is posted but the camera animation starts at once, so the camera can
        // start moving before the marker is on the map.
        mapView.map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(markerBean.latitude, markerBean.longitude)))
    }

    fun resetAppointment() {
        controller.isLocked = false
    }

    /** Centres the map on the selected bike. */
    fun refreshCenter() {
        // Does nothing when no marker is selected.
        val marker = controller.selectedMarker ?: return
        mapView.map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
    }
}
