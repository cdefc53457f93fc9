/*
 * Drives the bike map. It tracks the selected bike marker and puts back the default icon when the
 * selection moves or the map is tapped. It draws the ride route to a bike and builds an info
 * window with the route's time and distance. onRideRouteSearched stores duration and walkDistance
 * before it calls showInfoWindow, and getInfoWindow reads those fields, so the window shows the
 * last route's figures. isLocked blocks both map taps and marker taps. The owner sets the
 * listeners, and each may be null.
 */
package app.bike.nearby

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.map.AreaListener
import app.map.InfoWindowAdapter
import app.map.MapClickListener
import app.map.MapOverlayManager
import app.map.MapUtils
import app.map.MarkerClickListener
import app.map.RouteSearchListener
import app.navigation.ResourceUtils
import mapevent.MapEventListener
import route.RouteOverlay
import app.ui.TextViewUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.map.GDMapView
import com.mmuu.travel.client.R
import java.util.LinkedHashMap

class BikeMapController(view: GDMapView?, context: Context?) : MapOverlayManager(
    view, context
), MarkerClickListener,
    MapClickListener, InfoWindowAdapter, RouteSearchListener {
    /**
     * Receives the clicks that selectMarker forwards, and only for markers whose object is a
     * MarkerBean.
     */
    @JvmField
    var markerClickListener: MarkerClickListener? = null
    /**
     * findMarkerById casts each key to Number and each value to Marker, and it must be set before
     * that call.
     */
    @JvmField
    var markerMap: LinkedHashMap<Any?, Any?>? = null
    /**
     * Replaced on each ride route result and cleared on a map tap.
     */
    @JvmField
    var routeOverlay: RouteOverlay? = null
    /**
     * Told after a ride route has been drawn.
     */
    @JvmField
    var walkRouteView: MapEventListener? = null
    /**
     * While true, onMapClick and onMarkerClick return at once; selectMarker called directly still
     * runs.
     */
    @JvmField
    var isLocked = false

    /**
     * A map tap resets this marker's icon and hides its window but keeps the reference.
     */
    @JvmField
    var selectedMarker: Marker? = null
    /**
     * Whole minutes of the last ride route: 150 seconds gives 2.
     */
    @JvmField
    var duration: Long = 0
    /**
     * Metres of the last ride route; getInfoWindow switches to kilometres at 1000.
     */
    @JvmField
    var walkDistance = 0.0
    /**
     * Passed as the second argument to highlightRoute.
     */
    @JvmField
    var routeIndex = 0
    /**
     * Cleared on a map tap while a marker is selected.
     */
    @JvmField
	var bikeInfoView: AreaListener? = null

    /**
     * Scans in insertion order and returns the first marker whose numeric key matches id. It
     * returns null when none matches and throws if markerMap is null.
     */
    fun findMarkerById(id: Int): Marker? {
        var found: Marker? = null
        for ((key, value) in markerMap!!) {
            if ((key as Number).toInt() == id) {
                found = value as Marker
                break
            }
        }
        return found
    }

    /**
     * Does nothing when no marker has been selected yet.
     */
    override fun onMapClick(lng: LatLng?) {
        if (isLocked) {
            return
        }

        if (selectedMarker != null) {
            bikeInfoView?.onClearArea()
            routeOverlay?.clearRoute()
            selectedMarker!!.setIcon(
                MapUtils.getBitmapDescriptor(
                    R.mipmap.bike_marker_icon
                )
            )
            selectedMarker!!.hideInfoWindow()
        }
    }

    override fun onMarkerClick(marker: Marker?) {
        if (isLocked) {
            return
        }
        selectMarker(marker)
    }

    /**
     * Ignores null markers and markers without a MarkerBean. It resets the previous marker's icon
     * before taking the new one, and sets no icon on the new marker itself.
     */
    fun selectMarker(marker: Marker?) {
        if (marker != null) {
            val mb = marker.getObject()
            if (mb is MarkerBean) {
                val previousMarker = selectedMarker
                if (previousMarker != null && previousMarker != null) {
                    previousMarker.setIcon(
                        MapUtils.getBitmapDescriptor(
                            R.mipmap.bike_marker_icon
                        )
                    )
                }
                selectedMarker = marker
                val listener = markerClickListener
                if (listener != null && listener != null) {
                    listener.onMarkerClick(marker)
                }
            }
        }
    }

    override fun onDismiss() {
    }

    /**
     * Inflates a fresh view on every call. A duration of 0 is shown as 1 minute.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val view = LayoutInflater.from(context).inflate(
            R.layout.main_wininfo, null
        )
        val walkTime = view?.findViewById<TextView?>(R.id.walkTimeTextView)
        val walkDistanceText = view?.findViewById<TextView?>(R.id.walkDistanceTextView)
        val iconImageView = view?.findViewById<ImageView?>(R.id.iconImageView)
        iconImageView?.setImageResource(R.mipmap.bicycle_infowindow_icon)
        if (walkTime != null) {
            walkTime.text = "" + (if (duration == 0L) 1 else duration) + "分钟"
        }
        // 1500 m is formatted as 1.5 with the kilometre unit. 800 m stays in metres.
        if (walkDistance >= 1000) {
            // Without the distance text view, the window still carries the time and icon.
            if (walkDistanceText == null) return view
            TextViewUtils.setTextConcat(
                ResourceUtils.formatDistance(walkDistance / 1000), "千米",
                walkDistanceText
            )
        } else if (walkDistanceText != null) {
            TextViewUtils.setTextConcat(
                ResourceUtils.formatDistance(walkDistance), "米",
                walkDistanceText
            )
        }
        return view
    }

    /**
     * rCode is not read, and route must be non-null or the distance read throws.
     */
    override fun onRideRouteSearched(
        rCode: Int,
        route: RidePath?,
        startPoint: LatLonPoint?,
        endPoint: LatLonPoint?
    ) {
        if (routeOverlay != null) {
            routeOverlay!!.clearRoute()
        }
        // Any older route is cleared before the new overlay replaces it.
        routeOverlay = RouteOverlay(mapView.map, route, startPoint, endPoint)
        routeOverlay!!.clearRoute()
        if (routeOverlay != null) {
            routeOverlay!!.zoomToSpan()
        }
        if (routeOverlay != null) {
            routeOverlay!!.highlightRoute(0, routeIndex)
        }

        val distance = route!!.distance
        // Seconds are turned into whole minutes by integer division.
        duration = route.duration / 60
        walkDistance = distance.toDouble()

        // This runs after duration and walkDistance are stored, so getInfoWindow sees the new
        // route.
        if (selectedMarker != null) {
            selectedMarker!!.showInfoWindow()
        }

        if (walkRouteView != null) {
            walkRouteView!!.onRouteDrawn()
        }
    }

    /**
     * Walk route results are ignored.
     */
    override fun onWalkRouteSearched(
        errorCode: Int,
        path: WalkPath?,
        start: LatLonPoint?,
        end: LatLonPoint?
    ) {
    }
}
