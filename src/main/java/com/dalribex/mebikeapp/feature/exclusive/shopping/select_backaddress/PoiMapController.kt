/*
 * Connects the address-picker map to the user's session and to POI search. initMap registers for
 * camera events and centres the map on the saved camera or the current location. Each settled
 * camera move is passed as a LocationConfig to the activity when it implements
 * CameraChangeListener. searchPois queries around a point and hands the results to the registered
 * listener. initMap must run before camera events can arrive, and onDestroy unregisters before
 * releasing the overlays.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.app.Activity
import app.map.MapOverlayManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.dalribex.mebikeapp.data.UserSession
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.contract.CameraChangeListener
import com.dalribex.mebikeapp.map.GDMapView
import com.velnono.common.map.LocationConfig

/**
 * Map of the address picker: reports settled camera positions, searches the points of interest
 * around a position (AMap POI search, 1 km) and draws the service areas.
 */
class PoiMapController(view: GDMapView, private val activity: Activity) : MapOverlayManager(view, activity),
    AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    /** Receives the points found around the camera. */
    interface PoiResultListener {
        fun showPoiList(markerBeanList: ArrayList<PoiItem>)
    }

    private var poiResultListener: PoiResultListener? = null

    fun initMap() {
        mapView.map.addOnCameraChangeListener(this)
        // Prefers the saved camera position over the current location; with neither, the camera
        // stays where the map starts.
        val start = UserSession.cameraPosition?.latLng ?: UserSession.currentLocation?.latLng
        if (start != null) {
            // The zoom is always 16, whatever zoom the saved camera had.
            mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 16f))
        }
    }

    fun setOffset(x: Int, y: Int) {
    }

    fun setPoiResultListener(listener: PoiResultListener) {
        poiResultListener = listener
    }

    fun moveToMyLocation() {
        // Without a known location the call does nothing.
        val here = UserSession.currentLocation?.latLng ?: return
        mapView.map.animateCamera(CameraUpdateFactory.newLatLng(here))
    }

    override fun onDestroy() {
        mapView.map.removeOnCameraChangeListener(this)
        destroy2()
    }

    /** Searches the points around [config] (the camera position), or the map centre. */
    fun searchPois(config: LocationConfig?) {
        // Falls back to the map centre when no position is given; with neither, no search is made.
        val center = config?.latLng ?: mapView.map.cameraPosition?.target ?: return
        try {
            val query = PoiSearch.Query("", "", "")
            // Only the first page is requested, at most 20 points, within 1000 m of the centre.
            query.pageSize = 20
            query.pageNum = 0
            val search = PoiSearch(activity, query)
            search.bound = PoiSearch.SearchBound(LatLonPoint(center.latitude, center.longitude), 1000)
            search.setOnPoiSearchListener(this)
            search.searchPOIAsyn()
        } catch (e: Exception) {
            // The search SDK throws when privacy consent or the key is missing; the list stays as is.
        }
    }

    fun drawAreaOutlines(list: MutableList<AreaResponse.DataBean.AreaVosBean>?, id: Int) {
        clearOperationOverlays()
        if (list != null) drawOperationAreas(list)
    }

    fun drawAreaLabels(list: MutableList<AreaResponse.DataBean.AreaVosBean>?, id: Int) {
    }

    override fun onCameraChange(position: CameraPosition?) {
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        val target: LatLng = position?.target ?: return
        // Events are ignored when the host activity is not a CameraChangeListener.
        val listener = activity as? CameraChangeListener ?: return
        val config = LocationConfig()
        config.latLng = target
        listener.onCameraChanged(config)
    }

    override fun onPoiSearched(result: PoiResult?, code: Int) {
        // A null result or POI list leaves the shown list unchanged; the results are copied into a
        // new ArrayList for the listener.
        val items = result?.pois ?: return
        poiResultListener?.showPoiList(ArrayList(items))
    }

    override fun onPoiItemSearched(item: PoiItem?, code: Int) {
    }
}
