/*
 * Draws a rental bike's marker and its operating-area polygon on mapView and moves the camera to
 * show them. Each showArea call first removes the marker and polygon it added the last time, so
 * only the latest pair is on the map. Positions arrive as two-element lists, longitude first, and
 * are swapped into LatLng(latitude, longitude).
 */
package com.dalribex.energy.ui.rent.mirebex

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.dalribex.energy.data.entity.rent.OperateAreaItemData
import com.velnono.common.map.GDMapView

/**
 * Draws the rental bike and the area it may be used in on a map, replacing what it drew before.
 * Locations are [longitude, latitude].
 */
class OperateAreaMap(val mapView: GDMapView) {

    private var bikeMarker: Marker? = null

    private var areaPolygon: Polygon? = null

    fun showArea(bikeLocation: List<Double>?, operateArea: List<OperateAreaItemData>?) {
        val map = mapView.map
        bikeMarker?.remove()
        bikeMarker = null
        areaPolygon?.remove()
        areaPolygon = null
        val points = ArrayList<LatLng>()
        operateArea?.forEach { item ->
            val location = item.location
            if (location != null && location.size == 2) {
                // Points without exactly two values are skipped; e.g. [120.1, 30.2] becomes
                // LatLng(30.2, 120.1).
                points.add(LatLng(location[1], location[0]))
            }
        }
        // Fewer than three points cannot form an area, so no polygon is drawn, but the points
        // still count for the camera.
        if (points.size > 2) {
            areaPolygon = map.addPolygon(
                PolygonOptions().addAll(points).strokeWidth(4f).strokeColor(AREA_STROKE_COLOR).fillColor(AREA_FILL_COLOR)
            )
        }
        if (bikeLocation != null && bikeLocation.size == 2) {
            val latLng = LatLng(bikeLocation[1], bikeLocation[0])
            bikeMarker = map.addMarker(MarkerOptions().position(latLng))
            // Added after the polygon is built, so the bike widens the camera bounds without
            // becoming a vertex.
            points.add(latLng)
        }
        // The camera fits the area and the bike together.
        if (points.size > 1) {
            val builder = LatLngBounds.builder()
            points.forEach { builder.include(it) }
            // 50 is the padding in pixels around the bounds.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50))
        } else if (points.size == 1) {
            // A single point only recentres the camera and keeps the current zoom.
            map.moveCamera(CameraUpdateFactory.changeLatLng(points[0]))
        }
    }

    companion object {
        private const val AREA_STROKE_COLOR = 0xFF26ACFF.toInt()
        private const val AREA_FILL_COLOR = 0x2626ACFF
    }
}
