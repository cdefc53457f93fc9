/*
 * Holds the shapes of one walking route so they can be removed together. The caller sets map and
 * walkPath, calls initPolylineOptions, adds the line from polylineOptions to the map and stores it
 * in polylines; the marker methods add their markers to markers themselves. removeFromMap empties
 * both lists, and zoomToSpan frames the ends and every step point.
 */
package routeoverlay

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.route.WalkPath
import com.amap.api.services.route.WalkStep

/**
 * A walking route on the map: a textured line through [polylineOptions] from [startPoint] to
 * [endPoint], an optional marker at each step ([pointIconRes]) and markers at both ends. The caller
 * fills the line and adds it to [map]; the overlay keeps every shape so removeFromMap can take them
 * all off again.
 */
class WalkRouteOverlay {

    /**
     * Must be set before any marker method runs; only zoomToSpan checks that it is.
     */
    lateinit var map: AMap
    lateinit var walkPath: WalkPath
    var startPoint: LatLng? = null
    var endPoint: LatLng? = null

    /** Marker of the route's end (the selected bike); it is not removed with the route. */
    var overlayMarker: Marker? = null

    /** Icon of the step markers, 0 for none. */
    var pointIconRes: Int = 0

    /** Texture of the route line, 0 for a plain line. */
    var routeIconRes: Int = 0

    var polylineOptions: PolylineOptions = PolylineOptions()
    /**
     * Only the caller adds to this list; removeFromMap removes and clears it.
     */
    val polylines = ArrayList<Polyline>()
    val markers = ArrayList<Marker>()

    fun initPolylineOptions() {
        // Replaces any earlier options, so set routeIconRes first.
        val options = PolylineOptions().width(ROUTE_WIDTH).setDottedLine(false)
        if (routeIconRes != 0) {
            options.setCustomTexture(BitmapDescriptorFactory.fromResource(routeIconRes)).setUseTexture(true)
        }
        polylineOptions = options
    }

    /** A marker at the start of the step, titled with its instruction. */
    fun addWalkStationMarker(step: WalkStep, latLng: LatLng) {
        if (pointIconRes == 0) return
        val marker = map.addMarker(
            MarkerOptions().position(latLng).title(step.instruction).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(pointIconRes))
        ) ?: return
        // A null from addMarker is skipped, so markers only holds shapes that exist on the map.
        markers.add(marker)
    }

    /** Markers at both ends of the route, in the step marker's icon. */
    fun addStartAndEndMarker() {
        if (pointIconRes == 0) return
        for (point in listOf(startPoint, endPoint)) {
            // A missing end is skipped while the other end is still marked.
            point ?: continue
            val marker = map.addMarker(
                MarkerOptions().position(point).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(pointIconRes))
            ) ?: continue
            markers.add(marker)
        }
    }

    fun removeFromMap() {
        // overlayMarker is not in markers, so it stays on the map.
        for (polyline in polylines) polyline.remove()
        polylines.clear()
        for (marker in markers) marker.remove()
        markers.clear()
    }

    /**
     * Frames the whole route: sidePadding pixels left and right, bottomPadding below, so a panel
     * over the map does not hide it.
     */
    fun zoomToSpan(sidePadding: Int, bottomPadding: Int) {
        if (!::map.isInitialized) return
        val target = map
        val builder = LatLngBounds.Builder()
        // Counts included points so an empty builder is never built.
        var count = 0
        startPoint?.let { builder.include(it); count++ }
        endPoint?.let { builder.include(it); count++ }
        // Every step point joins the bounds, so detours away from the straight line stay in view.
        if (::walkPath.isInitialized) walkPath.steps?.forEach { step ->
            step.polyline?.forEach { builder.include(LatLng(it.latitude, it.longitude)); count++ }
        }
        if (count == 0) return
        // AMap takes left, right, top and bottom padding: sidePadding 40 and bottomPadding 500
        // leave 40 pixels on three sides and 500 below.
        target.animateCamera(
            CameraUpdateFactory.newLatLngBoundsRect(builder.build(), sidePadding, sidePadding, sidePadding, bottomPadding)
        )
    }

    companion object {
        const val ROUTE_WIDTH = 18f
    }
}
