/*
 * Shows rental stores around the user on a full-screen map and opens a store's details when its
 * marker is tapped. onCreate builds the map and hands it to NearStoreMapHelper. It then either
 * searches at once from AppUtils.location or leaves the search to the helper's onLocationChange
 * callback. Each lifecycle call is forwarded to mapView, and the helper is a LocationHelper
 * listener only between onResume and onPause.
 */
package com.dalribex.energy.ui.rent.mall.near

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.entity.rent.RentStoreDataEntity
import com.dalribex.energy.ui.rent.mall.store.details.RentStoreDetailsActivity
import com.velnono.common.map.GDMapView
import com.velnono.common.map.location.LocationHelper
import kotlinx.coroutines.launch

/**
 * The rental stores around the user on a map. A tap on a store's marker opens the store.
 */
class RentNearStoreActivity : AppCompatActivity() {

    private val repository = RentRepository()

    private lateinit var mapView: GDMapView

    private lateinit var mapHelper: NearStoreMapHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView = GDMapView(this)
        setContentView(mapView)
        mapView.onCreate(savedInstanceState)
        mapHelper = NearStoreMapHelper(mapView)
        // A store is found through the marker's object, so only markers that carry a
        // RentStoreDataEntity open details.
        mapView.map.setOnMarkerClickListener { marker ->
            val store = marker.`object` as? RentStoreDataEntity
            store?.let { RentStoreDetailsActivity.Starter.start(it.storeId, this) }
            // Returning true marks the click handled; other markers return false and get the map's
            // default handling.
            store != null
        }
        val location = AppUtils.location
        if (location != null) {
            mapHelper.setCenter(location)
            searchStores()
        } else {
            // Without a known location the search waits for the first fix.
            mapHelper.onLocationChange = { searchStores() }
        }
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled with the activity; a failure with no
     * message shows nothing.
     */
    private fun searchStores() {
        lifecycleScope.launch {
            val result = repository.searchNearStore()
            if (result.isSuccess) {
                mapHelper.showStores(result.data)
            } else if (!result.message.isNullOrEmpty()) {
                AppUtils.showToast(result.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Paired with the removal in onPause, so location updates reach mapHelper only while the
        // screen is resumed.
        LocationHelper.instance.restart(LocationHelper.instance)
        LocationHelper.instance.listeners.add(mapHelper)
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        LocationHelper.instance.stopLocation()
        LocationHelper.instance.listeners.remove(mapHelper)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }
}
