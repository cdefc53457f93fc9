/*
 * Keeps the map side of the near-store screen: markers, the selected marker, the riding route and
 * the info window. The constructor registers this controller on the GDMapView for marker clicks,
 * map clicks, info window content and route results. A marker tap swaps the highlighted icon, asks
 * for a route from the current location and forwards the tap. The route result redraws the
 * overlay, stores duration and distance, then opens the info window that getInfoWindow fills from
 * those values. A map tap undoes the selection and notifies mapCallback.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse
import com.dalribex.mebikeapp.map.GDMapView
import com.mmuu.travel.client.R
import screen.ScreenUtils
import app.map.AreaListener
import app.map.InfoWindowAdapter
import app.map.MapClickListener
import app.map.MapOverlayManager
import app.map.MapUtils
import app.map.MarkerClickListener
import app.map.RouteSearchListener
import route.RouteOverlay
import app.util2.AppUtils
import app.navigation.ResourceUtils

/**
 * Map state for the near-shop screen: shop markers, the selected marker,
 * the riding route to it and its info window.
 */
class NearShopMapController(
    view: GDMapView,
    mContext: Activity
) : MapOverlayManager(view, mContext),
    MarkerClickListener,
    MapClickListener,
    InfoWindowAdapter,
    RouteSearchListener {

    /**
     * Markers keyed by store id, filled and cleared by the activity.
     */
    val markerMap: LinkedHashMap<Any?, Marker> = LinkedHashMap()
    /**
     * The highlighted marker, or null when nothing is selected.
     */
    var selectedMarker: Marker? = null
    var routeOverlay: RouteOverlay? = null
    /**
     * Set from the last route result and read by getInfoWindow.
     */
    var durationMinutes: Long = 0
    var distanceMeters: Double = 0.0

    var paddingTop: Int = 0
    var markerClickListener: MarkerClickListener? = null
    var mapCallback: AreaListener? = null

    init {
        view.setOnMarkerClickListener(this)
        view.setOnMapClickListener(this)
        view.setInfoWindowCallback(this)
        view.setOnSearchRouteResultCallback(this)
    }

    override fun onDismiss() {}

    /**
     * Inflates a new view on each call. A ride shorter than 60 seconds gives 0 minutes and is
     * shown as 1. A distance of 2350 is at least 1000, so it is shown as 2.35 with the first
     * suffix; 640 is shown with the second.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val inflate = LayoutInflater.from(this.context).inflate(R.layout.main_wininfo, null as ViewGroup?)
        val timeView = inflate?.findViewById<TextView>(R.id.walkTimeTextView)
        val distanceView = inflate?.findViewById<TextView>(R.id.walkDistanceTextView)
        val iconView = inflate?.findViewById<ImageView>(R.id.iconImageView)
        iconView?.setImageResource(R.mipmap.bicycle_infowindow_icon)
        if (timeView != null) {
            timeView.text = (if (durationMinutes == 0L) 1L else durationMinutes).toString() + "\u5206\u949f"
        }
        if (distanceMeters >= 1000) {
            if (distanceView != null) {
                AppUtils.setTextConcat(ResourceUtils.formatNumber(distanceMeters / 1000), "\u5343\u7c73", distanceView)
            }
        } else if (distanceView != null) {
            AppUtils.setTextConcat(ResourceUtils.formatNumber(distanceMeters), "\u7c73", distanceView)
        }
        return inflate
    }

    /**
     * The previous overlay is removed before the new route is drawn, so only one route shows.
     */
    override fun onRideRouteSearched(errorCode: Int, ridePath: RidePath, start: LatLonPoint, end: LatLonPoint) {
        val overlay = routeOverlay
        overlay?.removeFromMap()
        val drawerMap = mapView.getMap()
        routeOverlay = RouteOverlay(drawerMap, ridePath, start, end)
        routeOverlay?.removeFromMap()
        routeOverlay?.addToMap()
        routeOverlay?.zoomToSpan(0, paddingTop)
        // The duration is in seconds and integer division gives whole minutes, so 330 becomes 5.
        durationMinutes = ridePath.getDuration() / 60
        distanceMeters = ridePath.getDistance().toDouble()
        // Opened last so getInfoWindow reads the values just stored.
        selectedMarker?.showInfoWindow()
    }

    override fun onWalkRouteSearched(errorCode: Int, walkPath: WalkPath, start: LatLonPoint, end: LatLonPoint) {}

    /**
     * Animates the camera to bounds built from the single current location point.
     */
    fun fitCameraToLocation() {
        val build = LatLngBounds.builder().include(ScreenUtils.locationConfig?.latLng).build()
        mapView.getMap()?.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(build, 0, 0, 0, 0))
    }

    override fun onMapClick(latLng: LatLng?) {
        // Taps on the map with no selection are ignored.
        if (selectedMarker != null) {
            mapCallback?.onClearArea()
            routeOverlay?.removeFromMap()
            selectedMarker?.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.shop_site_icon))
            selectedMarker?.hideInfoWindow()
            selectedMarker = null
        }
    }

    override fun onMarkerClick(marker: Marker?) {
        // Markers with no store object are ignored.
        val shop = marker?.`object` as NearShopResponse.DataBean.StoresBean?
            ?: return
        // The previous marker gets its normal icon back before the new one is highlighted.
        selectedMarker?.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.shop_site_icon))
        marker?.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.shop_site_select_icon))
        selectedMarker = marker
        // Relies on a location fix; markers exist only after a load, and a load needs one.
        val current = ScreenUtils.locationConfig!!.latLng!!
        val start = LatLonPoint(current.latitude, current.longitude)
        mapView.searchRoute(4, start, LatLonPoint(shop.latitude, shop.longitude), true)
        // The tap is forwarded right away, while the route result arrives later through
        // onRideRouteSearched.
        markerClickListener?.onMarkerClick(marker)
    }
}
