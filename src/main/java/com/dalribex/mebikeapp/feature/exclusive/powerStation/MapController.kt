package com.dalribex.mebikeapp.feature.exclusive.powerStation

import android.app.Activity
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean
import com.dalribex.mebikeapp.map.GDMapView
import com.mmuu.travel.client.R
import app.map.CameraChangeListener
import app.map.MapClickListener
import app.map.MapOverlayManager
import app.map.MapUtils
import app.map.MarkerClickListener
import mapevent.MapEventListener
import screen.ScreenUtils

/**
 * Map state of the power-station screen: one marker per station keyed by station id, the selected
 * marker, and the map padding/offset used when zooming to the stations.
 */
class MapController(view: GDMapView, mContext: Activity) : MapOverlayManager(view, mContext),
    MarkerClickListener, MapClickListener {

    /**
     * Station markers keyed by station id, in insertion order.
     */
    val markerMap: LinkedHashMap<Int, Marker> = LinkedHashMap()
    var selectedMarker: Marker? = null
    private var mapPadding = 0
    private var offsetX = 0
    private var offsetY = 0
    private var mapEventListener: MapEventListener? = null
    private var cameraChangeListener: CameraChangeListener? = null

    init {
        view.setOnMarkerClickListener(this)
        view.setOnMapClickListener(this)
    }

    fun setMapPadding(padding: Int) {
        mapPadding = padding
    }

    fun setMapOffset(x: Int, y: Int) {
        offsetX = x
        offsetY = y
    }

    fun setMapEventListener(listener: MapEventListener?) {
        mapEventListener = listener
    }

    fun setCameraChangeListener(listener: CameraChangeListener?) {
        cameraChangeListener = listener
        mapView.setOnCameraChangeCallback { position: CameraPosition? -> cameraChangeListener?.onCameraChange(position) }
    }

    /** Shows the user's position when the map starts. */
    fun onCreate() {
        mapView.setLocationAble(true)
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    /**
     * Replaces the station markers and zooms so the user and every station are visible.
     */
    fun addSiteMarkers(sites: List<BatteryReplaceSiteVoListBean>) {
        for (marker in markerMap.values) {
            marker.remove()
        }
        markerMap.clear()
        selectedMarker = null
        val bounds = LatLngBounds.builder()
        ScreenUtils.locationConfig?.latLng?.let { bounds.include(it) }
        for (site in sites) {
            val latLng = LatLng(site.latitude, site.longitude)
            val marker = mapView.addMarker(latLng, R.mipmap.power_station_icon, false)
            marker.`object` = site
            markerMap[site.id] = marker
            bounds.include(latLng)
        }
        if (sites.isNotEmpty()) {
            mapView.getMap()?.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), mapPadding, mapPadding, mapPadding + offsetY, mapPadding)
            )
        }
    }

    /** Selects the marker of station [id], as a tap on it would. */
    fun showSite(id: Int) {
        markerMap[id]?.let { onMarkerClick(it) }
    }

    override fun onMarkerClick(marker: Marker?) {
        if (marker?.`object` !is BatteryReplaceSiteVoListBean) return
        selectedMarker?.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.power_station_icon))
        marker.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.power_station_select_icon))
        selectedMarker = marker
        mapView.getMap()?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        mapEventListener?.onMarkerSelected(marker)
    }

    override fun onMapClick(latLng: LatLng?) {
        val marker = selectedMarker ?: return
        marker.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.power_station_icon))
        selectedMarker = null
        mapEventListener?.onMarkerDeselected(marker)
    }
}
