/*
 * Shows a map of riding areas around a position and lets the user go back, read the area
 * introduction, scan, or search for parks. initData binds the views and reads intentType and the
 * start position from the arguments or AppSession. It then builds an AreaMapController with this
 * fragment as its callback, centres the camera, and asks RidingAreaPresenterImpl to refresh areas
 * and bikes. The latitude and longitude fields are the shared state: map-centre moves and search
 * results replace them, each change is followed by the same two refresh calls, and the getters
 * return them. Map callbacks and lifecycle events are forwarded to mapController, which exists
 * only after initData.
 */
package com.dalribex.mebikeapp.feature.area.riding

import app.util.CommonUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.area.AreaListResponse
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse
import com.dalribex.mebikeapp.dialog.areaintroduce.AreaIntroduceDialog
import com.dalribex.mebikeapp.feature.area.searchparks.SearchParksActivity
import com.dalribex.mebikeapp.map.GDMapView
import com.mmuu.travel.client.R
import session.AppSession
import app.wellelor.KnightAreaNotifier
import app.area.AreaNotifier
import app.region.OrderStatusRegistry
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import java.util.Observable
import java.util.Observer

/**
 * Acts as the view for the presenter, as the callback for the map controller, and as an Observer
 * whose update reacts to ScreenStateNotifier and AreaNotifier.
 */
class RidingAreaFragment : BaseFragment(),
    RidingAreaView,
    AreaMapController.AreaMapCallback,
    Observer {

    /**
     * Current query position. It starts at the arguments' position for intentType 3 or at the
     * session default otherwise, and is later replaced by map-centre moves and search results.
     */
    @JvmField
    var longitude: Double = 0.toDouble()
    @JvmField
    var latitude: Double = 0.toDouble()
    /**
     * Copied from AppSession in initData and used as the start position when intentType is not 3.
     */
    var defaultLongitude: Double = 0.toDouble()
    var defaultLatitude: Double = 0.toDouble()
    /**
     * Read from the "intentType" argument, and -1 when that argument is absent. The value 3
     * switches to the argument position, relabels the scan button and makes a scan tap call
     * startScan.
     */
    var intentType: Int = 0
    @JvmField
    var cityId: Int = 0
    @JvmField
    var businessType: Int = 0
    /**
     * Null until initData. The map callbacks below use !! on it, so one arriving earlier throws,
     * while the lifecycle hooks use ?. and skip.
     */
    var mapController: AreaMapController? = null
    lateinit var mapView: GDMapView
    lateinit var ridingAreaPresenter: RidingAreaPresenter

    lateinit var backButton: ImageView
    lateinit var questionButton: ImageView
    lateinit var scanButton: LinearLayout
    lateinit var scanIconImageView: ImageView
    lateinit var scanIntroduceTextView: TextView
    lateinit var searchTitleTextView: TextView
    lateinit var bottomCardTextView: TextView

    /**
     * Dispatches on the id of the view passed in. A scan tap needs a logged-in user, otherwise the
     * login page opens, and also needs RidingAreaActivity.isScanReady(); the cast assumes the host
     * is that activity.
     */
    override fun onViewInit(view: View) {
        when (view.id) {
            R.id.backButton -> activity!!.finish()
            R.id.questionIv -> showAreaIntroduceDialog()
            R.id.scanButton -> if (!ResourceUtils.isLoggedIn()) {
                ActivityNavigator.toLoginPage(activity!!)
            } else {
                if (!(activity as RidingAreaActivity).isScanReady()) {
                    return
                }
                if (intentType == 3) {
                    ridingAreaPresenter.startScan()
                } else {
                    ActivityNavigator.toScanPage(activity!!, 1)
                }
            }
            // Launches the park search from the host activity with request code 100, which is the
            // code onActivityResult filters on.
            R.id.searchTitleTv -> {
                val intent = Intent()
                intent.setClass(activity!!, SearchParksActivity::class.java)
                activity!!.startActivityForResult(intent, 100)
            }
        }
    }

    /**
     * VISIBLE_CHECK is set false for the dialog. It is shown on each initData and on each question
     * tap.
     */
    fun showAreaIntroduceDialog() {
        val dialog = AreaIntroduceDialog()
        val bundle = Bundle()
        bundle.putBoolean("VISIBLE_CHECK", false)
        dialog.arguments = bundle
        dialog.show(mActivity.supportFragmentManager, "AreaIntroduceDialog")
    }

    override fun onPause2() {}

    override fun onBikeListLoaded(bikes: List<*>) {}

    /**
     * Switches polygon visibility between two bands of camera zoom, tracked in
     * controller.zoomLevel so each band is handled once on entry. Above 14 every operation area
     * polygon is hidden and zoomLevel becomes 2; at 14 or below the polygons are drawn or re-shown
     * and zoomLevel becomes 1. For example, camera zoom 15 with zoomLevel 1 hides all polygons, a
     * later 16 skips the block, and a drop to 12 shows them again. Elements of operationAreas are
     * cast to AreaListResponse.
     */
    override fun onZoomChanged(zoom: Int, zoomType: List<*>) {
        val controller = mapController!!
        val cameraPosition: CameraPosition = mapView.map.cameraPosition
        if (cameraPosition.zoom > 14.0f) {
            if (controller.zoomLevel != 2) {
                if (!CommonUtils.isEmpty(controller.operationAreas)) {
                    for (index in 0 until controller.operationAreas.size) {
                        (controller.operationAreas[index] as AreaListResponse).polygon.isVisible = false
                    }
                }
                controller.zoomLevel = 2
            }
        } else if (controller.zoomLevel != 1) {
            val noAreas = CommonUtils.isEmpty(controller.operationAreas)
            val context = controller.context
            // With nothing drawn yet, the areas are drawn from OrderStatusRegistry instead of
            // being toggled.
            if (noAreas) {
                controller.drawOperationAreas(zoom, OrderStatusRegistry.getInstance(context).getAreaList())
            } else {
                // a non-positive id shows every area, otherwise only the matching one
                for (index in 0 until controller.operationAreas.size) {
                    if (zoom <= 0) {
                        (controller.operationAreas[index] as AreaListResponse).polygon.isVisible = true
                    } else if (controller.operationAreas[index] != null) {
                        if ((controller.operationAreas[index] as AreaListResponse).operationId != zoom) {
                            (controller.operationAreas[index] as AreaListResponse).polygon.isVisible = false
                        } else {
                            (controller.operationAreas[index] as AreaListResponse).polygon.isVisible = true
                        }
                    }
                }
            }
            // Bikes are seeded from the registry's area list only when the controller has no bike
            // markers.
            if (!controller.hasBikeMarkers()) {
                controller.onMapZoomedForBikes(zoom, OrderStatusRegistry.getInstance(context).getAreaList())
            }
            controller.zoomLevel = 1
        }
        // Runs on every call, in either band, after any visibility change.
        mapController!!.onMapZoomedForBikes(zoom, zoomType)
    }

    override fun onAreaListLoaded(areas: List<AreaResponse.DataBean.AreaVosBean>) {}

    override fun onWelleLorLoaded(areas: List<WelleLorResponse.DataBean.AreaVosBean>) {}

    override fun onSearchResult(responseList: List<SearchReturnAreaListResponse>) {}

    override fun onMapReady() {}

    /**
     * The camera update runs before renderBikes for the same tag.
     */
    override fun onLoadAreas(tag: Int, areas: List<*>) {
        mapController!!.onCameraUpdate(mapView.map.cameraPosition, tag)
        mapController!!.renderBikes(tag, areas)
    }

    override fun showAreas(areas: List<AreaResponse.DataBean.AreaVosBean>) {
        mapController!!.drawAreas(areas)
    }

    override fun showSearchResults(results: List<SearchReturnAreaListResponse>) {
        mapController!!.drawSearchResults(results)
    }

    override fun getLatitude(): Double {
        return latitude
    }

    override fun getLongitude(): Double {
        return longitude
    }

    override fun getCityId(): Int {
        return cityId
    }

    override fun getBusinessType(): Int {
        return businessType
    }

    /**
     * Fixed at 0 for this screen.
     */
    override fun getMode(): Int {
        return 0
    }

    /**
     * Stores the presenter under both references. A null value or one that is not a
     * RidingAreaPresenter throws on the cast.
     */
    override fun setPresenter(presenter: BasePresenter2?) {
        ridingAreaPresenter = presenter as RidingAreaPresenter
        this.presenter = ridingAreaPresenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_service_area
    }

    override fun initData(savedInstanceState: Bundle?) {
        val centerImageView = rootView.findViewById<ImageView>(R.id.centerImageView)
        backButton = rootView.findViewById(R.id.backButton)
        questionButton = rootView.findViewById(R.id.questionIv)
        scanButton = rootView.findViewById(R.id.scanButton)
        scanIconImageView = rootView.findViewById(R.id.scanIconImageView)
        scanIntroduceTextView = rootView.findViewById(R.id.scanIntroduceTextView)
        searchTitleTextView = rootView.findViewById(R.id.searchTitleTv)
        val stateIntroduceTextTv = rootView.findViewById<TextView>(R.id.contentTextView)
        val contentImageView = rootView.findViewById<ImageView>(R.id.backgroundImageView)
        val dotLayout = rootView.findViewById<LinearLayout>(R.id.dotLayout)
        bottomCardTextView = rootView.findViewById(R.id.bottomCardTextTv)
        debounceClick(1, backButton)
        debounceClick(1, questionButton)
        debounceClick(1, scanButton)
        debounceClick(1, searchTitleTextView)
        ridingAreaPresenter = RidingAreaPresenterImpl(activity, this)
        // The span ranges are fixed character offsets: the colour covers indices 15 to 17 and the
        // bold covers 2 to 5, with exclusive ends. The string resource must therefore be at least
        // 18 characters, or setSpan throws.
        val style1 = SpannableString(resources.getString(R.string.area_bottom_card_text))
        style1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    activity!!,
                    R.color.focus_text_color
                )
            ), 15, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style1.setSpan(StyleSpan(Typeface.BOLD), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        bottomCardTextView.setText(style1)

        // arguments must be set, or !! throws. For type 3, missing coordinates default to 0.0.
        intentType = arguments!!.getInt("intentType", -1)
        defaultLatitude = AppSession.defaultLatitude
        defaultLongitude = AppSession.defaultLongitude
        cityId = AppSession.cityId
        businessType = AppSession.businessType
        if (intentType == 3) {
            latitude = arguments!!.getDouble("latitude", 0.0)
            longitude = arguments!!.getDouble("longitude", 0.0)
        } else {
            latitude = defaultLatitude
            longitude = defaultLongitude
        }

        if (intentType == 3) {
            scanIntroduceTextView.text = "开锁启动"
            scanIconImageView.visibility = View.GONE
        }

        mapView = rootView.findViewById(R.id.mapView)
        // mapView.onCreate gets the saved state before the controller below touches mapView.map.
        mapView.onCreate(savedInstanceState)

        val controller = AreaMapController(mapView, childFragmentManager)
        mapController = controller
        controller.callback = this
        // The camera centres on latitude and longitude, which type 3 takes from the arguments.
        controller.center = LatLng(latitude, longitude)
        // Starts a 100 ms camera animation to the centre, and completion is reported to a
        // MapCameraCallback built on the controller.
        controller.mapView.map.animateCamera(
            CameraUpdateFactory.newLatLng(controller.center),
            100,
            MapCameraCallback(controller)
        )

        // Initial load at the start position. The same pair of calls follows every later position
        // change.
        ridingAreaPresenter.refreshAreas()
        ridingAreaPresenter.refreshBikes()
        debounceClick(1, scanButton)

        showAreaIntroduceDialog()
    }

    /**
     * Ignores a null centre; otherwise it adopts the centre as the query position and reloads.
     */
    override fun onCenterChanged() {
        val center = mapView.centerLocationConfig.centerLatLng ?: return
        longitude = center.longitude
        latitude = center.latitude
        ridingAreaPresenter.refreshAreas()
        ridingAreaPresenter.refreshBikes()
    }

    override fun setStatus(status: Int) {
        mapController!!.status = status
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 100 that carries data is handled.
        if (resultCode != Activity.RESULT_OK || data == null || requestCode != 100)
            return
        try {
            val lat = data.getDoubleExtra("latitude", 0.0)
            val tempLng = data.getDoubleExtra("longitude", 0.0)
            // 0.0 is the getDoubleExtra default, so a zero latitude or longitude is treated as no
            // result and changes nothing.
            if (lat != 0.0 && tempLng != 0.0) {
                // Controller state is reset and mapIdle is cleared before the 100 ms animation.
                // Both onFinish and onCancel set mapIdle back, so an interrupted animation does
                // not leave it false.
                mapController!!.resetState()
                longitude = tempLng
                latitude = lat
                mapController!!.mapIdle = false
                mapView.map.animateCamera(
                    CameraUpdateFactory.changeLatLng(LatLng(latitude, longitude)),
                    100,
                    object : AMap.CancelableCallback {
                        override fun onFinish() {
                            mapController!!.mapIdle = true
                        }

                        override fun onCancel() {
                            mapController!!.mapIdle = true
                        }
                    })
                // The reloads start at once, not after the animation, with the new latitude and
                // longitude already stored.
                ridingAreaPresenter.refreshAreas()
                ridingAreaPresenter.refreshBikes()
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * These three hooks use safe calls, so they do nothing if initData never built the controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapController?.release()
    }

    override fun onPause() {
        super.onPause()
        mapController?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapController?.onResume()
    }

    /**
     * Any other observable, including KnightAreaNotifier, causes no refresh.
     */
    override fun update(observable: Observable?, any: Any?) {
        // Compares identity against the singleton instances, and both branches pass cityId.
        if (observable === ScreenStateNotifier.getInstance()) {
            ridingAreaPresenter.onScreenChanged(cityId)
        } else if (observable !== KnightAreaNotifier.getInstance() && observable === AreaNotifier.getInstance()) {
            ridingAreaPresenter.onAreaChanged(cityId)
        }
    }

}
