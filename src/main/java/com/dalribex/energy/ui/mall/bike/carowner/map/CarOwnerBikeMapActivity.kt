/*
 * Shows the owner's bike on an AMap view, taking the bike's coordinates from the intent extras and
 * adding the device's last known location, when there is one, as a second marker. The MapView
 * needs the activity lifecycle forwarded to it. So create, resume, pause, save and destroy are
 * passed on here, with onCreate receiving the saved state before the helper wraps the view. The
 * back button finishes the activity, and the three location and navigation buttons hand their
 * clicks to listeners built from this activity.
 */
package com.dalribex.energy.ui.mall.bike.carowner.map

import android.os.Bundle
import android.view.View
import app.bike.map.BikeLocationNavListener
import app.bike.map.BikeMapHelper
import app.bike.map.BikeMapNavListener
import app.bike.map.SelectMapListener
import app.util2.AppUtils
import com.amap.api.maps.model.LatLng
import com.dalribex.energy.R
import com.dalribex.energy.databinding.ActivityCarOwnerBikeMapBinding
import com.velnono.base.R as BaseR
import com.velnono.common.R as CommonR
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.viewmodel.BaseViewModel

class CarOwnerBikeMapActivity: BaseViewBindingActivity<BaseViewModel, ActivityCarOwnerBikeMapBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_car_owner_bike_map

    /**
     * Null until initView runs, and created only after mapView.onCreate so that it wraps an
     * initialised view.
     */
    var mapController: BikeMapHelper? = null

    var latitude = 0.0
    var longitude = 0.0

    override fun initView(savedInstanceState: Bundle?) {
        binding!!.mapView.onCreate(savedInstanceState)

        mapController = BikeMapHelper(binding!!.mapView)

        // Missing extras fall back to 0.0, so without them the bike marker is placed at latitude
        // 0, longitude 0.
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)

        mapController?.showMarker(latitude, longitude)

        mapController?.run {
            // No marker is added when no last location is known. The helper's target must be a
            // GDMapView, or the cast throws a ClassCastException.
            AppUtils.lastLocation?.let {
                (target as com.velnono.common.map.GDMapView).addMarker(
                    LatLng(it.latitude, it.longitude),
                    CommonR.mipmap.location_icon,
                    false
                )
            }
        }

        binding!!.topBarLayout.setTitle("我的车辆")
        binding!!.topBarLayout.addBackButton()?.run {
            setOnClickListener ( object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The time of the last accepted click is kept in the view's tag, and a missing
                    // tag reads as 0, so the first click passes. For example, a click 800 ms after
                    // an accepted one is ignored, while one at 1200 ms finishes the activity.
                    val lastClickTime = getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                    val nowTime = System.currentTimeMillis()
                    if (nowTime - lastClickTime > 1000) {
                        //单击事件
                        finish()
                        //此方法是放在多次点击间隔时间设置方法
                        setTag(BaseR.id.view_click_tag, nowTime)
                    }
                }
            })
        }

        with(binding!!.btnLocationBike) {
            setOnClickListener(BikeMapNavListener(this, this@CarOwnerBikeMapActivity))
        }
        with(binding!!.btnLocationPeople) {
            setOnClickListener(BikeLocationNavListener(this, this@CarOwnerBikeMapActivity))
        }
        with(binding!!.btnNavigate) {
            setOnClickListener(SelectMapListener(this, this@CarOwnerBikeMapActivity))
        }
    }

    override fun onDestroy() {
        binding!!.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding!!.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
    }

    /**
     * The map's state goes into the same bundle that initView later hands to mapView.onCreate when
     * the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding!!.mapView.onSaveInstanceState(outState)
    }

}
