/*
 * Lets the user pick a delivery address by moving a map or typing a keyword, and returns the
 * chosen SearchAddressPoiEntity as the "data" extra with RESULT_OK. When the map settles,
 * stableCallback stores the new centre, plays the centre-pin animation, locks map scrolling and
 * runs a 500 m nearby POI search. Keyword searches from SearchTextWatcher also end in
 * onPoiSearched. That method uses the visibility of nsSearchContent to choose which list to fill.
 * Each activity lifecycle callback is forwarded to the MapView.
 */
package com.dalribex.energy.ui.mall.address.search

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.dalribex.energy.R
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.energy.databinding.ActivitySearchAddressBinding
import com.dalribex.invoice.ui.apply.SwitchFocusListener
import com.velnono.base.util.AnimUtil
import com.velnono.base.util.DensityUtil
import com.velnono.base.widget.TopBarLayout
import com.velnono.common.R as CommonR
import com.velnono.common.beans.LocationResponse
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.common.project.widget.RecycleViewDivider
import app.util2.AppUtils

/**
 * 更换收货地址选择
 */
class SearchAddressActivity :
    BaseViewBindingActivity<BaseViewModel, ActivitySearchAddressBinding>(),
    PoiSearchV2.OnPoiSearchListener {
    companion object {

        const val DEFAULT_POSITION = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_address
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The MapView gets onCreate with the saved state before any map use; onResume, onPause,
        // onSaveInstanceState and onDestroy are forwarded below.
        binding.mapView.onCreate(savedInstanceState)
        //返回按钮，防止重复点击
        val backButton = binding.topBarLayout.addBackButton()
        // addBackButton may return null, and then no back handler is installed.
        if (backButton != null) {
            backButton.setOnClickListener(BackClickListener(backButton, this))
        }
        binding.topBarLayout.setTitle("定位地址")
        mapHelper = MapLocationController(binding.mapView)
        // An entity passed as "data" restores the previously chosen point; any other extra, or
        // none, falls back to the last device location, and missing coordinates become 0.0.
        val data = intent.getParcelableExtra<Parcelable>("data")
        if (data is SearchAddressPoiEntity) {
            //以前选择的地址地址
            latitude = data.latitude ?: 0.0
            longitude = data.longitude ?: 0.0
        } else {
            //默认显示当前用户定位的地址
            latitude = AppUtils.lastLocation?.latitude ?: 0.0
            longitude = AppUtils.lastLocation?.longitude ?: 0.0
        }
        // Only positive coordinates move the camera, so the 0.0 fallback, or any negative latitude
        // or longitude, leaves the map at its starting view.
        if (latitude > 0 && longitude > 0) {
            val response = LocationResponse().apply {
                latitude = this@SearchAddressActivity.latitude
                longitude = this@SearchAddressActivity.longitude
            }
            mapHelper?.apply {
                moveToLocation(response)
            }
        }
        //监听地图当前中心点位置改变
        mapHelper?.stableCallback = { lat, lng ->
            //开启中间图标跳动动画
            if (centerAnimatorSet == null) {
                // Built once, then reused on every later centre change.
                centerAnimatorSet = AnimUtil.createCenterJumpAnimator(
                    binding.refreshCenterImageView,
                    binding.bottomLineImageView
                )
            }
            if (centerAnimatorSet?.isRunning == true) {
                // A jump that is still running is ended first, so each centre change restarts it
                // from the beginning.
                centerAnimatorSet?.end()
            }
            centerAnimatorSet?.start()
            if (refreshAnimatorSet == null) {
                // Created lazily; onPoiSearched ends it and sets it to null once nearby results
                // arrive, so a fresh one is built on the next change.
                refreshAnimatorSet = AnimUtil.createRefreshAnimator(binding.refreshCenterImageView)
            }
            if (refreshAnimatorSet!!.isRunning) {
                // After this, scrolling is locked and the new centre with a 500 m bound goes to
                // poiSearch; only the nearby branch of onPoiSearched unlocks scrolling, so the map
                // stays still while that search is pending.
                refreshAnimatorSet?.end()
            }
            //添加动画结束事件
            centerAnimatorSet?.addListener(SearchAnimatorEndListener(this))
            binding.mapView.setScrollGesturesEnabled(false)
            latitude = lat
            longitude = lng
            poiSearch.bound = PoiSearchV2.SearchBound(LatLonPoint(lat, lng), 500)
            poiSearch.setOnPoiSearchListener(this)
            poiSearch.searchPOIAsyn()
        }
        //主列表数据展示
        mainAdapter = BottomAddressListAdapter()
        binding.rvAddress.layoutManager = LinearLayoutManager(this)
        binding.rvAddress.adapter = mainAdapter
        binding.rvAddress.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DensityUtil.dp2px(1.0f),
                CommonR.color.line_color
            )
        )
        // Tapping a nearby row returns that entity to the caller and closes the screen.
        mainAdapter?.itemClickListener = { entity ->
            val intent = Intent()
            intent.putExtra("data", entity)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        //搜索结果数据展示
        searchAdapter = BottomAddressListAdapter(false)
        binding.rvSearchAddress.layoutManager = LinearLayoutManager(this)
        binding.rvSearchAddress.adapter = searchAdapter
        binding.rvSearchAddress.addItemDecoration(
            RecycleViewDivider(
                this,
                DensityUtil.dp2px(1.0f),
                CommonR.color.line_color,
                true
            )
        )
        // The keyword list hides checkboxes but returns the tapped entity the same way.
        searchAdapter?.itemClickListener = { entity ->
            val intent = Intent()
            intent.putExtra("data", entity)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.etSearch.onFocusChangeListener = SwitchFocusListener(this, 2)
        // Every text change starts or clears a keyword search; its results come back through
        // onPoiSearched.
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.btnCancel.setOnClickListener(SearchClearClickListener(binding.btnCancel, this))
        binding.btnLocation.setOnClickListener(LocateClickListener(binding.btnLocation, this))
    }

    override fun onDestroy() {
        // The MapView is torn down before the activity's own onDestroy runs.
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /** 地址定位操作 */
    var latitude: Double = 0.0
    /**
     * Together with latitude, this is the last reported map centre; it starts at 0.0, and
     * onPoiSearched measures nearby distances from it.
     */
    var longitude: Double = 0.0
    /**
     * Created in initView; until then it is null and the ?. calls do nothing.
     */
    var mapHelper: MapLocationController? = null

    /**
     * 地址选择
     */
    var mainAdapter: BottomAddressListAdapter? = null
    /**
     * searchAdapter backs the keyword-result list, mainAdapter the nearby list.
     */
    var searchAdapter: BottomAddressListAdapter? = null
    var centerAnimatorSet: AnimatorSet? = null
    var refreshAnimatorSet: AnimatorSet? = null

    /**
     * 地址搜索
     */
    var searchQuery: PoiSearchV2.Query? = null
    /**
     * Replaced on each non-empty text change and set to null on empty text; SearchTextWatcher
     * forwards results only from the instance still stored here.
     */
    var keywordPoiSearch: PoiSearchV2? = null

    /**
     * 根据中心点查询周边地址
     */
    val nearbyQuery = PoiSearchV2.Query("", "").apply {
        // The keyword and type are empty, so the bound set in stableCallback limits the results;
        // each page holds 20.
        pageSize = 20
    }
    /**
     * Built on first use with nearbyQuery and reused; its bound is reset before each nearby
     * search.
     */
    val poiSearch: PoiSearchV2 by lazy {
        PoiSearchV2(this, nearbyQuery)
    }

    /**
     * Left empty, so single-item callbacks, including those forwarded by SearchTextWatcher, have
     * no effect.
     */
    override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {

    }

    /**
     * A scratch list that is rebuilt for each result and then copied into whichever adapter is
     * showing.
     */
    val poiResults = ArrayList<SearchAddressPoiEntity>()
    override fun onPoiSearched(result: PoiResultV2?, code: Int) {
        // Cleared first, so a null result leaves the target list empty; the code argument is not
        // checked.
        poiResults.clear()
        result?.apply {
            pois?.forEachIndexed { index, poiItem ->
                val entity = SearchAddressPoiEntity()
                entity.address = poiItem.title
                entity.latitude = poiItem.latLonPoint.latitude
                entity.longitude = poiItem.latLonPoint.longitude
                entity.snippet = poiItem.snippet
                entity.cityCode = poiItem.cityCode
                entity.adCode = poiItem.adCode
                entity.provinceName = poiItem.provinceName
                entity.cityName = poiItem.cityName
                entity.adName = poiItem.adName
                // In keyword mode the distance is measured from the last device location, or is 0
                // if there is none; otherwise it is measured from the map centre. For example,
                // 237.8 m becomes 237 after toInt.
                val distance = if (binding.nsSearchContent.visibility == View.VISIBLE) {
                    AppUtils.lastLocation?.run {
                        AMapUtils.calculateLineDistance(
                            LatLng(latitude, longitude),
                            LatLng(entity.latitude ?: 0.0, entity.longitude ?: 0.0)
                        )
                    }?.toInt() ?: 0
                } else {
                    AMapUtils.calculateLineDistance(
                        LatLng(latitude, longitude),
                        LatLng(entity.latitude ?: 0.0, entity.longitude ?: 0.0)
                    ).toInt()
                }
                entity.distance = distance
                entity.cityCode = poiItem.cityCode
                // The first POI is marked checked, so the top row appears selected in the main
                // list.
                if (index == 0) {
                    entity.isChecked = true
                }
                poiResults.add(entity)
            }
        }
        // Keyword results go to searchAdapter while nsSearchContent is visible; otherwise nearby
        // results go to mainAdapter.
        if (binding.nsSearchContent.visibility == View.VISIBLE) {
            searchAdapter?.apply {
                dataList.clear()
                dataList.addAll(poiResults)
                notifyDataSetChanged()
            }
        } else {
            // Only this branch unlocks scrolling and stops the refresh animation; the null lets
            // stableCallback build a new animator next time.
            binding.mapView.setScrollGesturesEnabled(true)
            if (refreshAnimatorSet?.isRunning == true) {
                refreshAnimatorSet?.end()
            }
            refreshAnimatorSet = null
            mainAdapter?.apply {
                dataList.clear()
                dataList.addAll(poiResults)
                mainAdapter?.notifyDataSetChanged()
            }
        }
    }
}
