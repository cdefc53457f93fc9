/*
 * Shows an order's progress as a list of track steps, plus a map with the bike, the pickup area's
 * centre and its outline. initView reads preOrderNo from the launching intent into the view model
 * and sets up the list adapter and an OrderMapHelper around the map view. initObserve redraws both
 * on every orderDetails emission, removing the previous markers and shapes first so repeated
 * updates replace them instead of stacking. The map view needs the activity lifecycle forwarded to
 * it, which initView, onResume, onPause and onDestroy do. Navigator.start is the entry point that
 * sets the preOrderNo extra.
 */
package com.dalribex.appointment.ui.order

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.dalribex.appointment.R
import com.dalribex.appointment.ui.adapter.AppointmentOrderProgressAdapter
import com.dalribex.appointment.viewmodel.OrderDetailsViewModel
import com.dalribex.appointment.databinding.ActivityOrderProgressDetailsBinding
import app.navigation.ResourceUtils
import com.velnono.common.R as CommonR
import com.velnono.common.project.ui.BaseViewBindingActivity
import app.util2.AppUtils

class OrderProgressDetailsActivity :
        BaseViewBindingActivity<OrderDetailsViewModel, ActivityOrderProgressDetailsBinding>() {

    /**
     * Both are null until initView runs, and the observer reaches them through ?.let, so it skips
     * either one while it is null.
     */
    private var adapter: AppointmentOrderProgressAdapter? = null
    private var mapHelper: OrderMapHelper? = null

    override fun getLayoutId() = R.layout.activity_order_progress_details

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutTopBar.addBackButton().setOnClickListener { finish() }
        binding.layoutTopBar.setTitle(R.string.area_appointment)
        // The map view must receive onCreate with the saved state before use; the matching
        // onResume, onPause and onDestroy calls are forwarded below.
        binding.mapView.onCreate(savedInstanceState)

        // Set from the extra written by Navigator.start; it is null if the activity was started
        // without that extra.
        viewModel.preOrderNo = intent.getStringExtra("preOrderNo")

        binding.mapView.setCenterPointHeightBias(4)

        adapter = AppointmentOrderProgressAdapter()
        binding.rvOrderProgress.layoutManager = LinearLayoutManager(this)
        binding.rvOrderProgress.adapter = adapter

        mapHelper = OrderMapHelper(binding.mapView)

        // The first camera position is the last known location if AppUtils has one; otherwise the
        // map keeps its default view.
        val location = AppUtils.location
        if (location != null) {
            binding.mapView.setCenter(LatLng(location.latitude, location.longitude))
            binding.mapView.map.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(location.latitude, location.longitude)))
        }
    }

    override fun initObserve() {
        viewModel.orderDetails.observe(this) { entity ->
            adapter?.let {
                val orderTrack = entity.orderTrack
                // The list is rebuilt from scratch on each emission, and a null or empty
                // orderTrack leaves it empty.
                it.items.clear()
                if (!orderTrack.isNullOrEmpty()) {
                    it.items.addAll(orderTrack)
                }
                it.notifyDataSetChanged()
            }
            binding.tvTakeCarArea.text = getString(R.string.take_car_area_info, entity.takeAreaName)
            mapHelper?.let { helper->
                val bikeLocation = entity.bikeLocation
                val takeAreaRegionLocations = entity.takeAreaRegionLocations
                val areaCenterLocation = entity.takeAreaCenterLocation
                // The old marker is removed first, so each emission leaves at most one bike
                // marker.
                helper.bikeMarker?.remove()
                // Locations are [longitude, latitude] pairs, so index 1 goes first into LatLng:
                // [120.15, 30.28] becomes LatLng(30.28, 120.15). An array of any other size leaves
                // the bike marker off.
                if (bikeLocation?.size == 2) {
                    helper.bikeMarker =
                            helper.mapView.addMarker(
                                    LatLng(
                                            bikeLocation[1],
                                            bikeLocation[0]
                                    ), R.mipmap.bike_marker_icon, false
                            )
                }
                helper.areaCenterMarker?.remove()
                if (areaCenterLocation?.size == 2) {
                    helper.areaCenterMarker =
                            helper.mapView.addMarker(
                                    LatLng(
                                            areaCenterLocation[1],
                                            areaCenterLocation[0]
                                    ), CommonR.mipmap.area_point_normal_icon, false
                            )
                }
                // Previous outline shapes are removed from the map and dropped from the helper's
                // lists before new ones are drawn.
                if (!helper.areaPolygons.isNullOrEmpty()) {
                    helper.areaPolygons.forEach { it.remove() }
                    helper.areaPolygons.clear()
                }
                if (!helper.areaPolylines.isNullOrEmpty()) {
                    helper.areaPolylines.forEach { it.remove() }
                    helper.areaPolylines.clear()
                }

                // When the region list is null nothing below runs, so the camera is not refitted.
                // Region points whose array is not of size 2 are skipped.
                takeAreaRegionLocations?.let { regionLocations ->
                    val area = ArrayList<LatLng>()
                    regionLocations.forEach { loc ->
                        if (loc.location?.size == 2) {
                            area.add(LatLng(loc.location[1], loc.location[0]))
                        }
                    }
                    helper.areaPolygons.add(helper.mapView.addPolygon(area, 20, ResourceUtils.getColor(CommonR.color.transparent), ResourceUtils.getColor(CommonR.color.color_B6DEF9_40)))
                    helper.areaPolylines.add(helper.mapView.addPolyline(CommonR.mipmap.return_line_normal, 20, area))

                    // routePoints holds every point the camera must show: the area outline, then
                    // the bike, then the user, each added only when known.
                    helper.routePoints.clear()
                    helper.routePoints.addAll(area)
                    if (bikeLocation?.size == 2) {
                        helper.routePoints.add(LatLng(bikeLocation[1], bikeLocation[0]))
                    }
                    val location = AppUtils.location
                    if (location != null) {
                        helper.routePoints.add(LatLng(location.latitude, location.longitude))
                        helper.lastLocation = LatLng(location.latitude, location.longitude)
                    }

                    if (helper.routePoints.size > 0) {
                        // Fitting the camera needs the user's location, because the bounds are
                        // built around it.
                        if (AppUtils.location != null) {
                            val target = helper.lastLocation
                            val builder = LatLngBounds.builder()
                            if (null != target) {
                                for (item in helper.routePoints) {

                                    // point mirrored through the user's location, so the camera stays centred on it
                                    val sourceRePoint = LatLng(target.latitude * 2 - item.latitude, target.longitude * 2 - item.longitude);

                                    // Including each point and its mirror makes the bounds
                                    // symmetric about the user. With the user at (30.00, 120.00)
                                    // and a point at (30.01, 120.02), the mirror (29.99, 119.98)
                                    // is added, so the box is centred on (30.00, 120.00).
                                    builder.include(item)
                                    builder.include(sourceRePoint)
                                }
                            }
                            // 50 is the padding in pixels between the bounds and the map's edges.
                            helper.mapView.map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50))
                        }
                    }
                }
            }
        }
    }

    companion object Navigator {
        /**
         * Puts preOrderNo, which may be null, into the extras that initView reads back.
         */
        fun start(mContext: OrderDetailsActivity, preOrderNo: String?) {
            val bundle = Bundle()
            bundle.putString("preOrderNo", preOrderNo)
            var intent = Intent(mContext, OrderProgressDetailsActivity::class.java)
            intent.putExtras(bundle)
            ContextCompat.startActivity(mContext, intent, null)
        }
    }

    override fun onDestroy() {
        // The map view is torn down before super.onDestroy, closing what initView opened with
        // onCreate.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }
}
