/*
 * Shows one bike's last reported position on a map, with its address and update time, and lets the
 * user refresh it or pass the coordinates to a map-choice dialog. initData binds the views, wraps
 * the map view in a BikeLocationMapHelper, reads the bike id and builds a BikeLocationPresenter,
 * whose first refreshLocation call starts loading the data. The presenter reports back through
 * showAddress and showLocation. showLocation keeps the latest coordinates in latitude and
 * longitude, and the navigation button reads them from there. Pause, resume and destroy are passed
 * on to the map helper.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.databinding.ActivityBikeLocationBinding
import com.velnono.common.project.ui.dialog.SelectMapDialog
import com.mmuu.travel.client.R

import app.navigation.StatusBarUtils

import bikelocation.BikeLocationCallback
import bikelocation.BikeLocationMapHelper
import bikelocation.BikeLocationPresenter
import bikelocation.BikeLocationView

import screen.ScreenUtils

class BikeLocationActivity : BaseActivity(), BikeLocationView {

    lateinit var binding: ActivityBikeLocationBinding
    private var presenter: BikeLocationPresenter? = null
    private var mapHelper: BikeLocationMapHelper? = null

    /** 经度 */
    var longitude: Double = 0.0

    /** 纬度 */
    var latitude: Double = 0.0

    override var bikeId: Int = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_bike_location
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityBikeLocationBinding.bind(findViewById(R.id.parentView))
        // The map view must receive onCreate with the saved state before the helper or the camera
        // move below uses its map.
        binding.mapView.onCreate(savedInstanceState)
        val mapView = binding.mapView
        mapHelper = BikeLocationMapHelper(mapView)
        // Centers the map on the location held in ScreenUtils.locationConfig when there is one;
        // when there is none, the camera is left where it is until showLocation moves it.
        ScreenUtils.locationConfig?.latLng?.let { mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(it)) }
        intent?.run {
            // Falls back to 0 when the intent carries no bikeId extra.
            bikeId = getIntExtra("bikeId", 0)
        }
        // The presenter gets this activity as its view and as the context of its callback model;
        // refreshLocation is called only after both are set.
        presenter = BikeLocationPresenter(this).apply {
            view = this@BikeLocationActivity
            model = BikeLocationCallback(this@BikeLocationActivity)
        }
        presenter?.refreshLocation()

        val statusHeight = StatusBarUtils.getStatusBarHeight(this)
        val toolbar = binding.locationToolbar
        // Adds top padding equal to the status bar height in pixels, so the toolbar content sits
        // below the status bar.
        toolbar.setPadding(0, statusHeight, 0, 0)
        debounceClick(1, binding.refreshButton)
        debounceClick(1, binding.backButton)
        debounceClick(1, binding.navigationButton)
    }

    override fun showAddress(address: String?) {
        binding.addressTextView.text = address
    }

    override fun showLocation(latitude: Double, longitude: Double, updateTime: String?) {
        mapHelper?.run {
            // Removes the previous marker first, so a refresh never leaves an old bike marker on
            // the map.
            bikeMarker?.destroy()
            // Inflated with no parent because the view goes to the map as a marker, not into a
            // layout.
            val markerView = LayoutInflater.from(mapView.context).inflate(R.layout.marker_bike_location, null)
            if (markerView != null) {
                markerView.findViewById<TextView>(R.id.updateTimeTextView).text = updateTime
                val latLng = LatLng(latitude, longitude)
                bikeMarker = mapView.addViewMarker(latLng, markerView, false)
                mapView.map.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }
        // Stored after drawing so the navigation dialog uses the position last shown; until the
        // first call both values stay 0.0.
        this.latitude = latitude
        this.longitude = longitude
    }

    override fun setViewClick(view: View) {
        when (view) {
            binding.refreshButton -> presenter?.refreshLocation()
            binding.navigationButton -> {
                SelectMapDialog.show(
                    this,
                    supportFragmentManager,
                    latitude,
                    longitude,
                )
            }
            binding.backButton -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapHelper?.onResume()
    }
}
