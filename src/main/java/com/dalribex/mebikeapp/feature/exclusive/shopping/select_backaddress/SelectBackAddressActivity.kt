/*
 * Lets the user pick an address from points found around the map camera, then either returns it to
 * the caller or starts a rescue request. The launch extra type chooses the mode. In mode 0 a
 * tapped point's address and coordinates become the activity result. In mode 1 the tap opens
 * EmergencyRescueActivity with the bike and order ids. Each camera change reported by
 * PoiMapController triggers presenter searchPois again, and showPoiList refills powerStationList,
 * the single list that both the adapter and the item-click handler read. While alive, the activity
 * observes AppDataObservable, and each notification calls refreshData so showAreas redraws area
 * outlines and labels.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.PoiItem
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.UserSession
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.contract.AppDataObservable
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.contract.SelectBackAddressPresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.contract.SelectBackAddressView
import com.dalribex.mebikeapp.feature.personal.company.emergency_rescue.EmergencyRescueActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress.InputBackAddressActivity
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity
import com.velnono.common.map.LocationConfig
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.contract.CameraChangeListener
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.contract.MapEventListener
import com.velnono.base.util.DensityUtil
import com.dalribex.mebikeapp.util.ResourceUtil
import com.dalribex.mebikeapp.util.StatusBarUtil
import com.dalribex.mebikeapp.util.decoration.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.activity_select_back_address.*
import java.util.ArrayList
import java.util.Observable
import java.util.Observer

class SelectBackAddressActivity : BaseActivity(), View.OnClickListener, SelectBackAddressView,
    PoiMapController.PoiResultListener, MapEventListener,
    CameraChangeListener, Observer {


    /**
     * Mode read from the intent. 0 means a delivery address returned as the result and 1 means a
     * rescue address. Any other value leaves the title and right button empty, and item taps then
     * do nothing.
     */
    private var type = 0

    private var presenter: SelectBackAddressPresenter? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var mapController: PoiMapController? = null
    private var poiAdapter: PoiAdapter? = null
    var bikeId = 0//单车id
    var pmallOrderMainId = 0//订单id
    private val zoomLevel = 12
    var address = ""
    /**
     * Starts from the session's stored camera position and is overwritten on every camera change;
     * initToolbar hands back whatever is stored here.
     */
    private var cameraPosition: LocationConfig? = UserSession.cameraPosition
    var pmallSubOrderNo = ""

    /**
     * Shared with poiAdapter as the same instance, so showPoiList refills it in place and the
     * adapter sees new items without being given a new list.
     */
    private var powerStationList = ArrayList<PoiItem>()

    /** The map controller, for the presenter's point search. */
    val poiMapController: PoiMapController?
        get() = mapController

    // ---- names the item-click dispatcher (MultiKindCallback kind 27) reads ----
    val poiList: ArrayList<PoiItem>
        get() = powerStationList
    val fromType: Int
        get() = type
    /** Result code that carries a chosen address back (zoomLevel's value, 12). */
    val backResultCode: Int
        get() = zoomLevel

    companion object {

        /** Same as startForResult (the name the address input screen uses). */
        fun launch(activity: Activity, requestCode: Int, type: Int?) = startForResult(activity, requestCode, type)

        /**
         * Opens the address picker and waits for its result.
         */
        fun startForResult(
            activity: Activity, requestCode: Int,
            type: Int?
        ) {
            val intent = Intent()
            intent.setClass(activity, SelectBackAddressActivity::class.java)
            intent.putExtra("type", type)
            // On a pick in mode 0 the caller gets result code 12; on back it gets
            // CANCEL_ADD_BACK_ADDRESS.
            activity.startActivityForResult(intent, requestCode)
        }


        /**
         * Opens the address picker with the bike and order that the chosen address belongs to.
         */
        fun start(
            activity: Activity, type: Int?, bikeId: Int?, pmallOrderMainId: Int?,
            pmallSubOrderNo: String?
        ) {
            val intent = Intent()
            intent.setClass(activity, SelectBackAddressActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("pmallSubOrderNo", pmallSubOrderNo)
            intent.putExtra("pmallOrderMainId", pmallOrderMainId)
            intent.putExtra("bikeId", bikeId)
            // Started without a request code, so this screen's setResult calls reach no caller on
            // this path.
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_select_back_address
    }

    override fun attachView(presenter: BasePresenter?) {
        setPresenter(presenter as SelectBackAddressPresenter?)
    }

    override fun beforeInit() {
        // (the base class has no step of its own here)
        try {
            val intent = intent
            if (intent != null) {
                // Extras that are absent read as 0, which selects mode 0 for type.
                type = intent.getIntExtra("type", 0)
                bikeId = intent.getIntExtra("bikeId", 0)
                pmallOrderMainId = intent.getIntExtra("pmallOrderMainId", 0)
                pmallSubOrderNo = intent.getStringExtra("pmallSubOrderNo")
            }
        } catch (e: Exception) {
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        beforeInit()

        // The map view gets onCreate with the saved state here, before the controller initializes
        // the map further down.
        mapViewAddress.onCreate(savedInstanceState)

        // Title and right-button text depend only on type; the right button only acts in mode 1,
        // where it opens the repair list.
        when (type) {
            0 -> {
                titleViewOut.text = "请选择送货地址"
                rightButtonOut.text = ""
            }
            1 -> {
                titleViewOut.text = "请选择救援地址"
                rightButtonOut.text = "救援记录"
            }
            else -> {
                titleViewOut.text = ""
                rightButtonOut.text = ""
            }
        }

        mapController = PoiMapController(mapViewAddress, this)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomLayout)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        // The presenter is created before searchPois and refreshData are called at the end of this
        // method.
        presenter = SelectBackAddressPresenterImpl(this, this)

        mapController?.initMap()
        mapController?.setOffset(0, 0)
        mapController?.setPoiResultListener(this)

        debounceClick(1, backButton)
        debounceClick(1, backBottomButton)
        debounceClick(1, rightButtonOut)
        debounceClick(1, locationButton)

        // The adapter is attached before the first search, so results arriving through showPoiList
        // always have a list view to update.
        initPoiList()

        presenter?.searchPois()
        presenter?.refreshData()
        StatusBarUtil.setTransparent(this)
    }

    private fun initPoiList() {
        poiInfoRecyclerView.layoutManager = LinearLayoutManager(this)
        poiAdapter = PoiAdapter(this, powerStationList, R.layout.item_power_station)
        poiInfoRecyclerView.adapter = poiAdapter
        poiInfoRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this, 1, DensityUtil.dpToPx(
                    this, 1f
                ), R.color.line_color
            )
        )

        poiAdapter?.itemClickListener = (object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Null address parts become empty strings before joining. For example, province
                // "P", city null, district "D" and snippet "S" give "PDS".
                address = (powerStationList[position].provinceName ?: "") + (powerStationList[position].cityName
                    ?: "") + (powerStationList[position].adName ?: "") + (powerStationList[position].snippet
                    ?: "")

                if (type == 0) {
                    val intent = Intent()
                    intent.putExtra("address", address)
                    intent.putExtra("takeLatitude", powerStationList[position].latLonPoint.latitude)
                    intent.putExtra("takeLongitude", powerStationList[position].latLonPoint.longitude)
                    // The caller reads address, takeLatitude and takeLongitude; the result code
                    // reuses zoomLevel's 12, which backResultCode exposes.
                    setResult(zoomLevel, intent)
                    finish()
                }


                // This screen is not finished in mode 1, so returning from the rescue screen lands
                // back on this picker.
                if (type == 1) {
                    EmergencyRescueActivity.start(
                        this@SelectBackAddressActivity, bikeId, pmallOrderMainId, pmallSubOrderNo, address,
                        powerStationList[position].latLonPoint.latitude, powerStationList[position].latLonPoint.longitude
                    )
                }


            }
        })
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        // Back signals a cancel only in mode 0, matching onBackPressed, so the system back key and
        // the on-screen back button give the caller the same outcome.
        if (v == backButton) {
            if (type == 0) {
                setResult(InputBackAddressActivity.CANCEL_ADD_BACK_ADDRESS)
            }
            finish()
        } else if (v == backBottomButton) {
            // This button only collapses the sheet to its peek height and does not close the
            // screen.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (v == rightButtonOut) {
            if (type == 1) {
                RepairListActivity.RepairListLauncher.start(this, 1, bikeId)
            }
        } else if (v == locationButton) {
            // Recentres the camera on the device location, and the camera-change callback then
            // triggers a new search there.
            mapController?.moveToMyLocation()
        }
    }

    override fun onClick(v: View?) {

    }


    override fun onBackPressed() {
        if (type == 0) {
            setResult(InputBackAddressActivity.CANCEL_ADD_BACK_ADDRESS)
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        mapController?.onResume()
        // java.util.Observable ignores an observer that is already registered, so repeated resumes
        // register this activity only once. It is removed only in onDestroy, so notifications
        // still refresh data while the activity is paused.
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
    }

    override fun showPoiList(markerBeanList: ArrayList<PoiItem>) {
        powerStationList.clear()
        powerStationList.addAll(markerBeanList)
        poiAdapter?.notifyDataSetChanged()
        // peek height: 242/667 of the screen height
        val peekHeight = UserSession.getScreenSize()[1] * 242 / 667
        bottomSheetBehavior?.peekHeight = peekHeight
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        locationButton.visibility = View.VISIBLE
        // The bottom padding keeps the location button 30 dp above the collapsed sheet; with a
        // 484-pixel peek it is 484 plus 30 dp.
        locationButton.setPadding(ResourceUtil.dpToPx(15f), 0, 0, peekHeight + ResourceUtil.dpToPx(30f))
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Both callbacks ignore newState and slideOffset and only make topLayout's visibility
            // follow poiInfoBehaviorLayout's visibility: VISIBLE or INVISIBLE, never GONE.
            if (poiInfoBehaviorLayout.visibility == View.VISIBLE) {
                topLayout.visibility = View.VISIBLE
            } else {
                topLayout.visibility = View.INVISIBLE
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (poiInfoBehaviorLayout.visibility == View.VISIBLE) {
                topLayout.visibility = View.VISIBLE
            } else {
                topLayout.visibility = View.INVISIBLE
            }

        }

    }

    override fun onMarkerSelected(marker: Marker?) {

    }

    /**
     * Keeps the new camera position and searches the points around it again.
     */
    override fun onCameraChanged(cameraPosition: LocationConfig) {

        // Stored first so that anything reading initToolbar during the new search gets the moved
        // position.
        this.cameraPosition = cameraPosition
        presenter?.searchPois()
    }

    override fun onInfoWindowClick(marker: Marker?) {

    }

    override fun initToolbar(): LocationConfig? {

        return cameraPosition
    }

    override fun isAdoptSelect(): Boolean {
        return false
    }

    override fun update(observableData: Observable?, dataArguments: Any?) {
        // Only notifications from the AppDataObservable singleton trigger a reload; any other
        // Observable is ignored.
        if (observableData === AppDataObservable.getInstance()) {
            presenter?.refreshData()
        }
    }

    fun setPresenter(fragmentHomePresenter: SelectBackAddressPresenter?) {

    }

    override fun showAreas(areaVosBeanList: MutableList<AreaResponse.DataBean.AreaVosBean>?) {
        // Outlines and labels are drawn from the same area list with the same -1 argument, so both
        // layers always show one set of areas.
        mapController?.drawAreaOutlines(areaVosBeanList, -1)
        mapController?.drawAreaLabels(areaVosBeanList, -1)
    }

}
