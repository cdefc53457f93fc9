/*
 * Shows bikes near the user on a map and lets the user reserve, navigate to, whistle at or swap
 * the selected bike. initData ties the map controller's map, camera and marker callbacks to this
 * activity, then builds a NearBikePresenter with this activity as its view and calls loadData. The
 * presenter answers through the NearBikeView callbacks: showNearbyBikes, onBikeFound,
 * resumeCountdown, showBikeInfo and onOrderCancelled. The presenter's isAppointing flag decides
 * what a marker tap or the appointment button does. One CountDownTimer field drives the
 * reservation countdown label and cancels the appointment when it runs out. The map controller
 * follows the activity lifecycle through onResume, onPause and onDestroy.
 */
package com.dalribex.mebikeapp.feature.exclusive.nearBike

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.bike.area.ActivityHelper
import app.bike.nearby.NearBikePresenter
import app.bike.nearby.NearBikeView
import com.amap.api.maps.model.Marker
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.databinding.ActivityNearBikeBinding
import com.dalribex.mebikeapp.data.UserSession
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse.DataBean
import com.dalribex.mebikeapp.dialog.LoadingDialog3
import com.velnono.common.project.ui.dialog.SelectMapDialog
import com.dalribex.mebikeapp.feature.exclusive.nearBike.BaseMapController
import com.dalribex.mebikeapp.feature.exclusive.nearBike.BaseMapController.MarkerClickListener
import com.dalribex.mebikeapp.util.ActivityLauncher
import com.velnono.base.util.DensityUtil
import com.dalribex.mebikeapp.util.IntentUtil
import kotlinx.android.synthetic.main.activity_near_bike.*

class NearBikeActivity : BaseActivity(), NearBikeView, BaseMapController.MapEventListener,
    BaseMapController.CameraChangeListener, MarkerClickListener {
    // Every use of the presenter checks for null, except the loadData call right after it is
    // built. initData replaces any value that setPresenter stored earlier.
    var presenter: NearBikePresenter? = null
    private var mapController: NearBikeMapController? = null
    // Starts as the intent's "bikeId" extra, or 0 if that extra is missing. A tapped marker's bike
    // id replaces it, and so does an id passed to resumeCountdown. initToolbar returns it.
    private var bikeId: Int = 0
    private var loadingDialog: LoadingDialog3? = null
    // Filled from the bike detail's centre location and passed to SelectMapDialog for navigation.
    // Stays 0.0 until a detail arrives whose location list has at least two entries.
    private var centerLatitude: Double = 0.0
    private var centerLongitude: Double = 0.0
    // Cached by onBikeFound and shown again when a marker is tapped during an appointment.
    private var bikeDetails: DataBean? = null
    // Holds at most one timer, because startAppointmentTimer cancels and drops the old one before
    // it creates a new one.
    private var countDownTimer: CountDownTimer? = null

    /** The screen's views, for the app.bike.nearby helpers (bound on the inflated layout). */
    val mBinding: ActivityNearBikeBinding
        get() = ActivityNearBikeBinding.bind(contentLayout.getChildAt(0))

    /** The appointment ran out (app.bike.nearby.CancelCountdownTimer): the labels are reset. */
    fun onAppointmentExpired() {
        onOrderCancelled()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_near_bike
    }

    override fun setPresenter(nearBikeCallback: Any?) {
        this.presenter = nearBikeCallback as NearBikePresenter?
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The map view gets the saved state here, before the controller wraps it.
        this.mapView.onCreate(savedInstanceState)
        this.mapController = NearBikeMapController(this.mapView, this)
        this.bikeId = getIntent().getIntExtra("bikeId", 0)
        (findViewById<View>(R.id.titleView) as TextView).setText("查看附近可换车辆")
        this.debounceClick(1, this.appointmentImageView)
        this.debounceClick(1, this.navigationImageView)
        this.debounceClick(1, this.whistleImageView)
        this.debounceClick(1, this.changeBikeImageView)
        this.debounceClick(1, this.backButton)
        val gdMapView = this.mapController
        if (gdMapView != null) {
            // The map padding is the card's height plus 15 dp in pixels. For example, a 300 px
            // card at density 2 gives 300 + 30 = 330.
            gdMapView.setMapPadding((DensityUtil.getViewHeight(this.cardView) + DensityUtil.dp2px(this, 15.0f)).toFloat())
            gdMapView.setMapOffset(0, 0)
            gdMapView.initMap()
            gdMapView.setMapEventListener(this)
            gdMapView.setCameraChangeListener(this)
            gdMapView.setMarkerClickListener(this)
        }
        // The view, host activity and map service are assigned inside apply, so they are in place
        // before loadData runs on the next line.
        this.presenter = NearBikePresenter(this as Activity).apply {
            view = this@NearBikeActivity
            hostActivity = this@NearBikeActivity
            mapService = ActivityHelper(this@NearBikeActivity)
        }
        this.presenter!!.loadData()
    }

    override fun onResume() {
        super.onResume()
        if (this.mapController != null) {
            mapController!!.onResume()
        }
        if (this.presenter != null) {
            this.presenter!!.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this.mapController != null) {
            mapController!!.onPause()
        }
    }

    override fun onDestroy() {
        this.countDownTimer?.cancel()
        this.countDownTimer = null
        super.onDestroy()
        if (this.mapController != null) {
            mapController!!.onDestroy()
        }
    }

    override fun showNearbyBikes(list: ArrayList<MarkerBean>?) {
        if (this.mapController != null) {
            mapController!!.showMarkers(list)
        }
    }

    // A marker whose attached object is not a MarkerBean is ignored. Without an appointment, the
    // presenter is asked for the bike's state with code 2. During an appointment, the cached
    // bikeDetails are shown instead. Any exception thrown here is swallowed.
    override fun onMarkerClick(marker: Marker?) {
        try {
            val markerBean = marker?.`object` as? MarkerBean
            if (markerBean == null) {
                return
            }
            this.bikeId = markerBean.getBikeId()
            if (this.presenter != null && !this.presenter!!.isAppointing) {
                this.presenter!!.showBikeState(2)
                return
            }
            this.showBikeInfo(this.bikeDetails)
        } catch (e: Throwable) {
        }
    }

    override fun onInfoWindowClick(marker: Marker?) {
        this.hideBikeCard()
        if (this.mapController != null) {
            mapController!!.clearSelection()
        }
    }

    // Dispatches by view id. The appointment button cancels when an appointment is running and
    // books one otherwise. Navigation opens the map chooser at the stored centre. Whistle rings
    // the bike, change bike calls IntentUtil.openForResult with 3, and back finishes the activity.
    // Any other id, or a null presenter, does nothing.
    override fun setViewClick(view: View?) {

        super.setViewClick(view)
        val id: Int? = view?.id
        if (id == null || id != com.mmuu.travel.client.R.id.appointmentImageView) {
            if (id == null || id != com.mmuu.travel.client.R.id.navigationImageView) {
                if (id == null || id != com.mmuu.travel.client.R.id.whistleImageView) {
                    if (id == null || id != com.mmuu.travel.client.R.id.changeBikeImageView) {
                        if (id == com.mmuu.travel.client.R.id.backButton) {
                            this.finish()
                            return
                        }
                        return
                    } else {
                        IntentUtil.openForResult(this, 3)
                        return
                    }
                } else if (this.presenter != null) {
                    this.presenter!!.ringWhistle()
                    return
                } else {
                    return
                }
            } else {
                SelectMapDialog.show(this, supportFragmentManager, this.centerLongitude, this.centerLatitude)
                return
            }
        } else if (this.presenter != null && this.presenter!!.isAppointing) {
            this.presenter!!.cancelAppointment()
            return
        } else if (this.presenter != null) {
            this.presenter!!.appointBike()
            return
        } else {
            return
        }
    }


    override fun initToolbar(): Int {
        return this.bikeId
    }

    // Falls back to 0 when there is no presenter.
    override fun getRemainSecond(): Int = presenter?.remainSecond ?: 0

    // Seconds are converted to milliseconds for the timer, so 90 becomes 90000.
    override fun onRetry(second: Int) {
        if (this.mapController != null) {
            mapController!!.setLoading(true)
        }
        this.startAppointmentTimer(second * 1000L)
    }

    // The timer restarts in all cases. If a marker for id is on the map, its card is shown only
    // when the card is fully hidden. Otherwise the id is stored and the presenter is asked for
    // bike state 2.
    override fun resumeCountdown(second: Int, id: Int) {
        val marker = if (this.mapController != null) {
            mapController!!.findMarker(id)
        } else {
            null
        }
        this.startAppointmentTimer(second * 1000L)
        if (this.mapController != null) {
            mapController!!.setLoading(true)
        }
        if (marker != null) {
            if (this.cardView.visibility == View.GONE && this.mapController != null) {
                mapController!!.showMarkerCard(marker)
                return
            }
            return
        }
        this.bikeId = id
        if (this.presenter != null) {
            presenter!!.showBikeState(2)
        }
    }

    // A null markerItem ignores the whole call, and then even dataBean is not cached. If the bike
    // has no marker yet, the controller places one for it.
    override fun onBikeFound(second: Int, markerItem: MarkerBean?, dataBean: DataBean?) {
        if (markerItem != null) {
            this.bikeDetails = dataBean
            if (mapController != null) {
                mapController!!.setLoading(true)
            }
            this.startAppointmentTimer(second * 1000L)
            val marker: Marker? =
                if (this.mapController != null) mapController!!.findMarker(markerItem.getBikeId()) else null
            if (marker != null) {
                if (this.cardView.visibility == View.GONE) {
                    if (this.mapController != null) {
                        mapController!!.showMarkerCard(marker)
                    }
                }
            } else {
                if (this.mapController != null) {
                    mapController!!.showBikeOnMap(markerItem)
                }
                this.bikeId = this.bikeId
            }
        }
    }

    // j is the remaining time in milliseconds. The timer ticks once per second.
    private fun startAppointmentTimer(j: Long) {
        // Any timer still held is stopped and dropped, so the new timer runs for j.
        this.countDownTimer?.cancel()
        this.countDownTimer = null
        if (this.countDownTimer == null) {
            this.countDownTimer = object : CountDownTimer(j, 1000) {
                override fun onTick(j: Long) {
                    // Whole minutes left are rounded down, with a floor of 1. For example, 125000
                    // ms gives 2 and 59000 ms gives 0, which is raised to 1, so the label never
                    // shows 0.
                    var i = (j / 1000 / 60).toInt()
                    if (i < 1) {
                        i = 1
                    }
                    (this@NearBikeActivity.findViewById<View>(R.id.appointmentIntroduceTextView) as TextView).setText(
                        i.toString() + " 分钟后自动取消"
                    )
                }

                // The labels are reset first, then the presenter is asked to cancel the
                // appointment.
                override fun onFinish() {
                    this@NearBikeActivity.cancelAppointmentTimer()
                    if (this@NearBikeActivity.presenter != null) {
                        this@NearBikeActivity.presenter!!.cancelAppointment()
                    }
                }
            }
        }
        if (this.countDownTimer != null) {
            this.countDownTimer!!.start()
            (this.findViewById<View>(R.id.appointmentTextView) as TextView).text = "取消预约"
        }
    }

    // Stops the timer and restores both appointment labels to their idle texts.
    private fun cancelAppointmentTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer!!.cancel()
        }
        this.countDownTimer = null
        (this.findViewById<View>(R.id.appointmentTextView) as TextView).text = "预约"
        (this.findViewById<View>(R.id.appointmentIntroduceTextView) as TextView).text =
            "可锁定车辆1小时"
    }

    // Sets the idle label texts, clears the controller's appointment state and stops the timer.
    // cancelAppointmentTimer then writes the same texts again.
    override fun onOrderCancelled() {
        (this.findViewById<View>(R.id.appointmentIntroduceTextView) as TextView).text =
            "可锁定车辆1小时"
        (this.findViewById<View>(R.id.appointmentTextView) as TextView).text = "预约"
        if (this.mapController != null) {
            mapController!!.resetAppointment()
        }
        this.cancelAppointmentTimer()
    }

    // The dialog is created once and reused. show is called only when the dialog is not already
    // showing.
    override fun showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = LoadingDialog3(this)
        }
        if (this.loadingDialog != null && !this.loadingDialog!!.isShowing) {
            this.loadingDialog!!.show()
        }
    }

    // Only dismisses the loading dialog if it is showing. onRouteResult reuses this for every
    // route result.
    override fun onBikeLoadFailed() {
        if (this.loadingDialog != null && this.loadingDialog!!.isShowing) {
            this.loadingDialog!!.dismiss()
        }
    }

    // A null detail changes nothing. Battery below 30 gets the red icon, 30 to 69 yellow, and 70
    // or more green, so 45 shows yellow.
    override fun showBikeInfo(dataBean: DataBean?) {
        if (dataBean != null) {
            this.showBikeCard()
            this.introduceTextView.text = "车辆编号：" + dataBean!!.plateNo
            this.batteryTextView.text =
                dataBean!!.batteryLevel.toString() + "%"
            if (dataBean.batteryLevel < 30) {
                (this.findViewById<View>(R.id.batteryIcon) as ImageView).setImageResource(R.mipmap.battery_red_icon)
            } else if (dataBean.batteryLevel < 70) {
                (this.findViewById<View>(R.id.batteryIcon) as ImageView).setImageResource(R.mipmap.battery_yellow_icon)
            } else {
                (this.findViewById<View>(R.id.batteryIcon) as ImageView).setImageResource(R.mipmap.battery_green_icon)
            }
            if (this.mapController != null) {
                mapController!!.refreshCenter()
            }
            // Index 0 is read as latitude and index 1 as longitude. A shorter list keeps the
            // previous centre.
            val list: List<*>? = dataBean!!.getCenterLocation()
            if (list != null && list!!.size > 1) {
                this.centerLatitude = (list[0] as Number).toDouble()
                this.centerLongitude = (list[1] as Number).toDouble()
            }
        }
    }

    override fun onRouteResult(z: Boolean, i: Int, marker: Marker?) {
        this.onBikeLoadFailed()
    }

    // Uses the same two offsets as hideBikeCard, in reverse order. The card becomes visible at
    // once, without waiting for the animation.
    private fun showBikeCard() {
        ActivityLauncher.translateY(
            this.cardView,
            200,
            (UserSession.screenSize()[1] - DensityUtil.getViewHeight(this.cardView)).toFloat(),
            0.0f
        )
        this.cardView.setVisibility(View.VISIBLE)
    }

    // The card is set to GONE only when the animation ends. Until then, the GONE checks in
    // resumeCountdown and onBikeFound still treat the card as shown.
    private fun hideBikeCard() {
        ActivityLauncher.translateY(
            this.cardView,
            200,
            0.0f,
            (UserSession.screenSize()[1] - DensityUtil.getViewHeight(this.cardView)).toFloat()
        ).addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                this@NearBikeActivity.cardView.setVisibility(View.GONE)
            }
        })
        // The labels are reset only when no appointment is running, so an active reservation keeps
        // its countdown text.
        if (this.presenter != null && !this.presenter!!.isAppointing) {
            (this.findViewById<View>(R.id.appointmentTextView) as TextView).text = "预约"
            (this.findViewById<View>(R.id.appointmentIntroduceTextView) as TextView).text =
                "可锁定车辆1小时"
        }
    }
}
