/*
 * Stores the marker that the map controller reports as selected in the view model; a null marker
 * is stored as it is.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.feature.main.BikeMarkerMapController

class MarkerSelectedListener(@JvmField val activity: CheckNearBikeActivity) :
    BikeMarkerMapController.MarkerSelectListener {
    override fun onMarkerSelected(marker: Marker?) {
        activity.viewModel.marker = marker
    }
}
