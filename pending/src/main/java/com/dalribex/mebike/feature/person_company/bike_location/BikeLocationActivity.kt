/*
 * Shows one bike's location on a map and lets the user refresh it or open navigation to it. The
 * bike id arrives as an intent extra set by start. A BikeLocationPresenter draws on the map view,
 * and a LocationRefresher, given this activity as both context and view, fetches the position.
 * Results come back through updateLocation and showAddress. updateLocation moves the marker and
 * also stores the coordinates that the navigation button later passes to NavigationDialog, while
 * the map's lifecycle is forwarded from onInitView, onResume, onPause and onDestroy.
 */
package com.dalribex.mebike.feature.person_company.bike_location

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.dialog.NavigationDialog
import com.dalribex.mebike.map.GDMapView

/**
 * 车辆定位
 *
 */

class BikeLocationActivity : BaseActivity(), BikeLocationContract.BikeLocationView {

    companion object {
        /**
         * Puts the bike id under the "bikeId" key that onInitView reads back.
         */
        fun start(mContext: Context, bikeId: Int) {
            val intent = Intent()
            intent.setClass(mContext, BikeLocationActivity::class.java)
            intent.putExtra("bikeId", bikeId)
            mContext.startActivity(intent)
        }
    }

    private var locationPresenter: BikeLocationPresenter? = null
    private var bikeId = 0
    private var refresher: LocationRefresher? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_bike_location
    }

    /**
     * Every location event hands the current refresher, null before onInitView, to addPresenter.
     */
    override fun onEvent(event: BikeLocationContract.LocationEvent?) {
        addPresenter(refresher)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The map view receives the saved state before the presenter is built around it and
        // initialized.
        findViewById<GDMapView>(R.id.mapView).onCreate(savedInstanceState)

        locationPresenter = BikeLocationPresenter(findViewById<GDMapView>(R.id.mapView))
        locationPresenter?.init()
        if (intent != null) {
            // A missing extra leaves bikeId at 0.
            bikeId = intent.getIntExtra("bikeId", 0)
        }
        refresher = LocationRefresher(this, this)
        refresher?.refreshLocation()
        clickWithDelay(findViewById<LinearLayout>(R.id.refreshButton), 1)
        clickWithDelay(findViewById<ImageView>(R.id.backButton), 1)
        clickWithDelay(findViewById<LinearLayout>(R.id.navigationButton), 1)
    }

    /**
     * Matches the clicked view against the three buttons by looking each up again; a view matching
     * none gets only the base handling.
     */
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when {
            v == findViewById<LinearLayout>(R.id.refreshButton) -> refresher?.refreshLocation()

            v == findViewById<LinearLayout>(R.id.navigationButton) -> NavigationDialog.show(this, supportFragmentManager, latitude, longitude)

            v == findViewById<ImageView>(R.id.backButton) -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        locationPresenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        locationPresenter?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationPresenter?.onDestroy()
    }

    override fun initToolbar(): Int {
        return bikeId
    }

    /**
     * Both stay 0.0 until the first updateLocation, so navigation opened before then receives 0.0,
     * 0.0.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    override fun updateLocation(latitude: Double, longitude: Double, gpsTIme: String) {
        locationPresenter?.showBikeLocation(latitude, longitude, gpsTIme)
        this.latitude = latitude
        this.longitude = longitude
    }

    override fun showAddress(address: String, city: String?) {
        findViewById<TextView>(R.id.addressTextView).text = address
    }
}
