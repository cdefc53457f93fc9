/*
 * Shows the stores near the user's location as markers on a map, with a detail panel for the store
 * whose marker was tapped. initData builds a NearShopMapController and a NearShopPresenter and
 * registers this activity as their listener. The presenter's result comes back through
 * onStoresLoaded, which replaces every marker kept in the controller's markerMap. Marker taps
 * reach onMarkerClick only after the controller has highlighted the marker and requested a route,
 * and map taps reach onClearArea. If no location is known at start, waitingForLocation defers the
 * first load until an onResume that finds a fix.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import usercenter.UserCenterModel
import android.os.Bundle
import android.view.View
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse
import com.dalribex.mebikeapp.databinding.ActivityCheckNearPowerStationBinding
import com.dalribex.mebikeapp.util.NoLocationUtils
import com.velnono.common.map.LocationConfig
import com.velnono.common.project.ui.dialog.SelectMapDialog
import com.mmuu.travel.client.R
import screen.ScreenUtils
import app.map.AreaListener
import app.map.MarkerClickListener
import app.util2.AppUtils
import app.navigation.ActivityNavigator
import app.navigation.DensityUtils
import app.navigation.ResourceUtils
import app.navigation.StatusBarUtils

class NearShopActivity : BaseActivity(), ServiceClickListener, MarkerClickListener, AreaListener, View.OnClickListener {
    lateinit var binding: ActivityCheckNearPowerStationBinding
    var presenter: NearShopPresenter? = null
    var mapController: NearShopMapController? = null
    /**
     * The store behind the last tapped marker, read by the call and navigation buttons;
     * onClearArea hides the panel but does not reset it.
     */
    var selectedStore: NearShopResponse.DataBean.StoresBean? = null
    /**
     * Set only when initData finds no location; the first onResume with a fix clears it, so that
     * deferred load runs once.
     */
    private var waitingForLocation = false

    override fun getLayoutResId(): Int = R.layout.activity_check_near_power_station

    override fun initData(bundle: Bundle?) {
        binding = ActivityCheckNearPowerStationBinding.bind(findViewById(R.id.parentView))
        binding.titleView.setText("查看附近门店")

        // The map view gets its saved state before the controller places markers or moves the
        // camera.
        binding.mapView.onCreate(bundle)
        mapController = NearShopMapController(binding.mapView, this).apply {
            // Height of the panel image plus 15 dp, handed to zoomToSpan whenever a route is
            // drawn.
            paddingTop = DensityUtils.getViewHeight(binding.navigationBackgroundImageView) +
                    DensityUtils.dp2px(this@NearShopActivity, 15.0f)
            ScreenUtils.locationConfig?.latLng?.let { mapView.showLocationMarker(it) }
            fitCameraToLocation()
            mapCallback = this@NearShopActivity
            markerClickListener = this@NearShopActivity
        }
        presenter = NearShopPresenter(this).apply {
            view = this@NearShopActivity
            modelHolder = UserCenterModel(this@NearShopActivity)
        }
        binding.nearPowerToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        binding.callButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.navigationButton.setOnClickListener(this)
        binding.navigationBackgroundImageView.setOnClickListener(this)

        // Stores are requested only with a location fix, because the request sends the current
        // coordinates.
        if (ScreenUtils.locationConfig?.latLng != null) {
            presenter?.loadNearbyStores()
        } else {
            // NoLocationUtils asks for the location permission; the stores load on the first
            // resume that has a location fix.
            NoLocationUtils(this, this)
            waitingForLocation = true
        }
    }

    /**
     * Old markers are destroyed and the map cleared first, so a reload does not stack markers;
     * null data leaves the map empty and null entries are skipped. Each marker carries its store
     * as its object, which both marker click handlers read back.
     */
    override fun onStoresLoaded(data: ArrayList<NearShopResponse.DataBean.StoresBean>?) {
        val controller = mapController
        if (controller != null) {
            val markerMap = controller.markerMap
            for ((_, marker) in markerMap) {
                marker.destroy()
            }
            markerMap.clear()
            if (data != null) {
                for (store in data) {
                    if (store == null) continue
                    val marker = controller.mapView.addMarker(LatLng(store.latitude, store.longitude), R.mipmap.shop_site_icon, true)
                    marker.setObject(store)
                    markerMap[store.doorStoreId] = marker
                }
            }
        }
    }

    /**
     * The whole store detail panel is shown or hidden together.
     */
    private fun setNavigationViewsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.navigationBackgroundImageView.visibility = visibility
        binding.locationIconImageView.visibility = visibility
        binding.navigationButton.visibility = visibility
        binding.callButton.visibility = visibility
        binding.addressTextView.visibility = visibility
        binding.distanceTextView.visibility = visibility
        binding.lineImageView.visibility = visibility
        binding.navigationIntroduceTextView.visibility = visibility
    }

    /**
     * Called by the controller when the map is tapped while a marker is selected.
     */
    override fun onClearArea() {
        setNavigationViewsVisible(false)
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.callButton -> ActivityNavigator.callPhone(this, selectedStore?.linkmanPhone)
            binding.navigationButton -> SelectMapDialog.show(
                this,
                supportFragmentManager,
                selectedStore?.latitude ?: 0.0,
                selectedStore?.longitude ?: 0.0
            )
            binding.backButton -> finish()
            // Has a listener only so the panel background takes taps; they do nothing.
            binding.navigationBackgroundImageView -> { /* no-op */ }
        }
    }

    /**
     * Map lifecycle is forwarded first; a deferred load then runs with the fresh fix, showing the
     * location marker and centring the camera.
     */
    override fun onResume() {
        super.onResume()
        mapController?.onResume()
        val latLng = ScreenUtils.locationConfig?.latLng
        if (waitingForLocation && latLng != null) {
            waitingForLocation = false
            presenter?.loadNearbyStores()
            mapController?.mapView?.showLocationMarker(latLng)
            mapController?.fitCameraToLocation()
        }
    }

    override fun onPause() {
        super.onPause()
        mapController?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapController?.destroy2()
    }

    /**
     * Reached through the controller after it highlights the marker and starts the route search. A
     * distance of 1500 is at least 1000, so 1.5 is formatted with "km"; 800 is formatted as is
     * with "m".
     */
    override fun onMarkerClick(marker: Marker?) {
        setNavigationViewsVisible(true)
        val store = marker?.`object` as NearShopResponse.DataBean.StoresBean
        selectedStore = store
        binding.addressTextView.text = store.doorStoreName
        binding.navigationIntroduceTextView.text = store.doorStoreAddress
        if (store.distance >= 1000.0) {
            AppUtils.setTextConcat(ResourceUtils.formatNumber(store.distance / 1000), "km", binding.distanceTextView)
        } else {
            AppUtils.setTextConcat(ResourceUtils.formatNumber(store.distance), "m", binding.distanceTextView)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, NearShopActivity::class.java))
        }
    }
}
