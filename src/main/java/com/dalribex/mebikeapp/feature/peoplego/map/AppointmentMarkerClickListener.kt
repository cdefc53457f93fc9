package com.dalribex.mebikeapp.feature.peoplego.map

import com.dalribex.mebikeapp.feature.main.BikeMarkerMapController
import app.map.MarkerClickListener
import com.amap.api.maps.model.Marker

/**
 * A tap on the appointment marker selects it like any bike marker, so the appointment card shows.
 */
class AppointmentMarkerClickListener(@JvmField val activity: CheckNearBikeActivity) : MarkerClickListener,
    BikeMarkerMapController.MarkerSelectListener {
    override fun onMarkerSelected(marker: Marker?) {
        onMarkerClick(marker)
    }

    override fun onMarkerClick(marker: Marker?) {
        activity.viewModel.marker = marker
    }
}
