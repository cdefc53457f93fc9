/*
 * Shows a map of nearby exclusive bikes where the user can pick one, reserve it with a countdown,
 * ring it, navigate to it or go to the scan screen. init reads the launch extras and builds a
 * NearBikeMapController and a NearBikePresenter. The presenter then drives the screen through the
 * NearBikeView callbacks: showMarkers, showBikeInfo, onAppointmentStart, onMarkerSelected,
 * onBikeSelected and resetAppointment. It reads the state it needs (bikeId, plateNo, lockMode,
 * productId, colorId) back through the getters. Camera moves feed the map centre to the presenter,
 * and AppDataObservable updates trigger a refresh.
 */
package com.dalribex.mebike.feature.exclusive.shopping.nearBike

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.amap.api.maps.model.Marker
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.data.UserSession
import com.dalribex.mebike.data.observable.AppDataObservable
import com.dalribex.mebike.data.response.MarkerBean
import com.dalribex.mebike.data.response.area.AreaResponse
import com.dalribex.mebike.data.response.bike.BikeDetailsResponse
import com.dalribex.mebike.dialog.LoadingDialog3
import com.dalribex.mebike.dialog.NavigationDialog
import com.dalribex.mebike.feature.exclusive.shopping.nearBike.contract.NearBikeEvent
import com.dalribex.mebike.feature.exclusive.shopping.nearBike.contract.NearBikeView
import com.dalribex.mebike.map.LocationConfig
import com.dalribex.mebike.map.listener.CameraChangeListener
import com.dalribex.mebike.map.listener.MapEventListener
import com.dalribex.mebike.map.miinterface.MarkerClickListener
import com.dalribex.mebike.util.AnimationUtil
import com.dalribex.mebike.util.DensityUtil
import com.dalribex.mebike.util.IntentUtil
import kotlinx.android.synthetic.main.activity_near_bike.*
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class NearBikeActivity : BaseActivity(), NearBikeMapController.MapCallback, NearBikeView,
		MapEventListener, CameraChangeListener, MarkerClickListener, Observer {
	private var orderNo: String? = null
	/**
	 * Set only in showBikeInfo, so getPlateNo returns null until a bike's details have been shown.
	 */
	private var plateNo: String? = null
	/**
	 * Set from a clicked marker, or by onMarkerSelected and onBikeSelected when the bike has no
	 * marker on the map; the presenter reads it through getBikeId.
	 */
	private var bikeId: Int = 0
	/**
	 * Assigned only in onBikeSelected; onMarkerClick shows it again while a reservation is active.
	 */
	private var bikeDetails: BikeDetailsResponse.DataBean? = null
	/**
	 * 下单意图
	 */
	private var intentType: Int = 0
	/**
	 * At most one countdown exists at a time, because startAppointmentTimer, resetAppointmentViews
	 * and onDestroy each cancel the old one before dropping it.
	 */
	private var appointmentTimer: CountDownTimer? = null
	private var otherBundle: Bundle? = null
	private var loadingDialog: LoadingDialog3? = null

	private var mapController: NearBikeMapController? = null
	private var presenter: NearBikePresenter? = null

	/**
	 * Taken from the bike details' centerLocation (index 0 latitude, index 1 longitude); both stay
	 * 0.0 until details with at least two entries arrive.
	 */
	private var centerLat = 0.0
	private var centerLng = 0.0
	private var productId: Long = 0
	private var colorId: Int = 0
	/**
	 * 2 when intentType is 5, otherwise 1; assigned in init before any click can reach the
	 * presenter.
	 */
	private var lockMode = 0


	override fun init(savedInstanceState: Bundle?) {
		orderNo = intent.getStringExtra("orderNo")
		intentType = intent.getIntExtra("intentType", 0)
		otherBundle = intent.getBundleExtra("otherBundle")
		productId = intent.getLongExtra("productId", 0)
		colorId = intent.getIntExtra("colorId", 0)

		// The map view receives the saved state before the controller is built around it.
		mapView.onCreate(savedInstanceState)

		mapController = NearBikeMapController(mapView, this, intentType)
		titleView.setText("查看附近专享车辆")
		centerImageView.visibility = View.VISIBLE
		//事件绑定
		bindViewClick(appointmentImageView, 1)
		bindViewClick(navigationImageView, 1)
		bindViewClick(whistleImageView, 1)
		bindViewClick(changeBikeImageView, 1)
		bindViewClick(backButton, 1)

		mapController?.let { mapController ->
			mapController.setTopOffset(DensityUtil.getViewHeight(cardView) + DensityUtil.dp2px(this, 15f))
			mapController.start()
			mapController.setPadding(0, 0)
			mapController.setMapEventListener(this)
			mapController.setCameraChangeListener(this)
			mapController.setMarkerClickListener(this)
			mapController.setMapCallback(this)
		}

		presenter = NearBikePresenter(this, this)
		centerImageView.visibility = View.VISIBLE

		changeBikeTitleTextView.setText("扫码取车")

		// The assignment sits between refresh and loadNearbyBikes, so lockMode is already set when
		// the nearby-bike load starts.
		presenter?.refresh()
		lockMode =
			if (intentType == 5) 2 else 1
		presenter?.loadNearbyBikes()
	}

	override fun onResume() {
		super.onResume()
		mapController?.onResume()
		// With the default intentType of 0 the resume refresh is skipped.
		if (intentType != 0) {
			presenter?.onResumeRefresh()
		}
		// Registration happens on every resume but removal only in onDestroy, so updates keep
		// arriving while the screen is paused.
		AppDataObservable.getInstance().addObserver(this)
	}

	override fun onPause() {
		super.onPause()
		mapController?.onPause()
	}

	override fun onDestroy() {
		super.onDestroy()
		mapController?.onDestroy()
		AppDataObservable.getInstance().deleteObserver(this)
		appointmentTimer?.cancel()
		appointmentTimer = null
	}


	override fun bindModel(model: NearBikeEvent?) {
		attachModel(model)
	}

	override fun getLayoutResId(): Int {
		return R.layout.activity_near_bike
	}


	override fun showMarkers(markerItemList: ArrayList<MarkerBean>) {
		mapController?.showMarkers(markerItemList)
	}

	override fun onMarkerClick(marker: Marker?) {
		// A null marker, or one whose object is not a MarkerBean, throws on this cast, and the
		// catch below makes the click do nothing.
		try {
			val markerBean: MarkerBean = marker?.getObject() as MarkerBean
			markerBean.let {
				bikeId = it.bikeId
				// With no active reservation the new bike's details are fetched; otherwise the
				// stored details are shown again, and nothing is shown if they are null.
				if (presenter?.isAppointed() == false) {
					presenter?.loadBikeDetails()
				} else {
					showBikeInfo(bikeDetails)
				}
			}
		} catch (e: Throwable) {
		}
	}


	/**
	 * Tapping the info window slides the card away and removes every marker.
	 */
	override fun onInfoWindowClick(marker: Marker?) {
		hideCardView()
		mapController?.clearMarkers()
	}

	override fun setViewClick(view: View?) {
		super.setViewClick(view)
		when (view?.id) {
			R.id.appointmentImageView -> {
				// The same button toggles between reserving and cancelling, depending on the
				// presenter's reservation state.
				if (presenter?.isAppointed() == true) {
					presenter?.cancelAppointment()
				} else {
					presenter?.appointBike()
				}
			}
			R.id.navigationImageView -> {
				// The dialog is given the longitude first and then the latitude.
				NavigationDialog.show(this, supportFragmentManager, centerLng, centerLat)
			}
			R.id.whistleImageView -> {
				presenter?.ringWhistle()
			}
			R.id.changeBikeImageView -> {
				// Scan mode 5 is used for intentType 5 and mode 4 for anything else, matching the
				// lockMode split in init.
				if (intentType == 5) {
					IntentUtil.startScan(this, 5, otherBundle)
				} else {
					IntentUtil.startScan(this, 4, otherBundle)
				}
			}

			R.id.backButton -> {
				finish()
			}

		}
	}


	override fun getBikeId(): Int {
		return bikeId
	}

	override fun getLockMode(): Int {
		return lockMode
	}

	override fun onAppointmentStart(seconds: Int, bikeId: Int) {
		// Once a reservation starts, markers stop responding to clicks, so another bike cannot be
		// picked; for example, 3600 seconds becomes a 3,600,000 ms countdown.
		mapController?.setMapTouchEnabled(true)
		mapController?.setMarkerClickable(false)
		startAppointmentTimer(seconds * 1000L)
	}

	override fun onMarkerSelected(seconds: Int, id: Int) {
		// While a reservation is being restored, the bike's details are loaded by id if it has no
		// marker yet; otherwise the map focuses on the marker, but only while the card is hidden.
		val marker: Marker? = mapController?.findMarker(id)
		startAppointmentTimer(seconds * 1000L)
		mapController?.setMapTouchEnabled(true)
		mapController?.setMarkerClickable(false)
		if (marker == null) {
			this.bikeId = id
			presenter?.loadBikeDetails()
		} else {
			if (cardView.visibility == View.GONE) {
				mapController?.focusMarker(marker)
			}
		}
	}

	override fun onBikeSelected(seconds: Int, bean: MarkerBean?, details: BikeDetailsResponse.DataBean?) {
		// A null bean is ignored. Unlike onMarkerSelected, this path leaves marker clicks enabled.
		bean?.let {
			bikeDetails = details
			mapController?.setMapTouchEnabled(true)
			startAppointmentTimer(seconds * 1000L)

			var marker: Marker? = mapController?.findMarker(it.bikeId)
			if (marker == null) {
				mapController?.showBikeMarker(it)
				bikeId = it.bikeId
			} else {
				if (cardView.visibility == View.GONE) {
					mapController?.focusMarker(marker)
				}
			}
		}
	}

	private fun startAppointmentTimer(timeOut: Long) {
		// Any running timer is cancelled and a new one is built, so every call counts down from
		// its own timeOut.
		appointmentTimer?.cancel()
		appointmentTimer = null
		if (appointmentTimer == null) {
			// Ticks once per second, and onFinish fires when the full timeOut has passed.
			appointmentTimer = object : CountDownTimer(timeOut, 1000) {
				override fun onFinish() {
					resetAppointmentViews()
					presenter?.cancelAppointment()
				}

				override fun onTick(millisUntilFinished: Long) {
					// Minutes are rounded down with a floor of 1: 125,000 ms shows 2, and 30,000
					// ms gives 0 but is shown as 1.
					var minutes = millisUntilFinished / 1000 / 60
					if (minutes < 1) {
						minutes = 1
					}
					appointmentIntroduceTextView.setText("$minutes 分钟后自动取消")
				}

			}
		}
		appointmentTimer?.let {
			it.start()
			appointmentTextView.setText("取消预约")
		}
	}

	private fun resetAppointmentViews() {
		// Cancelling here stops a pending onFinish from calling cancelAppointment after a manual
		// reset.
		appointmentTimer?.let {
			it.cancel()
		}
		appointmentTimer = null
		appointmentTextView.setText("预约")
		appointmentIntroduceTextView.setText("可锁定车辆1小时")
	}

	override fun resetAppointment() {
		appointmentIntroduceTextView.setText("可锁定车辆1小时")
		appointmentTextView.setText("预约")
		// Markers are reset before the view reset, which also stops the countdown.
		mapController?.resetMarkers()
		resetAppointmentViews()
	}

	override fun getPlateNo(): String? {
		return plateNo
	}

	override fun getOrderNo(): String? {
		return orderNo
	}

	override fun getZoom(): Int {
		// The float zoom is truncated, so 15.7 reports 15.
		return mapView.map.cameraPosition.zoom.toInt()
	}


	override fun showLoading() {
		// One dialog is created lazily and reused; show is skipped while it is already visible.
		if (this.loadingDialog == null) {
			this.loadingDialog = LoadingDialog3(this)
		}
		if (!this.loadingDialog!!.isShowing) {
			loadingDialog?.show()
		}
	}

	override fun hideLoading() {
		if (this.loadingDialog != null && this.loadingDialog!!.isShowing) {
			this.loadingDialog!!.dismiss()
		}
	}

	override fun onCameraMoveDone(success: Boolean, index: Int, marker: Marker?) {
		hideLoading()
		// The centre pin is hidden once the camera settles on a target.
		centerImageView.visibility = View.GONE
	}

	override fun showAreas(list: List<AreaResponse.DataBean.AreaVosBean>?) {
		mapController?.showAreaPolygons(list, -1)
		mapController?.showAreaPolylines(list, -1)
	}

	override fun showBikeInfo(bean: BikeDetailsResponse.DataBean?) {
		bean?.let {
			showCardView()
			plateNo = bean.plateNo
			introduceTextView.text = "车辆编号：${bean.plateNo}"
			batteryTextView.text = "${bean.batteryLevel}%"
			// Battery icon thresholds: below 30 is red, 30–69 is yellow, and 70 or more is green;
			// for example, 45 gives yellow.
			if (bean.batteryLevel < 30) {
				batteryIcon.setImageResource(R.mipmap.battery_red_icon)
			} else if (bean.batteryLevel < 70) {
				batteryIcon.setImageResource(R.mipmap.battery_yellow_icon)
			} else {
				batteryIcon.setImageResource(R.mipmap.battery_green_icon)
			}
			mapController?.refreshMarkers()
			if (bean.centerLocation != null && bean.centerLocation.size > 1) {
				centerLat = bean.centerLocation[0].toDouble()
				centerLng = bean.centerLocation[1].toDouble()
			}
		}
	}

	private fun showCardView() {
		// Slides the card from (screen height minus card height) up to 0 over 200 ms; the view is
		// made visible at once.
		AnimationUtil.slideView(cardView, 200, (UserSession.screenSize()[1] - DensityUtil.getViewHeight(cardView)).toFloat(), 0f)
		cardView.visibility = View.VISIBLE
	}

	private fun hideCardView() {
		AnimationUtil.slideView(
			cardView,
			200,
			0f,
			(UserSession.screenSize()[1] - DensityUtil.getViewHeight(cardView)).toFloat()
		).addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator?) {
				cardView.visibility = View.GONE
			}
		})
		// While a reservation is active, the cancel text and countdown stay on the card.
		if (presenter?.isAppointed() == false) {
			appointmentTextView.setText("预约")
			appointmentIntroduceTextView.text = ("可锁定车辆1小时")
		}
		centerImageView.visibility = View.VISIBLE
	}


	override fun onCameraChanged(cameraPosition: LocationConfig, isIdle: Boolean) {
		// Every camera move updates the presenter's centre, but nearby bikes reload only once the
		// camera is idle.
		presenter?.setCenterLat(cameraPosition.latLng().latitude)
		presenter?.setCenterLng(cameraPosition.latLng().longitude)
		if (isIdle) {
			presenter?.loadNearbyBikes()
		}
	}

	override fun update(o: Observable?, arg: Any?) {
		// Reacts only to the shared AppDataObservable instance, compared by reference.
		if (o === AppDataObservable.getInstance()) {
			presenter?.refresh()
		}
	}

	override fun getProductId(): Long {
		return productId
	}

	override fun getColorId(): Int {
		return colorId
	}

	companion object Launcher {
		/**
		 * The values are stored as extras under the same keys init reads back; intentType 5 later
		 * selects lock mode 2 and scan mode 5.
		 */
		fun start(
			mContext: Activity,
			orderNo: String? = "", otherBundle: Bundle,
			intentType: Int = 0,
			productId: Long? = 0,
			colorId: Int? = 0
		) {
			mContext.startActivity(
				Intent(mContext, NearBikeActivity::class.java).apply {
					putExtra("orderNo", orderNo)
					putExtra("otherBundle", otherBundle)
					putExtra("intentType", intentType)
					putExtra("productId", productId)
					putExtra("colorId", colorId)
				}
			)

		}
	}
}
