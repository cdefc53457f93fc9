package com.dalribex.mebikeapp.feature.main

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RidePath
import com.amap.api.services.route.WalkPath
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.feature.main.appointment.AreaPageData
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.map.LocationHelper2
import com.dalribex.mebikeapp.util.ThreadPoolExecutorUtils
import com.velnono.base.util.DensityUtil
import com.velnono.common.data.BikeTypeEnum
import com.velnono.common.map.LocationConfig
import com.mmuu.travel.client.R
import app.map.AreaListener
import app.map.AreaOverlayManager
import app.map.CameraChangeListener
import app.map.InfoWindowAdapter
import app.map.LocationChangeListener
import app.map.MapClickListener
import app.map.MapStableListener
import app.map.MapUtils
import app.map.MarkerClickListener
import app.map.RouteSearchListener
import app.image.ImageLoader
import app.navigation.ResourceUtils
import bus.LiveEventBus
import routeoverlay.WalkRouteOverlay
import mapevent.MapEventListener
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse

class BikeMarkerMapController(
    view: GDMapView,
    activity: FragmentActivity,
) : AreaOverlayManager(view, activity),
    LocationHelper2.LocationCallback,
    RouteSearchListener,
    MarkerClickListener,
    InfoWindowAdapter,
    MapStableListener,
    MapClickListener,
    CameraChangeListener {

    /**
     * onLocationChanged is fired from onMapStable with the camera target and isFinished false;
     * onLocationReached is fired from focusLocation with the user's marker position and isFinished
     * true.
     */
    interface MapStateListener {
        fun onLocationChanged(
            point: LatLng,
            isFinished: Boolean,
        )

        fun onLocationReached(
            point: LatLng,
            isFinished: Boolean,
        )
    }

    /**
     * Called by selectBike with the marker it has just added in the selected style.
     */
    interface MarkerSelectListener {
        fun onMarkerSelected(marker: Marker?)
    }

    /**
     * 300 dp in pixels; with 20 added it is the first padding value passed to zoomToSpan whenever
     * a walking route is framed.
     */
    val offsetPx: Int = DensityUtil.dpToPx(activity, 300.0f)

    /**
     * Taken from the bean in selectBike and set back to 0 by resetSelection; every camera change
     * passes it to updateAreaVisibility.
     */
    var operationId: Int = 0
    /**
     * The marker shown in the selected style whose info window shows the walk time;
     * restoreMarkerIcon switches it back to the normal style and clears this field.
     */
    var selectedMarker: Marker? = null
    /**
     * The extra marker that selectBike adds; resetSelection destroys it, and addAppointmentMarker
     * also keeps the same object as appointmentMarker.
     */
    var pendingMarker: Marker? = null
    /**
     * Stays null until the first showMarkers call, which creates the list; after that it is
     * cleared and refilled but not replaced.
     */
    var pointMarkers: ArrayList<Marker>? = null
    /**
     * Generation counter for marker batches: clearPointMarkers increments it, and a worker result
     * built under an older value is removed from the map instead of being kept.
     */
    private var markerBatch: Int = 0
    /**
     * Non-null only while a walking route is on the map; resetCamera does nothing without one, and
     * fitRouteOrTarget frames it instead of panning.
     */
    var walkRouteOverlay: WalkRouteOverlay? = null
    /**
     * Second padding value, plus 20, passed to zoomToSpan, so the framed route stays clear of the
     * bottom panel.
     */
    var panelHeight: Int = 0

    var markerClickListener: MarkerClickListener? = null
    var locationListener: LocationChangeListener? = null
    var mapStateListener: MapStateListener? = null
    var markerSelectListener: MarkerSelectListener? = null
    var infoPanel: AreaListener? = null
    var mapEventListener: MapEventListener? = null

    /**
     * Start point for the route search in onMarkerClick when showBikeInfo is false; while it is
     * null that search is skipped.
     */
    var centerLatLng: LatLng? = null
    var lastCameraLatLng: LatLng? = null
    /**
     * Whole minutes and metres of the latest walking path; getInfoWindow and the "showPage" event
     * read them.
     */
    var walkMinutes: Long = 0
    var walkDistance: Long = 0

    /**
     * Default values used until updateZoomParams recomputes both from the zoom band; moveThreshold
     * is the metre limit used in focusLocation.
     */
    var searchRadius: Int = 1500
    var moveThreshold: Int = 500
    /**
     * True handles the selection and route in this class; false forwards clicks and route data as
     * LiveEventBus events instead.
     */
    var showBikeInfo: Boolean = true
    /**
     * Main-looper handler for the marker batch results and the delayed stable checks; onDestroy
     * drops everything still queued on it.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Title of the bean last clicked in the mode without bike info; sent with AreaPageData once
     * its route arrives.
     */
    var selectedTitle: String = ""
    /**
     * Point the camera returns to in resetCamera and fitRouteOrTarget; set by the first location
     * fix and by moveToLocation.
     */
    var targetLatLng: LatLng? = null
    /**
     * Zoom level saved in onMarkerClick before a route reframes the camera, so resetCamera can
     * restore it; 0 means nothing was saved yet.
     */
    var lastZoom: Float = 0.0f
    /**
     * Time of the last onMapStable call that was accepted; later calls within 500 ms of it are
     * dropped.
     */
    var lastStableTime: Long = 0

    /**
     * False while the camera is moved by code or a route is on screen, so onMapStable does not
     * report those moves as the user's own.
     */
    var mapIdle: Boolean = true
    /**
     * Turned off by selectBike and back on by resetSelection; while off, map and marker clicks are
     * ignored.
     */
    var clickEnabled: Boolean = true
    /**
     * Only the first location fix moves the camera; later fixes only move the location marker.
     */
    var firstLocate: Boolean = true
    /**
     * Receives the zoom level, truncated to an Int, on every camera change.
     */
    var zoomListener: ((Int) -> Unit)? = null

    /**
     * Replaces any previous route with a new WalkRouteOverlay, builds one polyline from the start
     * point, each step's points and the end point, frames it, and stores the path's time and
     * distance before the info window or the page event reads them.
     */
    override fun onWalkRouteSearched(
        errorCode: Int,
        walkPath: WalkPath,
        start: LatLonPoint,
        end: LatLonPoint,
    ) {
        walkRouteOverlay?.let {
            it.removeFromMap()
            walkRouteOverlay = null
        }
        // Keeps the framing animation below from being reported through onMapStable as a user
        // move.
        mapIdle = false

        // 创建步行路径样式
        val amap = mapView.map
        val style = WalkRouteOverlay().apply {
            overlayMarker = null
            map = amap
            this.walkPath = walkPath
            pointIconRes = R.mipmap.zuobiao_icon
            routeIconRes = R.mipmap.map_alpha
            startPoint = MapUtils.toLatLng(start)
            endPoint = MapUtils.toLatLng(end)
        }
        walkRouteOverlay = style
        style.removeFromMap()

        walkRouteOverlay?.let { overlay ->
            overlay.initPolylineOptions()
            // Any failure while drawing stops the drawing, but the framing and the time and
            // distance updates below still run.
            try {
                val steps = overlay.walkPath.steps
                overlay.polylineOptions.add(overlay.startPoint)
                for (index in steps.indices) {
                    val step = steps[index]
                    // Each step gets a station marker at its first point; a step whose polyline is
                    // empty throws here, and the catch stops the rest of the route from being
                    // drawn.
                    overlay.addWalkStationMarker(step, MapUtils.toLatLng(step.polyline[0]))
                    val points = ArrayList<LatLng>()
                    for (point in step.polyline) {
                        points.add(MapUtils.toLatLng(point))
                    }
                    overlay.polylineOptions.addAll(points)
                }
                overlay.polylineOptions.add(overlay.endPoint)
                overlay.addStartAndEndMarker()
                val options = overlay.polylineOptions
                if (options != null) {
                    val polyline = overlay.map.addPolyline(options)
                    if (polyline != null) {
                        overlay.polylines.add(polyline)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // 调整地图以显示整个路径
        walkRouteOverlay?.zoomToSpan(offsetPx + 20, panelHeight + 20)

        // Integer division, so partial minutes are dropped: a 359-second path gives 5.
        walkMinutes = walkPath.duration / 60
        walkDistance = walkPath.distance.toLong()

        // The info window is shown only after walkMinutes and walkDistance are set, because
        // getInfoWindow reads them.
        if (showBikeInfo) {
            selectedMarker?.showInfoWindow()  // 显示信息窗口
            mapEventListener?.onRouteReady()  // 触发路径准备好事件
        } else {
            // In return-point mode the route data goes to the page as an event and no info window
            // is shown.
            LiveEventBus.Holder.instance
                .channel<Any>("showPage")
                .setValue(AreaPageData(selectedTitle, walkDistance))
        }
    }

    override fun onRideRouteSearched(
        errorCode: Int,
        path: RidePath,
        start: LatLonPoint,
        end: LatLonPoint,
    ) {
    }

    /**
     * Inflates a new view on each call and fills it from the stored walk data; a path shorter than
     * one minute, stored as 0, is shown as 1 minute, and the distance is shown in metres.
     */
    override fun getInfoWindow(marker: Marker): View {
        val view = LayoutInflater.from(context).inflate(R.layout.main_wininfo, null)
        val walkTextView = view.findViewById<TextView>(R.id.walkTimeTextView)
        val distanceTextView = view.findViewById<TextView>(R.id.walkDistanceTextView)

        val minutes = if (walkMinutes == 0L) 1L else walkMinutes
        walkTextView.text = minutes.toString() + "分钟"
        distanceTextView.text = walkDistance.toString() + "米"

        return view
    }

    override fun onLocationSuccess(config: LocationConfig?) {
        // A null config is ignored, so a fix without data changes nothing.
        config?.let { updateLocation(it) }
    }

    override fun onLocationFailure() {}

    override fun onDismiss() {}

    override fun onResume() {
        super.onResume()
        // Location fixes reach this controller only between onResume and onPause, through the
        // LocationHelper2 listener list.
        LocationHelper2.InstanceHolder.instance.listeners.add(this)
    }

    override fun onPause() {
        super.onPause()
        LocationHelper2.InstanceHolder.instance.listeners.remove(this)
    }

    /**
     * Moves the location marker on every fix, but only the first fix with a position centres the
     * camera, calls locationListener and seeds centerLatLng and targetLatLng.
     */
    fun updateLocation(config: LocationConfig) {
        // A fix without a position returns before firstLocate is cleared, so the next fix with a
        // position still counts as the first.
        val newPoint = config.latLng ?: return
        mapView.showLocationMarker(newPoint)

        if (firstLocate) {
            firstLocate = false
            mapIdle = false
            try {
                // Scrolling is turned off so a drag cannot compete with the camera move; the
                // finally block turns it back on and sets the state even when the move throws.
                mapView.setScrollGesturesEnabled(false)
                mapView.map.moveCamera(CameraUpdateFactory.newLatLng(newPoint))
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                mapIdle = true
                mapView.setScrollGesturesEnabled(true)
                locationListener?.onLocationChanged(config)
                centerLatLng = newPoint
                targetLatLng = newPoint
                lastCameraLatLng = newPoint
            }
        }
    }

    /**
     * Removes the current bike markers (or creates the list on the first call), then adds one
     * marker per bean; building happens on a pool thread and the result is kept only if no clear
     * happened in the meantime.
     */
    fun showMarkers(markerBeanList: List<MarkerBean>) {
        val bikeMarkers = pointMarkers
        if (bikeMarkers == null) {
            pointMarkers = ArrayList()
        } else {
            clearPointMarkers()
        }

        // An empty list still clears the markers shown before.
        if (markerBeanList.isEmpty()) return

        // Markers are built off the main thread
        val batch = markerBatch
        ThreadPoolExecutorUtils.instance.execute(
            Runnable {
                val added = ArrayList<Marker>()
                for (bean in markerBeanList) {
                    // Beans for which addBikeMarker returns no marker are skipped.
                    val marker = addBikeMarker(bean, false) ?: continue
                    // The bean is stored on the marker so the click handlers can read it back.
                    marker.`object` = bean
                    added.add(marker)
                }
                mainHandler.post {
                    if (batch == markerBatch) {
                        pointMarkers?.addAll(added)
                    } else {
                        mapView.removeMarkers(added)
                    }
                }
            },
        )
    }

    /**
     * Clears any earlier selection, then adds a new marker in the selected style for the bean,
     * makes it the selected marker and locks clicks and stable reports until resetSelection.
     */
    fun selectBike(bean: MarkerBean) {
        resetSelection()
        operationId = bean.operationId
        pendingMarker = addBikeMarker(bean, selected = true)?.apply {
            `object` = bean
        }

        selectedMarker = pendingMarker
        mapIdle = false
        clickEnabled = false
        markerSelectListener?.onMarkerSelected(selectedMarker!!)
    }

    /**
     * Releases the marker added by selectBike, unlocks clicks and stable reports, and lets
     * resetCamera remove any route.
     */
    fun resetSelection() {
        operationId = 0
        pendingMarker?.destroy()
        pendingMarker = null

        mapIdle = true
        clickEnabled = true
        resetCamera()
    }

    fun clearPointMarkers() {
        // Raised before the removal so worker results still pending are discarded when they
        // arrive.
        markerBatch++
        mapView.removeMarkers(pointMarkers)
        pointMarkers?.clear()
    }

    /**
     * Removes the route and returns the camera in two steps: a 1 ms pan to targetLatLng, then a
     * 300 ms zoom back to lastZoom.
     */
    fun resetCamera() {
        // Without a route the camera is left where it is.
        walkRouteOverlay ?: return
        walkRouteOverlay?.removeFromMap()
        walkRouteOverlay = null

        // 先移动中心点
        mapView.map.animateCamera(
            CameraUpdateFactory.changeLatLng(targetLatLng),
            1L,
            object : AMap.CancelableCallback {
                override fun onFinish() {
                    // 再恢复缩放级别
                    if (lastZoom == 0.0f) {
                        lastZoom = 18.0f
                    }
                    mapView.map.animateCamera(
                        CameraUpdateFactory.zoomTo(lastZoom),
                        300,
                        object : AMap.CancelableCallback {
                            override fun onFinish() {
                                // If a new route was drawn during the animation, mapIdle and
                                // lastCameraLatLng are left alone.
                                if (walkRouteOverlay == null) {
                                    mapIdle = true
                                    lastCameraLatLng = targetLatLng
                                }
                            }

                            // When the zoom is interrupted the camera jumps straight to the
                            // target, so the pan is not lost.
                            override fun onCancel() {
                                if (walkRouteOverlay == null) {
                                    mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(targetLatLng))
                                    mapIdle = true
                                    lastCameraLatLng = targetLatLng
                                }
                            }
                        },
                    )
                }

                // When the pan is interrupted the zoom is not restored, but stable reports are
                // allowed again.
                override fun onCancel() {
                    mapIdle = true
                    lastCameraLatLng = targetLatLng
                }
            },
        )
    }

    /**
     * Pans the camera to the user's location marker and reports arrival when the start was close
     * enough; it returns at once when there is no location marker yet.
     */
    fun focusLocation() {
        if (mapView.locationMarker == null) return
        val markerPoint = mapView.locationMarker.position
        val centerLocationConfig = mapView.getCenterLocationConfig()

        // Update map zoom parameters
        updateZoomParams()

        // Throws if the centre config has no position.
        val centerPoint = centerLocationConfig.latLng!!
        LocationConfig().latLng = markerPoint
        // Measured before the move: at zoom 16 the threshold is 50 m, so a centre 30 m away
        // reports arrival after the animation and one 200 m away does not.
        val shouldNotify = AMapUtils.calculateLineDistance(centerPoint, markerPoint) < moveThreshold
        if (showBikeInfo) {
            // The bike markers are dropped either here or, in return-point mode, by the receivers
            // of "clearPointMarker".
            clearPointMarkers()
        } else {
            LiveEventBus.Holder.instance
                .channel<Any>("clearPointMarker")
                .setValue(true)
        }

        centerLatLng = centerPoint

        // Check if already at marker position
        if (markerPoint.longitude == centerPoint.longitude && markerPoint.latitude == centerPoint.latitude) {
            // When the positions are exactly equal, arrival is reported at once and the camera
            // does not move.
            mapStateListener?.onLocationReached(markerPoint, true)
        } else {
            mapView.map.animateCamera(
                CameraUpdateFactory.changeLatLng(markerPoint),
                300,
                object : AMap.CancelableCallback {
                    // Finish and cancel report in the same way, so an interrupted move still
                    // reports arrival when the start was close.
                    override fun onFinish() {
                        if (shouldNotify) {
                            mapStateListener?.onLocationReached(markerPoint, true)
                        }
                    }

                    override fun onCancel() {
                        if (shouldNotify) {
                            mapStateListener?.onLocationReached(markerPoint, true)
                        }
                    }
                },
            )
        }
    }

    /**
     * Moves the camera at once without animation and leaves targetLatLng unchanged.
     */
    fun moveCameraTo(position: LatLng) {
        mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(position))
    }

    /**
     * Asks mapView for a route from start to the marker; the result comes back through
     * onWalkRouteSearched, which is registered in init.
     */
    fun searchRouteTo(
        start: LatLonPoint,
        marker: Marker,
    ) {
        // A marker without a position starts no search.
        marker.position ?: return
        val end = LatLonPoint(marker.position.latitude, marker.position.longitude)
        mapView.searchRoute(3, start, end, false)
    }

    /**
     * With a route on screen the route is framed again; otherwise the camera pans to targetLatLng.
     */
    fun fitRouteOrTarget() {
        walkRouteOverlay?.let {
            it.zoomToSpan(offsetPx + 20, panelHeight + 20)
            return
        }
        mapView.map.animateCamera(CameraUpdateFactory.changeLatLng(targetLatLng))
        lastCameraLatLng = targetLatLng
    }

    /**
     * Picks the refresh distances from the zoom, truncated to an Int: 14.9 becomes 14, which falls
     * in the 12 to 14 band and gives 1600 and 80.
     */
    fun updateZoomParams() {
        val zoom = mapView.map.cameraPosition.zoom.toInt()
        when {
            zoom >= 15 -> {
                searchRadius = 1000
                moveThreshold = 50
            }

            zoom >= 12 -> {
                searchRadius = 1600
                moveThreshold = 80
            }

            else -> {
                searchRadius = 3000
                moveThreshold = 150
            }
        }
    }

    /**
     * Gives the selected marker its normal icon, using the same order of cases as addBikeMarker
     * for an unselected bike, then hides its info window and clears the selection.
     */
    fun restoreMarkerIcon() {
        if (selectedMarker == null) return
        // A marker with no bean has its selection dropped without changing its icon or info
        // window.
        if (selectedMarker!!.`object` == null) {
            selectedMarker = null
            return
        }

        val bean = selectedMarker?.`object` as? MarkerBean
        // A marker whose object is not a MarkerBean has its info window hidden and its selection
        // dropped, and its icon stays as it is.
        if (bean == null) {
            selectedMarker?.hideInfoWindow()
            selectedMarker = null
            return
        }

        when {
            bean.dynamicActivity == 1 -> {
                val cached = ImageLoader.splash
                if (cached != null) {
                    selectedMarker?.setIcon(BitmapDescriptorFactory.fromView(createBikeMarker(cached)))
                } else {
                    selectedMarker?.setIcon(
                        BitmapDescriptorFactory.fromView(createBikeMarker(R.mipmap.bike_marker_icon)),
                    )
                }
            }

            bean.isHalfPrice == 1 -> {
                selectedMarker?.setIcon(
                    BitmapDescriptorFactory.fromView(createNormalMarker(R.mipmap.bike_half_normal_icon)),
                )
            }

            bean.discount > 0 -> {
                selectedMarker?.setIcon(
                    BitmapDescriptorFactory.fromView(
                        createDiscountMarker(
                            bean.discount,
                            selected = false,
                        ),
                    ),
                )
            }

            bean.isPrice0 == 1 -> {
                selectedMarker?.setIcon(
                    BitmapDescriptorFactory.fromView(createNormalMarker(R.mipmap.bike_marker_0_price_icon)),
                )
            }

            else -> {
                val markerIcon = ImageLoader.bike_marker_icon_bitmap
                val selectIcon = ImageLoader.bike_marker_select_icon_bitmap
                // The cached bitmaps are used only when both exist, the same test addBikeMarker
                // uses; otherwise resource icons are used.
                if (markerIcon != null && selectIcon != null) {
                    selectedMarker?.setIcon(BitmapDescriptorFactory.fromView(createMarker(markerIcon)))
                } else {
                    selectedMarker?.setIcon(
                        BitmapDescriptorFactory.fromView(createNormalMarker(R.mipmap.bike_marker_icon)),
                    )
                }
            }
        }
        selectedMarker?.hideInfoWindow()
        selectedMarker = null
    }

    /**
     * Gives the selected marker its selected icon, using the same order of cases as addBikeMarker;
     * unlike restoreMarkerIcon it keeps the selection and the info window.
     */
    fun refreshSelectedIcon() {
        if (selectedMarker == null) return
        if (selectedMarker!!.`object` == null) return

        val bean = selectedMarker?.`object` as? MarkerBean
        if (bean == null) return

        when {
            bean.dynamicActivity == 1 -> {
                val placeholder = ImageLoader.placeholder
                if (placeholder != null) {
                    selectedMarker?.setIcon(BitmapDescriptorFactory.fromView(createBikeMarker(placeholder)))
                } else {
                    selectedMarker?.setIcon(
                        BitmapDescriptorFactory.fromView(createBikeMarker(R.mipmap.bike_marker_select_icon)),
                    )
                }
            }

            bean.isHalfPrice == 1 -> {
                selectedMarker?.setIcon(
                    BitmapDescriptorFactory.fromView(createNormalMarker(R.mipmap.bike_half_select_icon)),
                )
            }

            bean.discount > 0 -> {
                selectedMarker?.setIcon(
                    BitmapDescriptorFactory.fromView(
                        createDiscountMarker(
                            bean.discount,
                            selected = true,
                        ),
                    ),
                )
            }

            // Zero-price bikes use the same icon in both states.
            bean.isPrice0 == 1 -> {
                selectedMarker?.setIcon(
                    BitmapDescriptorFactory.fromView(createNormalMarker(R.mipmap.bike_marker_0_price_icon)),
                )
            }

            else -> {
                val markerIcon = ImageLoader.bike_marker_icon_bitmap
                val selectIcon = ImageLoader.bike_marker_select_icon_bitmap
                if (markerIcon != null && selectIcon != null) {
                    selectedMarker?.setIcon(BitmapDescriptorFactory.fromView(createMarker(selectIcon)))
                } else {
                    selectedMarker?.setIcon(
                        BitmapDescriptorFactory.fromView(createNormalMarker(R.mipmap.bike_marker_select_icon)),
                    )
                }
            }
        }
    }

    /**
     * Each builder inflates a new view with no parent so it can be turned into a marker icon.
     */
    fun createNormalMarker(resId: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.marker_normal_icon, null).apply {
            findViewById<ImageView>(R.id.markerIconBackground).setImageResource(resId)
        }
    }

    fun createMarker(drawable: Drawable): View {
        return LayoutInflater.from(context).inflate(R.layout.marker_normal_icon_fixed, null).apply {
            findViewById<ImageView>(R.id.markerIconFixedBackground).setImageDrawable(drawable)
        }
    }

    fun createDiscountMarker(
        discount: Double,
        selected: Boolean,
    ): View {
        return LayoutInflater.from(context).inflate(R.layout.marker_discount_icon, null).apply {
            val discountText = findViewById<TextView>(R.id.discountTextView)
            val discountUnitText = findViewById<TextView>(R.id.discountUnitTextView)
            val icon = findViewById<ImageView>(R.id.markerIconBackground)

            // The discount is shown multiplied by ten and truncated: 0.85 becomes 8.
            discountText.text = (discount * 10).toInt().toString()
            // The selected style uses a different background and makes both texts 2 sp larger.
            if (selected) {
                icon.setImageResource(R.mipmap.bike_marker_discount_select)
                discountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
                discountUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
            } else {
                icon.setImageResource(R.mipmap.bike_marker_discount_normal)
                discountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                discountUnitText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
            }
        }
    }

    fun createBikeMarker(resId: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.bike_marker_normal, null).apply {
            findViewById<ImageView>(R.id.markerIconBackground).setImageResource(resId)
        }
    }

    fun createBikeMarker(drawable: Drawable): View {
        return LayoutInflater.from(context).inflate(R.layout.bike_marker_normal, null).apply {
            findViewById<ImageView>(R.id.markerIconBackground).setImageDrawable(drawable)
        }
    }

    /**
     * Chooses the marker view by the first matching case: bicycle type, dynamic activity, half
     * price, discount above 0, zero price, then the default icon; a null bean gives null.
     */
    fun addBikeMarker(bean: MarkerBean?, selected: Boolean): Marker? {
        bean ?: return null
        val position = LatLng(bean.latitude, bean.longitude)

        return when {
            // Bicycles get the same icon whether selected or not and are the only case that passes
            // false as the third argument.
            bean.carType == BikeTypeEnum.BICYCLE.type -> {
                mapView.addViewMarker(
                    position,
                    createBikeMarker(R.mipmap.bicycle_icon),
                    false,
                )
            }

            bean.dynamicActivity == 1 -> {
                if (selected) {
                    // When selected, the cached placeholder is used; when not selected, the cached
                    // splash image is used, each with a resource icon as fallback.
                    val placeholder = ImageLoader.placeholder
                    if (placeholder != null) {
                        mapView.addViewMarker(
                            position,
                            createBikeMarker(placeholder),
                            true,
                        )
                    } else {
                        mapView.addViewMarker(
                            position,
                            createBikeMarker(R.mipmap.bike_marker_select_icon),
                            true,
                        )
                    }
                } else {
                    val placeholder = ImageLoader.splash
                    if (placeholder != null) {
                        mapView.addViewMarker(
                            position,
                            createBikeMarker(placeholder),
                            true,
                        )
                    } else {
                        mapView.addViewMarker(
                            position,
                            createBikeMarker(R.mipmap.bike_marker_icon),
                            true,
                        )
                    }
                }
            }

            bean.isHalfPrice == 1 -> {
                mapView.addViewMarker(
                    position,
                    createNormalMarker(
                        if (selected) R.mipmap.bike_half_select_icon else R.mipmap.bike_half_normal_icon,
                    ),
                    true,
                )
            }

            bean.discount > 0 -> {
                mapView.addViewMarker(
                    position,
                    createDiscountMarker(bean.discount, selected),
                    true,
                )
            }

            bean.isPrice0 == 1 -> {
                mapView.addViewMarker(
                    position,
                    createNormalMarker(R.mipmap.bike_marker_0_price_icon),
                    true,
                )
            }

            else -> {
                val markerIcon = ImageLoader.bike_marker_icon_bitmap
                val selectIcon = ImageLoader.bike_marker_select_icon_bitmap
                if (markerIcon != null && selectIcon != null) {
                    mapView.addViewMarker(
                        position,
                        createMarker(if (selected) selectIcon else markerIcon),
                        true,
                    )
                } else {
                    mapView.addViewMarker(
                        position,
                        createNormalMarker(
                            if (selected) R.mipmap.bike_marker_select_icon else R.mipmap.bike_marker_icon,
                        ),
                        true,
                    )
                }
            }
        }
    }

    /**
     * Clears the markers, drops queued handler work and unregisters every map callback that init
     * set; calls made after this reach no handler of this class.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearPointMarkers()
        mainHandler.removeCallbacksAndMessages(null)
        mapView?.setMapStableCallback(null)
        mapView?.setOnSearchRouteResultCallback(null)
        mapView?.setOnMarkerClickListener(null)
        mapView?.setOnMapClickListener(null)
        mapView?.setInfoWindowCallback(null)
        mapView?.setOnCameraChangeCallback(null)
    }

    /**
     * Registers this instance for each map callback it implements; it runs before the properties
     * declared further down are initialised, and it does not use them.
     */
    init {
        mapView.setMapStableCallback(this)
        mapView.setOnSearchRouteResultCallback(this)
        mapView.setOnMarkerClickListener(this)
        mapView.setOnMapClickListener(this)
        mapView.setInfoWindowCallback(this)
        mapView.setOnCameraChangeCallback(this)
        if (!ResourceUtils.isEnabled()) {
            mapView.setMapStableCallback(this)
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
        // Every camera change refreshes the areas for the current operationId before the zoom is
        // reported.
        updateAreaVisibility(cameraPosition, operationId)
        zoomListener?.invoke(cameraPosition.zoom.toInt())
    }

    /**
     * Ignored while a bike is selected through selectBike; otherwise removes any route, then
     * either clears the selection here or tells the page, by three events, to clear its selection,
     * close its page and reset the button.
     */
    override fun onMapClick(latLng: LatLng?) {
        if (!clickEnabled) return
        resetCamera()
        if (showBikeInfo) {
            restoreMarkerIcon()
            infoPanel?.onClearArea()
            return
        }
        LiveEventBus.Holder.instance
            .channel<Any>("clearSelectPointMarker")
            .setValue(true)
        LiveEventBus.Holder.instance
            .channel<Any>("dismissPage")
            .setValue(true)
        LiveEventBus.Holder.instance
            .channel<Any>("setPButton")
            .setValue(false)
    }

    /**
     * Accepts at most one call per 500 ms, then checks mapIdle 100 ms later, when the check runs,
     * so a selection started in between suppresses the report; calls at 1000, 1300 and 1600 ms
     * give checks for 1000 and 1600.
     */
    override fun onMapStable() {
        if (System.currentTimeMillis() - lastStableTime < 500L) return
        lastStableTime = System.currentTimeMillis()
        mainHandler.postDelayed(
            Runnable {
                if (mapIdle) {
                    mapStateListener?.onLocationChanged(mapView.map.cameraPosition.target, false)
                }
            },
            100L,
        )
    }

    override fun onMarkerClick(marker: Marker?) {
        if (!clickEnabled) return
        // Saved before any route reframes the camera, so resetCamera can return to this zoom.
        lastZoom = mapView.map.cameraPosition.zoom

        if (showBikeInfo) {
            val bean = marker?.`object` as? MarkerBean
            if (bean == null) return
            // Bicycle markers cannot be selected in bike mode.
            if (bean.carType == BikeTypeEnum.BICYCLE.type) return

            // The previous marker is restored before selectedMarker is replaced, otherwise the old
            // one would keep its selected icon.
            restoreMarkerIcon()
            selectedMarker = marker
            resetCamera()
            markerClickListener?.onMarkerClick(marker)
            LiveEventBus.Holder.instance
                .channel<Any>("setPButton")
                .setValue(true)
            return
        }

        // In return-point mode the click is forwarded as events and a route is searched from the
        // last known centre; the last argument is true here, unlike searchRouteTo.
        val bean = marker?.`object` as? MarkerBean
        if (bean == null) return
        LiveEventBus.Holder.instance
            .channel<Any>("onMarkerClick")
            .setValue(marker)
        LiveEventBus.Holder.instance
            .channel<Any>("setPButton")
            .setValue(true)

        // Without a known centre the events are still sent but no route is searched.
        val center = centerLatLng ?: return
        selectedTitle = bean.title
        val start = LatLonPoint(center.latitude, center.longitude)
        val end = LatLonPoint(bean.latitude, bean.longitude)
        mapView.searchRoute(3, start, end, true)
    }

    // ---- Members of the main screen ----

    /** Told when the map centre moved (see ActionRunnable kind 0). */
    interface CenterListener {
        fun onMapCenterChanged(center: LatLng, moved: Boolean)

        fun onNearbyCenterChanged(center: LatLng, moved: Boolean)
    }

    /** While true, the camera follows the user's location. */
    var followLocation: Boolean = true

    /** While true, the page reloads the bikes when the map comes to rest. */
    var autoRefresh: Boolean = true

    /**
     * Same field that onMapClick uses to clear the area panel.
     */
    var areaListener: AreaListener?
        get() = infoPanel
        set(value) {
            infoPanel = value
        }

    /**
     * Same field that is called once, on the first location fix.
     */
    var locationChangeListener: LocationChangeListener?
        get() = locationListener
        set(value) {
            locationListener = value
        }

    /** Bottom padding, in pixels, kept free when a route is framed. */
    var bottomOffset: Int
        get() = panelHeight
        set(value) {
            panelHeight = value
        }

    /** True on the bike map, false on the return-point map. */
    var showMap: Boolean
        get() = showBikeInfo
        set(value) {
            showBikeInfo = value
        }

    var listener: CenterListener? = null
    /**
     * After addAppointmentMarker this is the same object as pendingMarker; clearBikeMarkers
     * destroys it and clears the reference.
     */
    var appointmentMarker: Marker? = null
    /**
     * Created on the first updateCenterMarker call and moved on later calls.
     */
    var centerMarker: Marker? = null

    /** In nearby mode the centre is compared with nearbyCenter, otherwise with mapCenter. */
    var nearbyMode: Boolean = false
    var lastCenter: LatLng? = null
    var nearbyCenter: LatLng? = null
    var mapCenter: LatLng? = null

    /** Distances in metres a centre must move before the bikes are searched again. */
    val nearbyRefreshDistance: Int
        get() = searchRadius
    /**
     * Reads moveThreshold, so it changes with the zoom band whenever updateZoomParams runs: 50, 80
     * or 150; nearbyRefreshDistance likewise follows searchRadius as 1000, 1600 or 3000.
     */
    val mapRefreshDistance: Int
        get() = moveThreshold

    fun initLocation(config: LocationConfig) {
        // Treated like any other fix, so the camera moves only if no fix has been handled before.
        updateLocation(config)
    }

    fun moveToLocation(latLng: LatLng?) {
        latLng ?: return
        // Stored first so a later resetCamera or fitRouteOrTarget returns to this point; a null
        // position does nothing.
        targetLatLng = latLng
        mapView.map.animateCamera(CameraUpdateFactory.changeLatLng(latLng))
        lastCameraLatLng = latLng
    }

    fun moveToLocation(config: LocationConfig) {
        config.latLng?.let { moveToLocation(it) }
    }

    fun moveToMyLocation() {
        focusLocation()
    }

    /** Moves the camera to the booked bike. */
    fun locateAppointment() {
        val marker = appointmentMarker ?: return
        followLocation = false
        // No completion callback is given, so mapIdle and targetLatLng stay as they are.
        mapView.map.animateCamera(CameraUpdateFactory.changeLatLng(marker.position), 300, null)
    }

    /** Shows the booked bike in its selected style and keeps it as the appointment marker. */
    fun addAppointmentMarker(bean: MarkerBean) {
        // selectBike locks clicks, and the marker it adds is held as pendingMarker, selectedMarker
        // and appointmentMarker at once; resetSelection destroys it through pendingMarker.
        selectBike(bean)
        appointmentMarker = pendingMarker
    }

    fun showWalkRoute(start: LatLonPoint, marker: Marker) {
        searchRouteTo(start, marker)
    }

    fun zoomToRoute() {
        fitRouteOrTarget()
    }

    /** Removes the walk route and its info window without moving the camera. */
    fun clearRoute() {
        // The selected marker keeps its selected icon and clicks stay locked if they were.
        walkRouteOverlay?.removeFromMap()
        walkRouteOverlay = null
        selectedMarker?.hideInfoWindow()
        mapIdle = true
    }

    fun showBikeMarkers(list: List<MarkerBean>?) {
        // A null list is treated as empty, which clears the markers shown before.
        showMarkers(list ?: emptyList())
    }

    fun clearBikeMarkers() {
        // The appointment marker is not in pointMarkers, so it is destroyed separately.
        clearPointMarkers()
        appointmentMarker?.destroy()
        appointmentMarker = null
    }

    fun updateCamera(cameraPosition: CameraPosition, operationId: Int) {
        // The operationId argument is used here in place of the property of the same name.
        updateAreaVisibility(cameraPosition, operationId)
    }

    /**
     * These wrappers forward to drawing methods of AreaOverlayManager under the names the page
     * uses; the element types of the lists are not checked here.
     */
    fun showReturnPoints(operationId: Int, list: List<*>?) {
        showAreaPolylines(operationId, list)
    }

    fun showParkingAreas(operationId: Int, list: List<*>?) {
        showForbiddenPolygons(operationId, list)
    }

    fun showRentAreas(operationId: Int, list: List<*>?) {
        showForbiddenPolylines(operationId, list)
    }

    fun showFenceAreas(list: List<AreaResponse.DataBean.AreaVosBean>?) {
        // A null list leaves the current overlays unchanged; the same holds for the two methods
        // below.
        if (list != null) drawForbiddenAreas(list)
    }

    fun showOperationAreas(list: List<WelleLorResponse.DataBean.AreaVosBean>?) {
        if (list != null) drawOperationAreas(list)
    }

    fun showReturnAreas(list: List<SearchReturnAreaListResponse>?, showParkingMarkers: Boolean) {
        if (list != null) drawReturnAreas(list, showParkingMarkers)
    }

    fun showNearReturnAreas(list: List<SearchReturnAreaListResponse>) {
        queueReturnAreas(list)
    }

    fun clearReturnAreas() {
        clearReturnOverlays()
    }

    fun clearFenceAreas() {
        clearForbiddenOverlays()
    }

    fun clearParkingAreas() {
        clearAreaOverlays()
    }

    /**
     * Rent areas and fence areas are cleared by two separate methods of the base class.
     */
    fun clearRentAreas() {
        clearForbiddenOverlays2()
    }

    fun clearOperationAreas() {
        clearOperationOverlays()
    }

    /** The station and parking point markers are drawn by AreaImp, which clears them on this event. */
    fun clearStations() {
        LiveEventBus.Holder.instance
            .channel<Any>("clearPointMarker")
            .setValue(true)
    }

    /**
     * Counts as loaded when either of the two inherited collections has items; no other overlay
     * kind is checked.
     */
    fun isAreaLoaded(): Boolean =
        !CommonUtils.isCollectionEmpty(areaPolylines) || !CommonUtils.isCollectionEmpty(forbiddenPolylines2)

    /** Keeps the centre marker on the camera target. */
    fun updateCenterMarker() {
        // Places the marker at the camera target; call it after camera moves so the marker stays
        // there.
        val target = mapView.map.cameraPosition.target
        val marker = centerMarker
        if (marker == null) {
            centerMarker = mapView.addMarker(target, R.mipmap.zuobiao_icon, false)
        } else {
            marker.position = target
        }
    }

    /** Drops the bikes found around the previous nearby centre. */
    fun resetNearbyState() {
        // The selection is cleared and its info window hidden before the bike markers are removed.
        restoreMarkerIcon()
        clearPointMarkers()
    }

    // ---- The same controller under the names CheckNearBikeActivity uses ----

    var loadBikeEnabled: Boolean
        get() = autoRefresh
        set(value) {
            autoRefresh = value
        }

    var loadAreaEnabled: Boolean
        get() = followLocation
        set(value) {
            followLocation = value
        }

    /** Told the truncated zoom level on every camera change. */
    var mapLevelCallback: ((Int) -> Unit)?
        get() = zoomListener
        set(value) {
            zoomListener = value
        }

    fun animateTo(latLng: LatLng) {
        // Sets targetLatLng as well as animating the camera.
        moveToLocation(latLng)
    }

    fun requestLocation() {
        moveToMyLocation()
    }

    fun showCenterMarker() {
        updateCenterMarker()
    }

    fun clearOverlays() {
        // Clears only the return areas; the other overlay kinds stay on the map.
        clearReturnAreas()
    }

    fun showAppointmentMarker(bean: MarkerBean) {
        addAppointmentMarker(bean)
    }

    fun moveMarker(start: LatLonPoint, marker: Marker) {
        // Starts a walking route search to the marker; the marker itself stays where it is.
        showWalkRoute(start, marker)
    }

    fun showInfoWindow() {
        // The window's content comes from the last stored walk time and distance.
        selectedMarker?.showInfoWindow()
    }

    fun showFenceMarkers(list: List<SearchReturnAreaListResponse>?, showParkingMarkers: Boolean) {
        showReturnAreas(list, showParkingMarkers)
    }

    /** Parking points are drawn by AreaImp, which listens on "addPointMarker". */
    fun showPointMarkers(list: List<MarkerBean>?) {
        // A null list is sent as an empty list, so receivers always get a list.
        LiveEventBus.Holder.instance
            .channel<Any>("addPointMarker")
            .setValue(list ?: emptyList<MarkerBean>())
    }
}
