package com.dalribex.mebikeapp.feature.exclusive.nearBike

import com.amap.api.maps.model.Marker
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse

/** Contract of the nearby-bike (swap bike while riding) screen and its MapController. */
interface NearBikeContract {

    interface NearBikeCallback : BasePresenter2

    interface NearBikeView {
        fun setPresenter(nearBikeCallback: NearBikeCallback?)

        fun onMarkersLoaded(list: ArrayList<MarkerBean>)

        /** The bike id the screen is showing. */
        fun initToolbar(): Int

        /** An appointment started: [second] seconds left, for bike [i2]. */
        fun onAppointmentRequested(second: Int, i2: Int)

        /** An appointment is running for bike [id] with [second] seconds left. */
        fun onBikeCardRequested(second: Int, id: Int)

        fun onBikeMarkerSelected(second: Int, markerItem: MarkerBean?, dataBean: BikeDetailsResponse.DataBean?)

        /** Resets the appointment labels and timer (the appointment ended). */
        fun showGpsSettingsDialog()

        /** Shows the loading dialog. */
        fun showPermissionSettingsDialog()

        fun hideLoading()

        fun showBikeDetails(dataBean: BikeDetailsResponse.DataBean?)

        fun onRouteResult(z: Boolean, i: Int, marker: Marker?)
    }
}
