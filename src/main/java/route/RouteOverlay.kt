/*
 * Builds one line from the start point, every step polyline of a RidePath or WalkPath, and the end
 * point, and draws it on the AMap. Whether the route is drawn is judged from the polyline alone,
 * and render, refresh and clearRoute all flip that state, so calling one of them twice leaves the
 * map as it started. show and addToMap only draw, removeFromMap only removes. The style and
 * z-order calls change a drawn line in place.
 */
package route

import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.Path
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath

/**
 * A riding or walking route drawn on the map: its line from [startPoint] to [endPoint] and an end
 * marker with [icon]. The callers switch it on and off with the same call (render, refresh or
 * clearRoute): a route that is not drawn gets drawn, a drawn one is removed.
 */
class RouteOverlay() {

    var map: AMap? = null
    var path: Path? = null
    /**
     * Filled from the LatLonPoint constructor or set directly; a null end is left out of the line.
     */
    var startPoint: LatLng? = null
    var endPoint: LatLng? = null
    var icon: BitmapDescriptor? = null

    private var lineWidth = 18f
    private var lineColor = Color.parseColor("#26C319")
    private var polyline: Polyline? = null
    private var endMarker: Marker? = null

    constructor(map: AMap?, path: Path?, start: LatLonPoint?, end: LatLonPoint?) : this() {
        this.map = map
        this.path = path
        this.startPoint = start?.let { LatLng(it.latitude, it.longitude) }
        this.endPoint = end?.let { LatLng(it.latitude, it.longitude) }
    }

    private val isShown: Boolean
        get() = polyline != null

    /** The route's points: start, every step's line, end. */
    private fun points(): List<LatLng> {
        val points = ArrayList<LatLng>()
        startPoint?.let { points.add(it) }
        // Other Path types contribute no steps, so the line is just start and end.
        val steps = when (val route = path) {
            is RidePath -> route.steps.map { it.polyline }
            is WalkPath -> route.steps.map { it.polyline }
            else -> emptyList()
        }
        for (line in steps) {
            // Steps with a null polyline add nothing.
            line?.forEach { points.add(LatLng(it.latitude, it.longitude)) }
        }
        endPoint?.let { points.add(it) }
        return points
    }

    /** Draws the route if it is not drawn, else removes it. */
    fun render() {
        if (isShown) remove() else show()
    }

    fun refresh() = render()

    fun clearRoute() = render()

    /** Draws the route (once). */
    fun show() {
        val target = map ?: return
        // A second call while drawn is ignored, so the line is never drawn twice.
        if (isShown) return
        polyline = target.addPolyline(PolylineOptions().addAll(points()).width(lineWidth).color(lineColor))
        val end = endPoint
        // The end marker needs both endPoint and icon; without either, only the line appears.
        if (end != null && icon != null) {
            endMarker = target.addMarker(MarkerOptions().position(end).icon(icon))
        }
    }

    fun addToMap() = show()

    fun removeFromMap() = remove()

    private fun remove() {
        polyline?.remove()
        polyline = null
        endMarker?.remove()
        endMarker = null
    }

    /** [type] 0 is the riding style; [width] is the line width in pixels. */
    fun setStyle(type: Int, width: Float) {
        lineWidth = width
        // A drawn line changes width at once; otherwise the width applies to the next show.
        polyline?.width = width
    }

    fun setStyle(type: Int, width: Int) = setStyle(type, width.toFloat())

    /** Puts the route's line above the other lines on the map. */
    fun highlightRoute(type: Int, index: Int) {
        // Example: index 0 gives zIndex 1, index 2 gives zIndex 3.
        polyline?.zIndex = (index + 1).toFloat()
    }

    /**
     * Default framing uses 100 pixels of padding.
     */
    fun zoomToSpan() = zoomToSpan(0, 100)

    fun zoomToFit() = zoomToSpan()

    /** Moves the camera so the whole route shows with [padding] pixels around it. */
    fun zoomToSpan(type: Int, padding: Int) {
        val target = map ?: return
        val points = points()
        // With no points there are no bounds to frame, so the camera stays where it is.
        if (points.isEmpty()) return
        val builder = LatLngBounds.Builder()
        points.forEach { builder.include(it) }
        target.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
    }
}
