package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.camera.camera2.internal.d_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.mmuu.travel.client.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.UserSession
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity
import com.dalribex.mebikeapp.util.ResourceUtil
import com.dalribex.mebikeapp.util.StatusBarUtil
import com.dalribex.mebikeapp.util.decoration.DividerItemDecoration
import com.velnono.base.util.DensityUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.activity_select_back_address.*

/**
 * Picks an address from the points of interest around the map centre.
 * fromType 0 (extra "type") returns address/takeLatitude/takeLongitude with result code
 * [backResultCode] (11 when left without a choice); fromType 1 opens the rescue request for
 * bikeId / pmallOrderMainId / pmallSubOrderNo and stays open. Taps on the list are handled by
 * d_2(27, activity).
 */
class SelectBackAddressActivity : BaseActivity(), AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    var fromType = 0
    var bikeId = 0
    var pmallOrderMainId = 0
    var pmallSubOrderNo: String? = ""
    var address = ""

    /** Result code that carries a chosen address back (the caller tells it from the 11 of a cancel). */
    val backResultCode = 12

    val poiList = ArrayList<PoiItem>()

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var poiAdapter: SelectBackAddressAdapter? = null
    private var searchCenter: LatLng? = null

    /** The layout's own back button (BaseActivity.backButton is the hidden toolbar's). */
    private val outBackButton: View?
        get() = findViewById(R.id.backButton)

    companion object {

        /** Opens the picker and waits for its result. */
        @JvmStatic
        fun launch(activity: Activity, requestCode: Int, type: Int?) {
            val intent = Intent(activity, SelectBackAddressActivity::class.java)
            intent.putExtra("type", type ?: 0)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startForResult(activity: Activity, requestCode: Int, type: Int?) = launch(activity, requestCode, type)

        /** Opens the picker for the bike and order that the chosen address belongs to. */
        @JvmStatic
        fun start(activity: Activity, type: Int?, bikeId: Int?, pmallOrderMainId: Int?, pmallSubOrderNo: String?) {
            val intent = Intent(activity, SelectBackAddressActivity::class.java)
            intent.putExtra("type", type ?: 0)
            intent.putExtra("pmallSubOrderNo", pmallSubOrderNo)
            intent.putExtra("pmallOrderMainId", pmallOrderMainId ?: 0)
            intent.putExtra("bikeId", bikeId ?: 0)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_select_back_address

    override fun isAdoptSelect(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        fromType = intent.getIntExtra("type", 0)
        bikeId = intent.getIntExtra("bikeId", 0)
        pmallOrderMainId = intent.getIntExtra("pmallOrderMainId", 0)
        pmallSubOrderNo = intent.getStringExtra("pmallSubOrderNo") ?: ""

        // The map view must receive onCreate before anything uses its map.
        mapViewAddress.onCreate(savedInstanceState)

        when (fromType) {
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

        bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomLayout)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        outBackButton?.let { debounceClick(1, it) }
        debounceClick(1, backBottomButton)
        debounceClick(1, rightButtonOut)
        debounceClick(1, locationButton)

        poiInfoRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = SelectBackAddressAdapter(this, poiList)
        adapter.itemClickListener = d_2(27, this)
        poiAdapter = adapter
        poiInfoRecyclerView.adapter = adapter
        poiInfoRecyclerView.addItemDecoration(
            DividerItemDecoration(this, 1, DensityUtil.dpToPx(this, 1f).toInt(), R.color.line_color)
        )

        mapViewAddress.map.addOnCameraChangeListener(this)
        // The first search uses the last camera position, or the current location.
        val start = UserSession.cameraPosition?.latLng ?: UserSession.currentLocation?.latLng
        if (start != null) {
            mapViewAddress.map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 16f))
            searchPois(start)
        }
        StatusBarUtil.setTransparent(this)
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            outBackButton -> {
                // Only the address-return mode reports a cancel.
                if (fromType == 0) {
                    setResult(11)
                }
                finish()
            }
            backBottomButton -> bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            rightButtonOut -> if (fromType == 1) {
                RepairListActivity.RepairListLauncher.start(this, 1, bikeId)
            }
            locationButton -> {
                val here = UserSession.currentLocation?.latLng ?: return
                mapViewAddress.map.animateCamera(CameraUpdateFactory.newLatLng(here))
            }
        }
    }

    override fun onBackPressed() {
        if (fromType == 0) {
            setResult(11)
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        mapViewAddress.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapViewAddress.onPause()
    }

    override fun onDestroy() {
        mapViewAddress.map.removeOnCameraChangeListener(this)
        mapViewAddress.onDestroy()
        super.onDestroy()
    }

    override fun onCameraChange(position: CameraPosition?) {
    }

    /** Each settled camera move searches the points around the new centre. */
    override fun onCameraChangeFinish(position: CameraPosition?) {
        val target = position?.target ?: return
        searchPois(target)
    }

    private fun searchPois(center: LatLng) {
        searchCenter = center
        try {
            val query = PoiSearch.Query("", "", "")
            query.pageSize = 20
            query.pageNum = 0
            val search = PoiSearch(this, query)
            search.bound = PoiSearch.SearchBound(LatLonPoint(center.latitude, center.longitude), 1000)
            search.setOnPoiSearchListener(this)
            search.searchPOIAsyn()
        } catch (e: Exception) {
            // The search SDK throws when privacy consent or the key is missing; the list stays as is.
        }
    }

    override fun onPoiSearched(result: PoiResult?, code: Int) {
        val items = result?.pois ?: return
        showPoiList(items)
    }

    override fun onPoiItemSearched(item: PoiItem?, code: Int) {
    }

    private fun showPoiList(items: List<PoiItem>) {
        poiList.clear()
        poiList.addAll(items)
        poiAdapter?.notifyDataSetChanged()
        // Peek height: 242/667 of the screen height.
        val peekHeight = UserSession.getScreenSize()[1] * 242 / 667
        bottomSheetBehavior?.peekHeight = peekHeight
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        locationButton.visibility = View.VISIBLE
        // Keeps the location button 30 dp above the peek edge of the sheet, 15 dp from the left.
        locationButton.setPadding(ResourceUtil.dpToPx(15f), 0, 0, peekHeight + ResourceUtil.dpToPx(30f))
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            topLayout.visibility = if (poiInfoBehaviorLayout.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            topLayout.visibility = if (poiInfoBehaviorLayout.visibility == View.VISIBLE) View.VISIBLE else View.INVISIBLE
        }
    }
}
