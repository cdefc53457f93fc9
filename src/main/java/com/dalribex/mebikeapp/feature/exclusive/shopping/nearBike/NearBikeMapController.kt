/*
 * Drives the nearby-bike map. It keeps the drawn bike markers by id, tracks one selected marker,
 * draws a ride route with an info window showing time and distance, and reports where the camera
 * settles. Map events come from GDMapView through the listener interfaces registered in init, and
 * the controller passes them on to the optional listener fields the screen sets. A ride-route
 * result flows from onRideRouteSearched into a RouteOverlay, then into walkMinutes and
 * rideDistance, then into the selected marker's info window built by getInfoWindow. suppressClicks
 * silences both click handlers, and camera animation callbacks set cameraFree back to true.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.map.GDMapView
import com.velnono.common.map.LocationConfig
import com.mmuu.travel.client.R
import app.map.AreaListener
import app.map.AreaOverlayManager
import app.map.InfoWindowAdapter
import app.map.MapClickListener
import app.map.MapStableListener
import app.map.MapUtils
import app.map.MarkerClickListener
import app.map.RouteSearchListener
import app.navigation.ResourceUtils
import mapevent.MapEventListener
import route.RouteOverlay
import app.util2.AppUtils

class NearBikeMapController(
    val mapView: GDMapView,
    val context: Activity,
    listenerFlag: Int
) : AreaOverlayManager(mapView, context), MarkerClickListener, MapClickListener,
    InfoWindowAdapter, RouteSearchListener, MapStableListener {

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * controller; onMapStable's delayed report runs there.
     */
    val handler = Handler()

    var lastStableTime = 0L

    /**
     * Drawn markers keyed by an Int id, kept in insertion order; clearMarkers destroys each one
     * and then empties the map.
     */
    val markers = LinkedHashMap<Int, Marker>()

    var centerLatLng: LatLng? = null
    var maxMarkers = 500

    /**
     * Set back to true when the route-clearing or zoomToRoute camera animations end or are
     * cancelled.
     */
    var cameraFree = true

    var selectedMarker: Marker? = null
    var routeOverlay: RouteOverlay? = null

    var routeListener: MapEventListener? = null
    var mapClickListener: AreaListener? = null
    var markerClickListener: MarkerClickListener? = null
    var centerListener: CenterLocationListener? = null

    /**
     * Filled by onRideRouteSearched and read by getInfoWindow, so they keep the last ride route's
     * values until the next result arrives.
     */
    var walkMinutes = 0L
    var rideDistance = 0.0

    var routePadding = 0

    /**
     * While true, both onMarkerClick and onMapClick return at once.
     */
    var suppressClicks = false

    var routeCenter: LatLng? = null

    init {
        mapView.setMapStableCallback(this)

        // The stable callback is always registered. The click, info-window and route-result
        // callbacks are registered only when listenerFlag is positive; with 0 or less, this
        // controller does not hook them to the map.
        if (listenerFlag > 0) {
            mapView.setOnMarkerClickListener(this@NearBikeMapController)
            mapView.setOnMapClickListener(this@NearBikeMapController)
            mapView.setInfoWindowCallback(this@NearBikeMapController)
            mapView.setOnSearchRouteResultCallback(this@NearBikeMapController)
        }
    }

    override fun onMarkerClick(marker: Marker) {
        if (this.suppressClicks) {
            return
        }
        onMarkerSelected(marker)
    }

    override fun onMapClick(latLng: LatLng) {
        if (this.suppressClicks) {
            return
        }
        val marker = selectedMarker

        // This only happens when a marker is selected: the area is cleared, the route removed, and
        // the marker's icon and info window reset. selectedMarker itself stays set.
        if (marker != null) {
            mapClickListener?.onClearArea()
            clearRoute()
            marker.setIcon(
                MapUtils.getBitmapDescriptor(R.mipmap.bike_marker_icon)
            )

            marker.hideInfoWindow()
        }
    }

    override fun onMapStable() {
        // Ignore stable events that arrive within 500 ms of the previous one
        if (System.currentTimeMillis() - lastStableTime < 500) {
            return
        }
        // lastStableTime moves only when an event is handled. With events at 1000, 1300 and 1600
        // ms, the one at 1300 is dropped (300 < 500) and the one at 1600 is handled (600 after
        // 1000).
        lastStableTime = System.currentTimeMillis()
        // The follow-up work runs 100 ms later instead of inline: the settled camera centre is
        // reported to the screen.
        this.handler.postDelayed({
            val config = mapView.centerLocationConfig
            if (config != null) {
                centerListener?.onCenterChanged(config, true)
            }
        }, 100L)
    }

    fun clearMarkers() {
        if (this.markers.isEmpty()) {
            return
        }

        for (y in this.markers.values) {
            y.destroy()
        }
        this.markers.clear()
    }

    /**
     * Without a route this does nothing. Otherwise the overlay is refreshed and dropped, and the
     * camera is recentred on centerLatLng with a 1 ms animation.
     */
    fun clearRoute() {
        val overlay = routeOverlay
        if (overlay == null) {
            return
        }
        overlay.refresh()
        routeOverlay = null
        mapView.map!!.animateCamera(
            CameraUpdateFactory.changeLatLng(centerLatLng), 1L,
            object : AMap.CancelableCallback {
                override fun onCancel() {
                    // Both callbacks check routeOverlay. If onRideRouteSearched has set a new
                    // overlay before they run, the camera is not jumped back and cameraFree is
                    // left alone.
                    if (routeOverlay == null) {
                        mapView.map!!.moveCamera(
                            CameraUpdateFactory.changeLatLng(centerLatLng)
                        )

                        cameraFree = true
                    }
                }

                override fun onFinish() {
                    if (routeOverlay == null) {
                        cameraFree = true
                    }
                }
            })
    }

    /**
     * Scans the entries linearly for the first key equal to markerId. Keys are unique, so this
     * gives the same marker as markers[markerId], or null.
     */
    fun findMarkerById(markerId: Int): Marker? {
        return markers.firstNotNullOfOrNull { (id, marker) ->
            if (id == markerId) marker else null
        }
    }

    /**
     * The bounds hold only centerLatLng, with zero padding on every side, and MapAnimationCallback
     * frees the camera after the 300 ms move.
     */
    fun zoomToRoute() {
        val builder = LatLngBounds.builder()
        builder.include(centerLatLng)

        this.mapView.map?.animateCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                builder.build(),
                0,
                0,
                0,
                0
            ), 300L, MapAnimationCallback(this)
        )
    }

    /** Forgets the selected marker (its icon is left as it is). */
    fun resetSelectedMarker() {
        selectedMarker = null
    }

    /**
     * Markers with null data are ignored, and non-null data must be a MarkerBean or the cast
     * throws. The previous selection gets the default bike icon back before the new marker is
     * stored and handed to markerClickListener.
     */
    fun onMarkerSelected(marker: Marker?) {
        if (marker != null) {
            val data = marker.`object`
            if (data != null) {
                data as MarkerBean
                selectedMarker?.setIcon(MapUtils.getBitmapDescriptor(R.mipmap.bike_marker_icon))
                selectedMarker = marker
                markerClickListener?.onMarkerClick(marker)
            }
        }
    }

    override fun onWalkRouteSearched(errorCode: Int, path: WalkPath, startPoint: LatLonPoint, endPoint: LatLonPoint) {
    }

    override fun onRideRouteSearched(errorCode: Int, path: RidePath, startPoint: LatLonPoint, endPoint: LatLonPoint) {
        // Removes any earlier route first, so that only one RouteOverlay is on the map.
        clearRoute()

        val map = mapView.map

        val icon = BitmapDescriptorFactory.fromResource(R.mipmap.zuobiao_icon)

        routeOverlay = RouteOverlay().apply {
            this.icon = null
            this.map = map
            this.path = path
            this.startPoint = MapUtils.toLatLng(startPoint)
            this.endPoint = MapUtils.toLatLng(endPoint)
            this.icon = icon
            refresh()
            show()
        }

        routeOverlay?.zoomToSpan(0, routePadding)

        // Uses integer division: a 150-second path gives 2, and a 59-second path gives 0, which
        // getInfoWindow then shows as 1.
        walkMinutes = (path.duration / 60)
        rideDistance = path.distance.toDouble()

        // Called after walkMinutes and rideDistance are set, because getInfoWindow builds the
        // window from them.
        selectedMarker?.showInfoWindow()

        if (routeListener != null) {
            routeListener!!.onRouteReady()
        }

    }

    override fun getInfoWindow(marker: Marker): View? {
        // Inflates a new view on every call.
        val view = LayoutInflater.from(this.context).inflate(R.layout.main_wininfo, null)

        val timeTv = view?.findViewById<TextView>(R.id.walkTimeTextView)
        val distanceTv = view?.findViewById<TextView>(R.id.walkDistanceTextView)
        val iconImageView = view?.findViewById<ImageView>(R.id.iconImageView)

        // Time is at least 1 and is followed by the minutes suffix: 0 shows as 1, and 5 shows as
        // 5.
        val time = if ((walkMinutes == 0L)) 1L else walkMinutes
        val distance = rideDistance

        iconImageView?.setImageResource(R.mipmap.bicycle_infowindow_icon)

        timeTv?.text = "$time" + "分钟"

        // From 1000 up, the distance is divided by 1000 and given the kilometre suffix, so 1500
        // becomes formatDistance(1.5). Below 1000, for example 800, it is formatted as metres.
        if (distance >= 1000) {
            if (distanceTv != null) {
                AppUtils.setTextConcat(ResourceUtils.formatDistance(distance / 1000), "千米", distanceTv)
            }
        } else if (distanceTv != null) {
            AppUtils.setTextConcat(ResourceUtils.formatDistance(distance), "米", distanceTv)
        }

        return view
    }

    override fun onDismiss() {
    }

    fun interface CenterLocationListener {
        fun onCenterChanged(config: LocationConfig, isUserAction: Boolean)
    }
}
