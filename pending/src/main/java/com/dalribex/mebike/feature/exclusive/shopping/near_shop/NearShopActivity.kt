/*
 * Shows stores near the user on a map and, when a store marker is picked, a panel with its name,
 * address and distance plus call and navigate buttons. onInitView builds the map presenter first
 * and the list presenter second. The list presenter's start leads to showStores, which hands the
 * store list to the map presenter. The map presenter reports picks back through onMarkerSelected
 * and onMarkerDeselected, which fill or hide the panel and set selectedStore, the state the click
 * handlers read. The activity forwards its resume, pause and destroy calls to the map presenter.
 */
package com.dalribex.mebike.feature.exclusive.shopping.near_shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.maps.model.Marker
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.data.response.exclusive.NearShopResponse
import com.dalribex.mebike.dialog.NavigationDialog
import com.dalribex.mebike.map.listener.CameraChangeListener
import com.dalribex.mebike.map.listener.MapEventListener
import com.dalribex.mebike.util.DensityUtil
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.ResourceUtil
import kotlinx.android.synthetic.main.activity_check_near_power_station.*

class NearShopActivity : BaseActivity(), View.OnClickListener, NearShopContract.View, MapEventListener, CameraChangeListener {
    // The received presenter goes only to setPageCallback; the presenter field this screen calls
    // is created separately in onInitView.
    override fun setPresenter(presenter: NearShopContract.Presenter?) {
        setPageCallback(presenter)
    }

    companion object {
        fun start(context: Activity) {
            var intent = Intent(context, NearShopActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var presenter: NearShopContract.Presenter? = null
    private var mapPresenter: NearShopMapPresenter? = null
    // Set on each marker pick and not cleared on deselection, so the buttons act on the last
    // picked store; null until the first pick.
    private var selectedStore: NearShopResponse.DataBean.StoresBean? = null
    private val stores: ArrayList<NearShopResponse.DataBean.StoresBean> =  ArrayList()

    override fun getLayoutResId(): Int = R.layout.activity_check_near_power_station


    override fun onInitView(savedInstanceState: Bundle?) {
        titleView.text = "查看附近门店"
        // The map view gets onCreate with the saved state before the map presenter wraps it; the
        // matching resume, pause and destroy calls are forwarded in the lifecycle methods below.
        mapView.onCreate(savedInstanceState)
        mapPresenter = NearShopMapPresenter(mapView, this)
        mapPresenter?.apply {
            // The top offset is the measured height of the panel background plus 15 dp converted
            // to pixels.
            setTopOffset(DensityUtil.getViewHeight(navigationBackgroundImageView) + DensityUtil.dp2px(this@NearShopActivity, 15f))
            start()
            setOffset(0, 0)
            setMapEventListener(this@NearShopActivity)
            setCameraChangeListener(this@NearShopActivity)
        }

        presenter = NearShopPresenterImpl(this,this)

        callButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
        navigationButton.setOnClickListener(this)
        navigationBackgroundImageView.setOnClickListener(this)

        // Started last so that stores it delivers through showStores find the map presenter
        // already set up.
        presenter?.start()
    }

    override fun onResume() {
        super.onResume()
        mapPresenter?.resume()
    }

    override fun onPause() {
        super.onPause()
        mapPresenter?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapPresenter?.destroy()
    }

    // Shows or hides all the store panel views together; GONE rather than INVISIBLE makes hidden
    // views give up their space.
    private fun setNavigationPanelVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        navigationBackgroundImageView.visibility = visibility
        locationIconImageView.visibility = visibility
        navigationButton.visibility = visibility
        callButton.visibility = visibility
        addressTextView.visibility = visibility
        distanceTextView.visibility = visibility
        lineImageView.visibility = visibility
        navigationIntroduceTextView.visibility = visibility
    }

    override fun showStores(data: ArrayList<NearShopResponse.DataBean.StoresBean>?) {
        mapPresenter?.updateStores(data)
    }

    override fun onMarkerSelected(marker: Marker?) {
        setNavigationPanelVisible(true)
        // The store bean is read from the marker's object and cast without a type check.
        val store = marker?.`object` as NearShopResponse.DataBean.StoresBean
        selectedStore = store
        selectedStore?.apply {
            addressTextView.text = doorStoreName
            navigationIntroduceTextView.text = doorStoreAddress
            // Distances of 1000 or more are divided by 1000 and shown with a km suffix; smaller
            // values keep m. For example, 1500 goes through formatDistance as 1500 / 1000, and
            // exactly 1000 already takes the km branch.
            if (distance >= 1000) {
                distanceTextView.setText("${ResourceUtil.formatDistance(distance / 1000)}km")
            } else {
                distanceTextView.setText("${ResourceUtil.formatDistance(distance)}m")
            }
        }
    }

    override fun onMarkerDeselected(marker: Marker?) {
        setNavigationPanelVisible(false)
    }

    override fun onClick(v: View?) {
        when (v) {
            // The phone number passed is null if no store has been picked yet.
            callButton -> IntentUtil.callPhone(this@NearShopActivity, selectedStore?.linkmanPhone)
            // With no store selected, the navigation dialog gets coordinates 0.0, 0.0.
            navigationButton -> NavigationDialog.show(this, supportFragmentManager, selectedStore?.latitude
                    ?: 0.0, selectedStore?.longitude ?: 0.0)
            backButton -> finish()
            navigationBackgroundImageView -> {

            }

        }
    }
}
