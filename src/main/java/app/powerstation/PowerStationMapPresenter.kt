/*
 * Draws battery-swap sites as map markers; tapping one highlights it and searches a route from the
 * user's location to it. The route is then drawn with an info window showing time and distance.
 * The constructor registers this object as the map's marker, click, info-window and route-result
 * listener, so the map view drives every callback. onMarkerClick stores selectedMarker and starts
 * the search. onRideRouteSearched stores duration and distance and reopens the marker's info
 * window, and getInfoWindow reads those values. A map click clears the selection, and
 * setMapEventListener passes selecting and clearing on to an outside listener.
 */
package app.powerstation

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import screen.ScreenUtils
import app.map.MapOverlayManager
import app.map.MapUtils
import app.map.AreaListener
import app.map.CameraChangeListener
import app.map.InfoWindowAdapter
import app.map.MapClickListener
import app.map.MarkerClickListener
import app.map.RouteSearchListener
import app.navigation.ResourceUtils
import mapevent.MapEventListener
import route.RouteOverlay
import app.view.ViewUtils

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse
import com.dalribex.mebikeapp.map.GDMapView
import com.mmuu.travel.client.R

import java.util.LinkedHashMap

class PowerStationMapPresenter(view: GDMapView, mContext: Activity) : MapOverlayManager(view, mContext), MarkerClickListener, MapClickListener, InfoWindowAdapter, RouteSearchListener {

    var routeOverlay: RouteOverlay? = null
    /**
     * Width used when styling the route; stays 0 unless set from outside.
     */
    var routeWidth = 0
    var selectedMarker: Marker? = null
    /**
     * Whole minutes of the last ride route, rounded down; read by getInfoWindow.
     */
    var durationMinutes: Long = 0
    var distanceMeters = 0.0
    /**
     * Keyed by site id in insertion order. addSiteMarkers rebuilds it, and showSite looks markers
     * up in it.
     */
    val markerMap = LinkedHashMap<Int, Marker>()
    var markerListener: MarkerClickListener? = null
    var infoCallback: AreaListener? = null

    init {
        view.setOnMarkerClickListener(this)
        view.setOnMapClickListener(this)
        view.setInfoWindowCallback(this)
        view.setOnSearchRouteResultCallback(this)
    }

    override fun onDismiss() {}

    /**
     * Builds a new overlay for this path, renders it, zooms to fit and styles it. Time and
     * distance are recorded before the selected marker's info window is shown, so the window is
     * built from the new values.
     */
    override fun onRideRouteSearched(errorCode: Int, path: RidePath, start: LatLonPoint, end: LatLonPoint) {
        var overlay = routeOverlay
        overlay?.render()
        overlay = RouteOverlay(mapView.map, path, start, end)
        routeOverlay = overlay
        overlay.render()
        overlay = routeOverlay
        overlay?.zoomToFit()
        overlay = routeOverlay
        overlay?.setStyle(0, routeWidth)
        // Integer division rounds seconds down, so 119 s gives 1 minute and 59 s gives 0.
        durationMinutes = path.duration / 60
        distanceMeters = path.distance.toDouble()
        if (selectedMarker != null) {
            selectedMarker?.showInfoWindow()
        }
    }

    /**
     * Inflates a new view on every call from the last route's values. A zero minute count shows as
     * 1, so a 59 s trip reads "1分钟".
     */
    override fun getInfoWindow(marker: Marker): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.main_wininfo, null as ViewGroup?)
        val timeView = view?.findViewById<TextView>(R.id.walkTimeTextView)
        val distView = view?.findViewById<TextView>(R.id.walkDistanceTextView)
        val icon = view?.findViewById<ImageView>(R.id.iconImageView)
        icon?.setImageResource(R.mipmap.bicycle_infowindow_icon)
        timeView?.let { it.text = (if (durationMinutes == 0L) 1L else durationMinutes).toString() + "分钟" }
        // From 1000 m up the distance is passed to formatDistance in kilometres with 千米, so 2500 m
        // is passed as 2.5. Below that it stays in metres with 米.
        if (distanceMeters >= 1000) {
            distView?.let { ViewUtils.setTextConcat(ResourceUtils.formatDistance((distanceMeters / 1000)), "千米", it) }
        } else {
            distView?.let { ViewUtils.setTextConcat(ResourceUtils.formatDistance(distanceMeters), "米", it) }
        }
        return view
    }

    override fun onWalkRouteSearched(errorCode: Int, path: WalkPath, start: LatLonPoint, end: LatLonPoint) {}

    /**
     * Acts only while a site is selected. onClearArea runs before selectedMarker is set to null,
     * because the listener made in setMapEventListener reads selectedMarker.
     */
    override fun onMapClick(lng: LatLng?) {
        if (selectedMarker != null) {
            infoCallback?.onClearArea()
            routeOverlay?.render()
            selectedMarker?.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.battery_site_icon))
            selectedMarker?.hideInfoWindow()
            selectedMarker = null
        }
    }

    /**
     * Markers with no attached object are ignored; addSiteMarkers attaches each site to its
     * marker.
     */
    override fun onMarkerClick(marker: Marker?) {
        val btpositionBean = marker?.getObject()
        btpositionBean?.let {
            btpositionBean as PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean
            // The previous selection gets its normal icon back before the new marker is
            // highlighted.
            selectedMarker?.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.battery_site_icon))
            marker?.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.battery_site_select_icon))
            selectedMarker = marker
            // The user's location must already be known; the !! throws otherwise.
            val latLng = ScreenUtils.location.latLng!!
            val start = LatLonPoint(latLng.latitude, latLng.longitude)
            val end = LatLonPoint(btpositionBean.latitude, btpositionBean.longitude)
            // The result comes back through the route callbacks registered in init.
            this@PowerStationMapPresenter.mapView.searchRoute(4, start, end, true)
            this@PowerStationMapPresenter.markerListener?.let {
                this@PowerStationMapPresenter.markerListener!!.onMarkerClick(marker)
            }
        }
    }

    private var mapPadding = 0
    private var offsetY = 0

    fun setMapPadding(padding: Int) {
        mapPadding = padding
    }

    /**
     * Only y is kept. addSiteMarkers adds it to the third padding argument when it fits the
     * camera.
     */
    fun setMapOffset(x: Int, y: Int) {
        offsetY = y
    }

    /** Shows the user's position once the map has loaded. */
    fun onCreate() {
        mapView.setLocationAble(true)
    }

    /** A selected station goes to onMarkerSelected, a cleared one to onMarkerDeselected. */
    fun setMapEventListener(listener: MapEventListener) {
        markerListener = MarkerClickListener { listener.onMarkerSelected(it) }
        infoCallback = object : AreaListener {
            override fun onClearArea() = listener.onMarkerDeselected(selectedMarker)
        }
    }

    fun setCameraChangeListener(listener: CameraChangeListener) {
        mapView.setOnCameraChangeCallback(listener)
    }

    /** One marker per station, keyed by its id; the map zooms to show the user and every station. */
    fun addSiteMarkers(sites: List<PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean>) {
        // Old markers and the selection are dropped first, so a reload leaves nothing stale. A
        // repeated id keeps only the last marker in markerMap.
        markerMap.values.forEach { it.remove() }
        markerMap.clear()
        selectedMarker = null
        val bounds = LatLngBounds.builder()
        // The user's position is included when known, so the fitted view also shows the user.
        ScreenUtils.location?.latLng?.let { bounds.include(it) }
        for (site in sites) {
            val latLng = LatLng(site.latitude, site.longitude)
            val marker = mapView.addMarker(latLng, R.mipmap.battery_site_icon, true)
            marker.`object` = site
            markerMap[site.id] = marker
            bounds.include(latLng)
        }
        // Skipped when there are no sites, which also avoids building bounds that might hold no
        // point at all.
        if (sites.isNotEmpty()) {
            // Padding 40 and offset 200 give the arguments 40, 40, 240, 40.
            mapView.map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), mapPadding, mapPadding, mapPadding + offsetY, mapPadding))
        }
    }

    /** Selects station [id] as a tap on its marker does. */
    fun showSite(id: Int) {
        // An unknown id does nothing.
        markerMap[id]?.let { onMarkerClick(it) }
    }
}
