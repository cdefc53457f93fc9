package com.dalribex.mebikeapp.feature.exclusive.nearBike

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.c_2
import app.bike.area.ActivityHelper
import app.bike.nearby.BikeMapController
import app.bike.nearby.CancelCountdownTimer
import app.bike.nearby.CancelOrderCallback
import app.bike.nearby.HideCardListener
import app.bike.nearby.NearBikePresenter
import app.bike.nearby.NearBikeView
import app.bike.nearby.ShowInstructCallback
import app.map.AreaListener
import app.map.MarkerClickListener
import app.net.ApiRequest
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.data.UserSession
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.databinding.ActivityNearBikeBinding
import com.dalribex.mebikeapp.util.ActivityLauncher
import com.mmuu.travel.client.R
import com.velnono.base.util.DensityUtil
import com.velnono.common.project.ui.dialog.SelectMapDialog
import com.velnono.network.data.BaseResponse
import mapevent.MapEventListener
import java.util.LinkedHashMap

/**
 * Nearby bikes that can be swapped to while riding (launched with extra "bikeId").
 * Data comes from [NearBikePresenter]; markers and the walking route from [BikeMapController].
 * An appointment counts down in [CancelCountdownTimer], which cancels it on the server when it ends.
 */
class NearBikeActivity : AppCompatActivity(), NearBikeView, MarkerClickListener, MapEventListener,
    AreaListener, View.OnClickListener {

    lateinit var mBinding: ActivityNearBikeBinding

    @JvmField
    var presenter: NearBikePresenter? = null

    @JvmField
    var mapController: BikeMapController? = null

    @JvmField
    var bikeId = 0

    @JvmField
    var countDownTimer: CancelCountdownTimer? = null

    @JvmField
    var bikeDetails: BikeDetailsResponse.DataBean? = null

    private var centerLatitude = 0.0
    private var centerLongitude = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityNearBikeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The saved state goes to mapView before the controller wraps it.
        mBinding.mapView.onCreate(savedInstanceState)
        bikeId = intent.getIntExtra("bikeId", 0)
        mBinding.titleView.text = "查看附近可换车辆"
        mBinding.appointmentImageView.setOnClickListener(this)
        mBinding.navigationImageView.setOnClickListener(this)
        mBinding.whistleImageView.setOnClickListener(this)
        mBinding.changeBikeImageView.setOnClickListener(this)
        mBinding.backButton.setOnClickListener(this)
        mapController = BikeMapController(mBinding.mapView, this).apply {
            markerMap = LinkedHashMap()
            markerClickListener = this@NearBikeActivity
            walkRouteView = this@NearBikeActivity
            bikeInfoView = this@NearBikeActivity
        }
        presenter = NearBikePresenter(this).apply {
            hostActivity = this@NearBikeActivity
            view = this@NearBikeActivity
            mapService = ActivityHelper(this@NearBikeActivity)
        }
        presenter?.searchNearbyBikes()
    }

    override fun setPresenter(presenter: Any?) {
        if (presenter is NearBikePresenter) {
            this.presenter = presenter
        }
    }

    override fun onResume() {
        super.onResume()
        mapController?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapController?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        mapController?.destroy2()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.appointmentImageView -> {
                val p = presenter ?: return
                if (p.hasActiveOrder) {
                    cancelAppointment()
                } else {
                    p.searchNearbyBikes()
                }
            }
            R.id.navigationImageView ->
                SelectMapDialog.show(this, supportFragmentManager, centerLatitude, centerLongitude)
            R.id.whistleImageView -> {
                val p = presenter ?: return
                p.mapService?.sendBoxInstruct("C", bikeId, null, p.orderNo, true, ShowInstructCallback(p))
            }
            R.id.changeBikeImageView -> finish()
            R.id.backButton -> finish()
        }
    }

    /** Cancels the running appointment on the server; the reply arrives in [onOrderCancelled]. */
    fun cancelAppointment() {
        val p = presenter ?: return
        val service = p.mapService ?: return
        ApiRequest.postWithDialog(
            service.activity, "/bike/knight/cancel",
            hashMapOf<String?, Any?>("orderNo" to p.orderNo), true, CancelOrderCallback(p), BaseResponse::class.java
        )
    }

    override fun onMarkerClick(marker: Marker?) {
        val markerBean = marker?.`object` as? MarkerBean ?: return
        bikeId = markerBean.bikeId
        val p = presenter
        if (p != null && !p.hasActiveOrder) {
            p.searchNearbyBikes()
            return
        }
        showBikeInfo(bikeDetails)
    }

    override fun onClearArea() {
        hideBikeCard()
    }

    override fun showNearbyBikes(data: ArrayList<MarkerBean>?) {
        val controller = mapController ?: return
        mBinding.mapView.post(c_2(25, controller, data))
    }

    override fun onBikeFound(second: Int, marker: MarkerBean?, bikeInfo: BikeDetailsResponse.DataBean?) {
        bikeDetails = bikeInfo
        mapController?.isLocked = true
        startAppointmentTimer(second * 1000L)
        if (marker != null) {
            val found = mapController?.findMarkerById(marker.bikeId)
            if (found != null) {
                mapController?.selectMarker(found)
            } else {
                showNearbyBikes(arrayListOf(marker))
            }
        }
        showBikeInfo(bikeInfo)
    }

    override fun onRetry(second: Int) {
        startAppointmentTimer(second * 1000L)
    }

    override fun onOrderCancelled() {
        onAppointmentExpired()
    }

    override fun resumeCountdown(remainSecond: Int, bikeId: Int) {
        this.bikeId = bikeId
        mapController?.isLocked = true
        startAppointmentTimer(remainSecond * 1000L)
        val marker = mapController?.findMarkerById(bikeId)
        if (marker != null && mBinding.cardView.visibility == View.GONE) {
            mapController?.selectMarker(marker)
        }
    }

    override fun getRemainSecond(): Int = presenter?.remainSecond ?: 0

    override fun showLoading() {
    }

    override fun showBikeInfo(data: BikeDetailsResponse.DataBean?) {
        if (data == null) {
            return
        }
        showBikeCard()
        mBinding.introduceTextView.text = "车辆编号：" + data.plateNo
        mBinding.batteryTextView.text = data.batteryLevel.toString() + "%"
        // Under 30 shows red, 30–69 yellow and 70 or more green.
        mBinding.batteryIcon.setImageResource(
            when {
                data.batteryLevel < 30 -> R.mipmap.battery_red_icon
                data.batteryLevel < 70 -> R.mipmap.battery_yellow_icon
                else -> R.mipmap.battery_green_icon
            }
        )
        val list: List<*>? = data.centerLocation
        // Index 0 is longitude and index 1 latitude, as in the bike search replies.
        if (list != null && list.size > 1) {
            centerLongitude = (list[0] as Number).toDouble()
            centerLatitude = (list[1] as Number).toDouble()
        }
    }

    override fun onBikeLoadFailed() {
    }

    /** Resets the appointment labels and timer, and unlocks the map. */
    fun onAppointmentExpired() {
        countDownTimer?.cancel()
        countDownTimer = null
        mapController?.isLocked = false
        mBinding.appointmentTextView.text = "预约"
        mBinding.appointmentIntroduceTextView.text = "可锁定车辆1小时"
    }

    private fun startAppointmentTimer(millis: Long) {
        if (countDownTimer == null) {
            countDownTimer = CancelCountdownTimer(millis, this)
        }
        countDownTimer?.start()
        mBinding.appointmentTextView.text = "取消预约"
    }

    private fun showBikeCard() {
        if (mBinding.cardView.visibility == View.VISIBLE) {
            return
        }
        ActivityLauncher.translateY(
            mBinding.cardView, 200,
            (UserSession.screenSize()[1] - DensityUtil.getViewHeight(mBinding.cardView)).toFloat(), 0.0f
        )
        mBinding.cardView.visibility = View.VISIBLE
    }

    private fun hideBikeCard() {
        ActivityLauncher.translateY(
            mBinding.cardView, 200, 0.0f,
            (UserSession.screenSize()[1] - DensityUtil.getViewHeight(mBinding.cardView)).toFloat()
        ).addListener(HideCardListener(this))
        if (presenter?.hasActiveOrder != true) {
            mBinding.appointmentTextView.text = "预约"
            mBinding.appointmentIntroduceTextView.text = "可锁定车辆1小时"
        }
    }
}
