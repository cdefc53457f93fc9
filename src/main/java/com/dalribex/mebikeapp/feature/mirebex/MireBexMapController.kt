/*
 * Drives an AMap view for a bike screen: it shows the bike marker and its info window, draws
 * operation areas, a forbidden area and ride routes as polygons and textured polylines, and fits
 * the camera to them. The constructor registers this one object as the map view's route, marker,
 * info window, click, stable and camera-finish callback, so map events come back into the override
 * methods here. Drawn overlays and their points are kept in fields, so later calls can remove them
 * or fit the camera to them. Center searches in onMapStable stay off until cameraReady is set by
 * the bike camera move in showBikeLocation, which also seeds lastSearchCenter for the distance
 * check.
 */
package com.dalribex.mebikeapp.feature.mirebex

import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.map.AreaOverlayManager
import app.map.CameraChangeFinishListener
import app.map.InfoWindowAdapter
import app.map.MapClickListener
import app.map.MapStableListener
import app.map.MarkerClickListener
import app.map.RouteSearchListener
import app.navigation.ResourceUtils
import app.util.CommonUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse.DataBean.AreaVosBean
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse.DataBean.AreaVosBean.RegionLocationsBean
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexDataListener
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexViewModel
import com.dalribex.mebikeapp.map.GDMapView
import com.velnono.common.map.LocationConfig
import com.mmuu.travel.client.R
import route.RouteOverlay

class MireBexMapController(view: GDMapView) : AreaOverlayManager(view), RouteSearchListener, MarkerClickListener,
    InfoWindowAdapter, MapClickListener, MapStableListener, CameraChangeFinishListener {

    /**
     * The route overlay now on the map; onRideRouteSearched removes it before drawing the next
     * one, so at most one ride route is shown.
     */
    var rideRoute: RouteOverlay? = null
    /**
     * Top and bottom padding passed to every bounds fit in the zoom methods, next to a fixed 100
     * on the left and right.
     */
    var paddingTop = 0
    var paddingBottom = 0
    //地图移动动画是否完成
    var cameraReady = false
    /**
     * Read by getInfoWindow; showBikeLocation sets this text and the success flag just before
     * showInfoWindow, so the window renders the new values.
     */
    var infoWindowText: String? = null
    var infoWindowSuccess = false
    var introduceView: TextView? = null
    var iconView: ImageView? = null
    /**
     * Inflated once in getInfoWindow and reused by every later call.
     */
    var infoWindowView: View? = null

    //运营区域维护的多边形
    var operationPolygons2: ArrayList<Polygon>? = null
    var operationPolylines2: ArrayList<Polyline>? = null
    /**
     * Closed rings of all drawn operation areas; clearOperationOverlays empties the list.
     */
    var operationPoints: ArrayList<LatLng>? = null
    /**
     * Time of the last accepted onMapStable call, used to drop calls that come less than 500 ms
     * apart.
     */
    var lastMapStableTime = 0L
    /**
     * Set in init with Handler(), which binds to the Looper of the thread that builds this object;
     * onMapStable posts its delayed check here.
     */
    val handler: Handler
    var centerLocation: LocationConfig? = null
    //记录上次搜索的中心点
    var lastSearchCenter: LatLng? = null
    /**
     * Center after the latest camera move, measured against lastSearchCenter in onMapStable.
     */
    var currentCenter: LatLng? = null
    var centerListener: CenterLocationListener? = null
    /**
     * onCameraChangeFinish casts this to MireBexDataListener, so any object set here must also
     * implement that type.
     */
    var zoomListener: MireBexMapListener? = null
    var bikeMarker: Marker? = null
    /** Short power supply areas drawn on the map; cleared when the bike is back in a normal area. */
    var shortPowerAreaList: ArrayList<Polygon>? = null
    /** False while the bike is outside the normal area, so the camera is not moved to the bike. */
    var moveCameraEnabled = true

    override fun onWalkRouteSearched(errorCode: Int, path: WalkPath, start: LatLonPoint, end: LatLonPoint) {

    }

    override fun onRideRouteSearched(errorCode: Int, path: RidePath, start: LatLonPoint, end: LatLonPoint) {
        rideRoute?.let {
            // the route is drawn while it is kept, so the toggle takes it off the map
            it.clearRoute()
            rideRoute = null
        }
        // The new route starts at the start point and ends at the end point of the search result,
        // and show puts it on the map at once.
        rideRoute = RouteOverlay(mapView.map, path, start, end)
        rideRoute?.apply {
            show()
        }
    }


    override fun onMarkerClick(marker: Marker?) {
        if (marker == null) {
            return
        }
        // Only markers that carry a MarkerBean as their object start a route search; any other
        // marker is ignored.
        val tag = marker.`object` as MarkerBean?
        if (tag == null)
            return
        // Needs showBikeLocation to have run first, because the route starts at the bike.
        val bikeLatLng = bikeLocation!!
        val start = LatLonPoint(bikeLatLng.latitude, bikeLatLng.longitude)
        val end = LatLonPoint(tag.latitude, tag.longitude)
        // The result is delivered to this object, which init registered as the route search
        // callback.
        mapView.searchRoute(
            4,
            start,
            end,
            true
        )
    }

    var bikeLocation: LatLng? = null
    init {
        mapView.setOnSearchRouteResultCallback(this)
        mapView.setOnMarkerClickListener(this)
        mapView.setInfoWindowCallback(this)
        mapView.setOnMapClickListener(this)
        mapView.setMapStableCallback(this)
        mapView.setOnCameraChangeFinishCallback(this)
        handler = Handler()
        // Starts the map at zoom 18; a failure is printed and ignored so that construction still
        // finishes.
        try {
            mapView.map.animateCamera(
                CameraUpdateFactory.zoomTo(18f)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Stays false so that onMapStable runs no center search until the camera move in
        // showBikeLocation ends.
        cameraReady = false
    }

    var forbiddenPolygon: Polygon? = null
    var forbiddenPolyline: Polyline? = null
    var forbiddenPoints: ArrayList<LatLng>? = null

    fun drawForbiddenArea(list: List<OrderDetailsResponse.DataBean.RegionLocation>?) {
        // With a non-empty list and a border already drawn, the old drawing is kept; an empty or
        // null list falls through and only clears the area.
        if (!CommonUtils.isCollectionEmpty(list) && forbiddenPolyline != null)
            return
        forbiddenPolygon?.remove()
        forbiddenPolygon = null
        forbiddenPolyline?.remove()
        forbiddenPolyline = null
        if (forbiddenPoints == null)
            forbiddenPoints = arrayListOf()
        else
            forbiddenPoints?.clear()
        if (CommonUtils.isCollectionEmpty(list))
            return
        list?.let {
            for (i in 0 until it.size) {
                if (it[i].location.size < 2) continue
                // Each location is read as [longitude, latitude], so index 1 is the latitude;
                // entries with fewer than two values are skipped.
                val latLng = LatLng(it[i].location[1], it[i].location[0])
                forbiddenPoints?.add(latLng)
            }
        }
        if (CommonUtils.isCollectionEmpty(forbiddenPoints)) {
            return
        }
        forbiddenPoints?.let {
            //首尾相连闭合区域
            it.add(LatLng(it[0].latitude, it[0].longitude))
            // The stroke is fully transparent, so the textured polyline forms the visible edge;
            // both the polygon and the polyline get the closed list.
            val strokeColor: Int = Color.parseColor("#00000000")
            val fillColor = ResourceUtils.getColor(R.color.color_C7C7C7_40)
            forbiddenPolygon = mapView.addPolygon(it, 22, strokeColor, fillColor)
            forbiddenPolyline = mapView.addTexturePolyline(R.mipmap.forbidden_return_line, 22, it)
        }
    }

    /**
     * Draws only once: while operationPolygons2 holds polygons, a new list is ignored until
     * clearOperationOverlays empties it. Each area becomes one filled polygon and one textured
     * border, and its points are read as [longitude, latitude].
     */
    fun drawOperationAreas2(list: List<AreaVosBean>) {
        if (!CommonUtils.isCollectionEmpty(operationPolygons2)) {
            return
        }
        try {
            if (operationPolygons2 == null)
                operationPolygons2 = arrayListOf()
            else {
                for (polygon: Polygon in operationPolygons2!!) {
                    polygon.remove()
                }
                operationPolygons2?.clear()
            }
            if (operationPolylines2 == null)
                operationPolylines2 = arrayListOf()
            else {
                for (polyline: Polyline in operationPolylines2!!) {
                    polyline.remove()
                }
                operationPolylines2?.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        operationPoints = arrayListOf()
        val pointsNotClose = arrayListOf<LatLng>()
        for (areaVosBean: AreaVosBean in list) {
            if (CommonUtils.isCollectionEmpty(areaVosBean.regionLocations))
                continue
            // pointsNotClose is reused for every area, so it is cleared before each one.
            pointsNotClose.clear()

            for (regionLocation: RegionLocationsBean in areaVosBean.regionLocations) {
                if (CommonUtils.isCollectionEmpty(regionLocation.location) || regionLocation.location.size < 2) continue
                pointsNotClose.add(LatLng(regionLocation.location[1], regionLocation.location[0]))
            }

            if (!CommonUtils.isCollectionEmpty(pointsNotClose)) {
                // operationPoints gathers every area's closed ring, and zoomToWelleLor fits
                // the camera to all of them. The polyline gets the open point list.
                operationPoints?.addAll(pointsNotClose)
                operationPoints?.add(pointsNotClose[0])
                val strokeColor: Int = Color.parseColor("#00000000")
                val fillColor = ResourceUtils.getColor(R.color.color_FFAD52_30)
                // The copy takes the closing point, which keeps pointsNotClose open for the
                // polyline. Example: points A, B, C give the polygon A, B, C, A, the polyline A,
                // B, C, and operationPoints gains A, B, C, A.
                operationPolygons2?.add(mapView.addPolygon(ArrayList(pointsNotClose).apply { add(pointsNotClose[0]) }, 22, strokeColor, fillColor))
                operationPolylines2?.add(mapView.addTexturePolyline(R.mipmap.operation_line, 22, pointsNotClose))
            }
        }
    }

    /**
     * Animates to a new center only; the zoom is not changed.
     */
    fun moveCameraTo(centerLatitude: Double, centerLongitud: Double) {
        val latLng = LatLng(centerLatitude, centerLongitud)
        mapView.map.animateCamera(
            CameraUpdateFactory.changeLatLng(latLng)
        )
    }

    /**
     * Stores the bike position, moves the camera to it when needed, and creates or moves the bike
     * marker with a fresh info window.
     */
    fun showBikeLocation(latitude: Double, longitude: Double, zoom: Boolean, text: String?, success: Boolean) {
        bikeLocation = LatLng(latitude, longitude)
        // The camera moves only on the first call or when zoom is true, over 300 ms; cameraReady
        // stays false until the move ends.
        if (bikeMarker == null || zoom) {
            cameraReady = false
            mapView.map.animateCamera(
                CameraUpdateFactory.newLatLng(bikeLocation),
                300,
                object : AMap.CancelableCallback {
                    override fun onFinish() {
                        // On a finished move the bike point becomes both the current and the last
                        // search center, so the next search waits for the map to move a full
                        // searchRadius away.
                        currentCenter = LatLng(latitude, longitude)
                        lastSearchCenter = currentCenter
                        cameraReady = true
                    }

                    override fun onCancel() {
                        // A cancelled move also ends the wait, so searches resume.
                        // lastSearchCenter is only seeded when unset, so the distance check always
                        // has a start point.
                        if (lastSearchCenter == null) lastSearchCenter = LatLng(latitude, longitude)
                        cameraReady = true
                    }
                })

        }
        if (bikeMarker == null || bikeMarker?.isRemoved == true) {
            // A new marker is made when there is none or the old one was removed from the map.
            bikeMarker = mapView.addMarker(bikeLocation!!, R.mipmap.bike_location, true)
            mapView.sensorHelper.marker = bikeMarker
            infoWindowText = text
            infoWindowSuccess = success
            bikeMarker?.showInfoWindow()
        } else {
            bikeMarker?.let {
                // The existing marker is moved and raised above the other markers, and its window
                // is shown again with the new text.
                it.position = bikeLocation
                it.setToTop()
                infoWindowText = text
                infoWindowSuccess = success
                it.showInfoWindow()
            }
        }
    }

    fun zoomToWelleLor() {
        // Fits the camera to the bike plus every operation ring; it does nothing until
        // drawOperationAreas2 has stored points.
        if (CommonUtils.isCollectionEmpty(operationPoints)) return
        val boundsBuilder = LatLngBounds.builder()
        boundsBuilder.include(bikeLocation)
        for (point: LatLng in operationPoints!!) {
            boundsBuilder.include(point)
        }
        mapView.map.animateCamera(
            CameraUpdateFactory
                .newLatLngBoundsRect(boundsBuilder.build(), 100, 100, paddingTop, paddingBottom)
        )
    }

    fun zoomToForbiddenAreaById(forbiddenAreaId: Int) {
        // A null forbiddenAreas ends the call, and only ForbiddenAreaLatLng entries are searched.
        val forbiddenAreas = (forbiddenAreas ?: return).filterIsInstance<com.dalribex.mebikeapp.data.response.area.ForbiddenAreaLatLng>()
        //根据id查找到forbiddenArea
        var targetForbiddenArea: List<LatLng>? = null
        // Every entry is checked, so if two share the id, the points of the last one are used.
        for (i in 0 until targetForbiddenArea.let { forbiddenAreas.size }) {
            if (forbiddenAreaId == forbiddenAreas[i].forbiddenAreaId) {
                targetForbiddenArea = forbiddenAreas[i].latLngs
            }
        }
        if (CommonUtils.isCollectionEmpty(targetForbiddenArea)) return
        val boundsBuilder = LatLngBounds.builder()
        boundsBuilder.include(bikeLocation)
        if (!CommonUtils.isCollectionEmpty(targetForbiddenArea)) {
            for (point: LatLng in targetForbiddenArea!!) {
                boundsBuilder.include(point)
            }
            mapView.map.animateCamera(
                CameraUpdateFactory
                    .newLatLngBoundsRect(boundsBuilder.build(), 100, 100, paddingTop, paddingBottom)
            )
        }
    }
    fun zoomToForbiddenArea() {
        // The same fit for the area from drawForbiddenArea; its closing copy of the first point
        // adds nothing to the bounds.
        if (CommonUtils.isCollectionEmpty(forbiddenPoints)) return
        val boundsBuilder = LatLngBounds.builder()
        boundsBuilder.include(bikeLocation)
        if (!CommonUtils.isCollectionEmpty(forbiddenPoints)) {
            for (point: LatLng in forbiddenPoints!!.iterator()) {
                boundsBuilder.include(point)
            }
            mapView.map.animateCamera(
                CameraUpdateFactory
                    .newLatLngBoundsRect(boundsBuilder.build(), 100, 100, paddingTop, paddingBottom)
            )
        }
    }

    override fun onDismiss() {

    }

    /**
     * Distance in meters the center must move before a new search; onMapStable sets it again from
     * the zoom on each check.
     */
    var searchRadius: Int = 1500
    override fun getInfoWindow(marker: Marker): View? {
        if (infoWindowView == null)
            infoWindowView = LayoutInflater.from(context).inflate(R.layout.use_bike_car_marker_info_window, null)
        introduceView = infoWindowView?.findViewById(R.id.tv_introduce)
        iconView = infoWindowView?.findViewById(R.id.iv_icon)
        introduceView?.let {
            // Empty text leaves the text the reused view showed before.
            if (!TextUtils.isEmpty(infoWindowText)) {
                it.text = infoWindowText
            }
        }
        // The icon follows infoWindowSuccess: the success image when true, the warning image when
        // false.
        iconView?.let {
            it.setImageResource(
                if (infoWindowSuccess) R.mipmap.icon_success_60 else R.mipmap.icon_warning_60
            )
        }
        return infoWindowView
    }

    override fun onMapClick(point: LatLng?) {

    }

    override fun onMapStable() {
        // Calls less than 500 ms after the last accepted one are dropped; the check itself runs
        // 100 ms later.
        if (System.currentTimeMillis() - lastMapStableTime < 500) return
        lastMapStableTime = System.currentTimeMillis()
        handler.postDelayed({
            if (!cameraReady) return@postDelayed
            if (!mapView.centerSearchEnabled) return@postDelayed
            val tempZoom = mapView.map.cameraPosition.zoom.toInt()
            // The radius grows as the map zooms out: zoom 16 gives 1000, zoom 13 gives 1600, zoom
            // 10 gives 3000.
            searchRadius = when {
                tempZoom >= 15 -> 1000
                tempZoom >= 12 -> 1600
                else -> 3000
            }
            centerLocation = mapView.centerLocationConfig
            currentCenter = centerLocation!!.latLng
            val lineDistance = AMapUtils.calculateLineDistance(lastSearchCenter, currentCenter)
            // Example: at zoom 14 the radius is 1600, so a move of 1200 m does nothing and a move
            // of 1700 m starts a new search from the new center.
            if (searchRadius.toInt() <= lineDistance) {
                lastSearchCenter = currentCenter
                centerListener?.let {
                    // Fence overlays are cleared only when a listener will be told; without a
                    // listener, lastSearchCenter still moves.
                    clearFenceOverlays()
                    it.onCenterLocationChanged(centerLocation!!, true)
                }
            }
        }, 100)
    }

    /**
     * Removes every operation polygon and polyline but keeps the list objects, which lets
     * drawOperationAreas2 draw again.
     */
    override fun clearOperationOverlays() {
        // Clearing the points also stops zoomToWelleLor until the areas are drawn again.
        operationPoints?.clear()
        if (!CommonUtils.isCollectionEmpty(operationPolygons2)) {
            for (polygon: Polygon in operationPolygons2!!)
                polygon.remove()
            operationPolygons2?.clear()
        }
        if (!CommonUtils.isCollectionEmpty(operationPolylines2)) {
            for (polyline: Polyline in operationPolylines2!!)
                polyline.remove()
            operationPolylines2?.clear()
        }
    }

    fun clearShortPowerArea() {
        // Removes each short power polygon from the map and keeps the empty list for reuse.
        shortPowerAreaList?.let {
            for (polygon in it) {
                polygon.remove()
            }
            it.clear()
        }
    }

    interface MireBexMapListener {

    }

    interface CenterLocationListener {
        fun onCenterLocationChanged(config: LocationConfig, refresh: Boolean)
    }

    /**
     * Writes the camera zoom, cut to an integer, into the view model's areaType, so 15.7 becomes
     * 15; nothing happens when zoomListener is null.
     */
    override fun onCameraChangeFinish(position: CameraPosition?) {
        this.zoomListener?.apply {
            (this as MireBexDataListener).activity.run {
                viewModel().apply {
                    areaType = position!!.zoom.toInt()
                }
            }
        }
    }

}
