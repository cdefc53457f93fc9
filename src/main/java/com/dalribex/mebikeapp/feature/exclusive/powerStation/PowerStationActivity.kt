/*
 * Shows nearby battery-swap sites for one bike, both as map markers and in a list inside a bottom
 * sheet. A caller starts it through start, which passes the bike id. initData wires the map
 * helper, the sheet, the presenter and the list, and only then requests the sites.
 * showBatterySites then fills the shared stationList and the markers. Selecting a marker swaps the
 * list sheet for a detail panel, and deselecting swaps it back. selectedStation is shared by list
 * clicks, marker selection and the call and navigation buttons. Map lifecycle calls are forwarded
 * to the helper.
 */
package com.dalribex.mebikeapp.feature.exclusive.powerStation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.Marker
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.UserSession
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean
import com.dalribex.mebikeapp.dialog.NavigationDialog
import app.powerstation.PowerStationBasePresenter
import app.powerstation.PowerStationMapPresenter
import app.powerstation.PowerStationPresenter
import app.powerstation.PowerStationView
import app.map.CameraChangeListener
import com.amap.api.maps.model.CameraPosition
import mapevent.MapEventListener
import com.velnono.base.util.DensityUtil
import com.dalribex.mebikeapp.util.IntentUtil
import com.dalribex.mebikeapp.util.ResourceUtil
import com.dalribex.mebikeapp.util.decoration.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.activity_check_near_power_station.*

class PowerStationActivity : BaseActivity(), View.OnClickListener, PowerStationView, MapEventListener, CameraChangeListener {

  companion object {
    /**
     * The bike id travels as the "bikeId" extra, which initData reads back with a default of 0.
     */
    fun start(context: Activity, bikeId: Int) {
      val intent = Intent(context, PowerStationActivity::class.java)
      intent.putExtra("bikeId", bikeId)
      context.startActivity(intent)
    }
  }

  private var presenter: PowerStationPresenter? = null
  // Stays null until initData builds it, so every call goes through ?. and is skipped before then.
  var mapHelper: PowerStationMapPresenter? = null
  private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
  private var siteAdapter: PowerStationAdapter? = null
  // Set by a list row click or a marker selection. Until either happens it is null, so the call
  // button passes a null number and navigation falls back to coordinates 0.0, 0.0.
  var selectedStation: BatteryReplaceSiteVoListBean? = null
  private var bikeId: Int = 0
  // Backs the adapter directly. It is only changed in place, so the adapter keeps the same
  // reference and just needs a notify.
  val stationList = arrayListOf<BatteryReplaceSiteVoListBean>()

  override fun getLayoutResId(): Int {
    return R.layout.activity_check_near_power_station
  }

  override fun initData(savedInstanceState: Bundle?) {

    titleView.text = "查看附近换电站"

    // Holds 0 when the activity is launched without the extra. The presenter side reads it through
    // getBikeId.
    bikeId = intent.getIntExtra("bikeId", 0)

    // The MapView receives its saved state before the helper wraps it and before any map calls are
    // made.
    mapView.onCreate(savedInstanceState)
    mapHelper = PowerStationMapPresenter(mapView, this)

    bottomSheetBehavior = BottomSheetBehavior.from(bottomLayout)
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    bottomSheetBehavior?.addBottomSheetCallback(sheetCallback)

    mapHelper?.apply {
      // The padding is the pixel height of the navigation background image plus 15dp converted to
      // pixels.
      setMapPadding(DensityUtil.getViewHeight(navigationBackgroundImageView) + DensityUtil.dip2px(this@PowerStationActivity, 15f))
      onCreate()
      setMapOffset(0, 0)
      setMapEventListener(this@PowerStationActivity)
      setCameraChangeListener(this@PowerStationActivity)
    }

    // The view and base are assigned after the presenter is constructed, so they are in place
    // before loadPowerStations runs.
    presenter = PowerStationPresenter(this).apply {
      view = this@PowerStationActivity
      base = PowerStationBasePresenter(this@PowerStationActivity)
    }

    initSiteList()

    callButton.setOnClickListener(this)
    backButton.setOnClickListener(this)
    navigationButton.setOnClickListener(this)
    backBottomButton.setOnClickListener(this)
    navigationBackgroundImageView.setOnClickListener(this)

    // This runs last, so the list, the adapter and the map helper all exist when results come
    // back.
    presenter?.loadPowerStations()
  }


  override fun getBikeId(): Int {
    return bikeId
  }

  private fun initSiteList() {
    siteInfoRecyclerView.layoutManager = LinearLayoutManager(this)
    siteAdapter = PowerStationAdapter(this, stationList, R.layout.item_power_station)
    siteInfoRecyclerView.adapter = siteAdapter
    siteInfoRecyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 1f), R.color.line_color))
    siteAdapter?.itemClickListener = (object : BaseCommonAdapter.OnItemClickListener {
      // Centers the map on the clicked site's id and records the site for the call and navigation
      // buttons.
      override fun onItemClick(position: Int) {
        // position indexes stationList, which is the adapter's backing list, so the clicked row and
        // its site always match.
        mapHelper?.showSite(stationList[position].id)

        selectedStation = stationList[position]
      }
    })
  }

  override fun onResume() {
    super.onResume()
    mapHelper?.onResume()
  }

  override fun onPause() {
    super.onPause()
    mapHelper?.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    mapHelper?.onDestroy()
  }

  private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
      // Both callbacks ignore the sheet state and the offset. They only mirror
      // powerStationBehaviorLayout's visibility onto topLayout.
      if (powerStationBehaviorLayout.visibility == View.VISIBLE) {
        topLayout.visibility = View.VISIBLE
      } else {
        topLayout.visibility = View.INVISIBLE
      }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
      if (powerStationBehaviorLayout.visibility == View.VISIBLE) {
        topLayout.visibility = View.VISIBLE
      } else {
        topLayout.visibility = View.INVISIBLE
      }
    }
  }

  // Hidden views use GONE rather than INVISIBLE, so they free their layout space.
  private fun setNavigationViewsVisible(isVisible: Boolean) {
    val visibility: Int
    if (isVisible) {
      visibility = View.VISIBLE
    } else {
      visibility = View.GONE
    }
    navigationBackgroundImageView.visibility = visibility
    locationIconImageView.visibility = visibility
    navigationButton.visibility = visibility
    callButton.visibility = visibility
    addressTextView.visibility = visibility
    distanceTextView.visibility = visibility
    lineImageView.visibility = visibility
    navigationIntroduceTextView.visibility = visibility
  }

  override fun setPresenter(presenter: Any?) {
    // The cast throws if the argument is neither null nor a PowerStationPresenter.
    this.presenter = presenter as PowerStationPresenter?
  }

  /**
   * The station list does not follow the camera.
   */
  override fun onCameraChange(cameraPosition: CameraPosition?) {
  }

  override fun showBatterySites(markerBeanList: ArrayList<BatteryReplaceSiteVoListBean>) {
    // Clear followed by addAll replaces the previous results instead of appending to them.
    stationList.clear()
    stationList.addAll(markerBeanList)
    siteAdapter?.notifyDataSetChanged()
    mapHelper?.addSiteMarkers(markerBeanList)

    // peek height scaled from a 667-high design
    val height = UserSession.getScreenSize()[1] * 242 / 667
    // Example: if the second entry of getScreenSize is 1334, the peek is 1334 * 242 / 667 = 484.
    // Multiplying before dividing keeps the integer result from truncating early.
    bottomSheetBehavior?.peekHeight = height
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
  }

  override fun onMarkerSelected(marker: Marker?) {
    setNavigationViewsVisible(true)
    bottomLayout.visibility = View.GONE
    // The marker's object must be a BatteryReplaceSiteVoListBean. A null marker or object makes
    // this non-null cast throw.
    selectedStation = marker?.`object` as BatteryReplaceSiteVoListBean
    selectedStation?.apply {
      addressTextView.text = siteName
      navigationIntroduceTextView.text = address
      // A distance of 1000 or more is divided by 1000 and labelled km. Smaller values are labelled
      // m unchanged.
      if (distance >= 1000) {
        distanceTextView.text = ResourceUtil.formatDistance(distance / 1000) + "km"
      } else {
        distanceTextView.text = ResourceUtil.formatDistance(distance) + "m"
      }
    }

  }

  override fun onMarkerDeselected(marker: Marker?) {
    // Undoes onMarkerSelected: it hides the detail views and brings back the list sheet,
    // collapsed. selectedStation is kept.
    setNavigationViewsVisible(false)
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    bottomLayout.visibility = View.VISIBLE
  }

  override fun onClick(v: View?) {
    when (v) {
      // The number comes from whichever station was last picked by a row click or a marker.
      callButton -> IntentUtil.callPhone(this, selectedStation?.mobile)
      navigationButton -> NavigationDialog.show(this, supportFragmentManager, selectedStation?.latitude
          ?: 0.0, selectedStation?.longitude ?: 0.0)
      backButton -> finish()
      backBottomButton -> bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
      navigationBackgroundImageView -> {

      }
    }
  }
}
