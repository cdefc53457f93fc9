/*
 * Handles values from an androidx Observer in a way chosen by type, which also decides how obj and
 * the value t are cast: 0 toggles a BaseActivity's no-network layout, 1 clears an AreaImp marker
 * selection, 2 refreshes a MireBexActivity view model, and any other type restarts an
 * AppUpdateTask download. If type does not match the obj or value types, the casts throw
 * ClassCastException.
 */
package com.dalribex.mebikeapp.base

import android.view.View
import androidx.lifecycle.Observer
import com.dalribex.mebikeapp.feature.main.AreaImp
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexViewModel
import com.velnono.base.network.NetworkState
import com.mmuu.travel.client.R
import app.navigation.ResourceUtils
import update.AppUpdateTask

class DispatchObserver(val type: Int, val obj: Any?) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val activity = obj as BaseActivity
                val netState = t as NetworkState?

                if (netState == NetworkState.CONNECT) {
                    activity.noNetworkLayout.visibility = View.GONE
                } else if (netState == NetworkState.NO_CONNECT) {
                    activity.noNetworkLayout.visibility = View.VISIBLE
                }
            }
            1 -> {
                val mAreaImp = obj as AreaImp
                // This is a non-null cast, so a null value throws here.
                val isJumpCurrentLocation = t as Boolean
                // Only true resets the marker icon and drops the selection; false does nothing.
                if (isJumpCurrentLocation) {
                    AreaImp.updateMarkerIcon(mAreaImp.selectedMarker, false)
                    mAreaImp.selectedMarker = null
                }
            }
            2 -> {
                val mMarkerActivity = obj as MireBexActivity
                // The value must be Boolean or null, and refreshData runs whatever it is.
                val llGasStationBubbleIsGone = t as Boolean?
                // Every parameter of refreshData keeps its default value.
                mMarkerActivity.viewModel().refreshData()
            }
            else -> {
                val activity = obj as AppUpdateTask
                val success = t as Boolean?
                activity.progress = 0
                activity.notificationBuilder?.setContentTitle(
                    ResourceUtils.getString(R.string.app_name) +
                            ResourceUtils.getString(com.mmuu.travel.client.R.string.downloading))
                activity.notificationBuilder?.setContentText(activity.contentText)
                // Posting again with tag "Downloading" and id 7 replaces any notification already
                // shown under that pair, and this happens before startDownload.
                activity.notificationManager?.notify(
                    "Downloading", 7,
                    activity.notificationBuilder?.build())
                activity.startDownload()
            }
        }
    }
}
