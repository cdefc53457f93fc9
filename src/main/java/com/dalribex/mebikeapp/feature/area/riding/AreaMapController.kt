/*
 * Draws on a GDMapView for the riding-area page. Areas become polygons recorded in operationAreas,
 * and search results become markers kept in a private list, so the clear functions remove exactly
 * what was added. The init block listens for finished camera moves. While mapIdle is true, it
 * hands the registry's cached areas to onZoomChanged with filter 0 and then calls onCenterChanged.
 * onResume, onPause and release forward the map view's lifecycle, and release first removes every
 * polygon and marker, so nothing may be drawn after it.
 */
package com.dalribex.mebikeapp.feature.area.riding

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.map.CameraChangeFinishListener
import app.navigation.ResourceUtils
import app.region.OrderStatusRegistry
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.data.response.area.AreaListResponse
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.map.GDMapView
import com.mmuu.travel.client.R

/**
 * Map side of the riding-area page (RidingAreaFragment): draws the riding areas as polygons
 * (kept in [operationAreas] as AreaListResponse entries) and the searched return points as
 * markers, and reports the end of camera moves to [callback].
 */
class AreaMapController(@JvmField val mapView: GDMapView, private val fragmentManager: FragmentManager) {

    /** What the page hears from the map. */
    interface AreaMapCallback {
        fun onPause2()
        fun onBikeListLoaded(bikes: List<*>)
        /** [zoom] is an operationId filter (0 or less shows every area), [zoomType] the cached areas. */
        fun onZoomChanged(zoom: Int, zoomType: List<*>)
        fun onAreaListLoaded(areas: List<AreaResponse.DataBean.AreaVosBean>)
        fun onWelleLorLoaded(areas: List<WelleLorResponse.DataBean.AreaVosBean>)
        fun onSearchResult(responseList: List<SearchReturnAreaListResponse>)
        fun onMapReady()
        fun onLoadAreas(tag: Int, areas: List<*>)
        /** The camera stopped on a new centre. */
        fun onCenterChanged()
    }

    var callback: AreaMapCallback? = null
    var center: LatLng? = null
    var status = 0
    /** False while a camera animation started by the page runs. */
    var mapIdle = true
    /** 1 when the area polygons were last shown, 2 when hidden (see RidingAreaFragment.onZoomChanged). */
    var zoomLevel = 0
    /** AreaListResponse entries, one per drawn area polygon. */
    val operationAreas = ArrayList<Any?>()
    /**
     * Holds the markers added by drawSearchResults so that clearMarkers can take them off the map.
     */
    private val markers = ArrayList<Marker>()

    val context: Context
        get() = mapView.context

    init {
        mapView.setOnCameraChangeFinishCallback(CameraChangeFinishListener { _ ->
            if (mapIdle) {
                // A null cached list becomes an empty one, so the callback never receives null.
                callback?.onZoomChanged(0, OrderStatusRegistry.getInstance(context).getAreaList() ?: emptyList<Any>())
                callback?.onCenterChanged()
            }
        })
    }

    /** Draws the areas that have locations; with a positive [zoom] only the matching operationId is visible. */
    fun drawOperationAreas(zoom: Int, areas: List<AreaResponse.DataBean.AreaVosBean>?) {
        areas ?: return
        for (area in areas) {
            // Areas with no region locations, or none with a usable point, are skipped and get no
            // operationAreas entry.
            val regions = area.regionLocations ?: continue
            val points = regions.mapNotNull { region ->
                val location = region.location
                // Each location is read as [longitude, latitude], so the indices are swapped for
                // LatLng: for example, [120.1, 30.2] becomes LatLng(30.2, 120.1). Locations with
                // fewer than two values are dropped.
                if (location != null && location.size >= 2) LatLng(location[1], location[0]) else null
            }
            if (points.isEmpty()) continue
            val polygon = mapView.addPolygon(points, 6, ResourceUtils.getColor(R.color.color_C7C7C7_40),
                ResourceUtils.getColor(R.color.color_FFAD52_30))
            // With zoom 0 or less every polygon shows. With zoom 12 only areas whose operateAreaId
            // is 12 are visible; the others are drawn but hidden.
            polygon.isVisible = zoom <= 0 || area.operateAreaId == zoom
            // The entry keeps both ids with the polygon, so clearAreas can later remove it from
            // the map.
            operationAreas.add(AreaListResponse(area.operateAreaId, area.areaId, polygon))
        }
    }

    /** Replaces the drawn areas with [areas]. */
    fun drawAreas(areas: List<AreaResponse.DataBean.AreaVosBean>) {
        // Clearing first keeps one entry per drawn polygon, so repeated loads do not stack
        // polygons.
        clearAreas()
        drawOperationAreas(0, areas)
        // Set after drawing, however many areas actually had locations.
        zoomLevel = 1
    }

    /** Marks each searched return point at its centre. */
    fun drawSearchResults(results: List<SearchReturnAreaListResponse>) {
        // Earlier markers are removed first, so only the latest search is marked.
        clearMarkers()
        for (result in results) {
            val centre = result.centerLocation ?: continue
            // Centres with fewer than two values are skipped, and the same longitude-first order
            // as the area points applies.
            if (centre.size < 2) continue
            markers.add(mapView.addMarker(LatLng(centre[1], centre[0]), R.mipmap.icon_forbid_return_marker, false))
        }
    }

    /**
     * Counts only the markers added by drawSearchResults.
     */
    fun hasBikeMarkers(): Boolean = markers.isNotEmpty()

    /** The areas in [areas] are drawn when none are drawn yet. */
    fun onMapZoomedForBikes(zoom: Int, areas: List<*>?) {
        // Nothing happens once any area is drawn, so a repeat call cannot duplicate polygons.
        // Entries that are not area beans are filtered out.
        if (operationAreas.isEmpty()) {
            drawOperationAreas(zoom, areas?.filterIsInstance<AreaResponse.DataBean.AreaVosBean>())
        }
    }

    fun onCameraUpdate(position: CameraPosition?, tag: Int) {
        // A null position leaves the last known centre in place.
        if (position != null) center = position.target
    }

    fun renderBikes(tag: Int, areas: List<*>) {
        // tag is used as the operationId filter of drawOperationAreas.
        onMapZoomedForBikes(tag, areas)
    }

    /** Forgets the drawn state before the page moves to a picked place. */
    fun resetState() {
        // zoomLevel 0 records neither the shown nor the hidden state. The polygons stay, and only
        // the markers are removed.
        zoomLevel = 0
        clearMarkers()
    }

    fun onResume() {
        mapView.onResume()
    }

    fun onPause() {
        mapView.onPause()
    }

    fun release() {
        clearAreas()
        clearMarkers()
        // Polygons and markers are removed while their map still exists, before the map view is
        // destroyed.
        mapView.onDestroy()
    }

    private fun clearAreas() {
        for (entry in operationAreas) {
            (entry as? AreaListResponse)?.polygon?.remove()
        }
        operationAreas.clear()
    }

    private fun clearMarkers() {
        for (marker in markers) marker.remove()
        markers.clear()
    }
}
