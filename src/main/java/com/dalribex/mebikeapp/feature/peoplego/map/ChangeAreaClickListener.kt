/*
 * Switches the map between nearby-bike mode and parking-area mode after a 1-second debounce. It
 * flips the view model's autoRefresh, copies it to the presenter's showBikeInfo, swaps the button
 * icon, clears stale overlays and starts the matching search. It acts only with location
 * permission and a known location, when there is no appointment panel or its status is 0, and when
 * no area panel is showing.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.view.View
import android.widget.ImageView
import bus.MessageBus
import com.velnono.base.R
import com.velnono.common.utils.PermissionStaticHelper
import screen.ScreenUtils
import com.mmuu.travel.client.R as AppR

/**
 * 停车区域按钮点击事件
 */
class ChangeAreaClickListener(
    view: ImageView,
    @JvmField val activity: CheckNearBikeActivity
) : View.OnClickListener {
    @JvmField
    val view: View = view

    override fun onClick(v: View?) {
        val tag = view.getTag(R.id.view_click_tag)
        val lastClickTime = if (tag is Long) tag else 0L
        val currentTime = System.currentTimeMillis()
        // 间隔大于1秒才允许再次点击
        if (currentTime - lastClickTime > 1000) {
            // Without permission or a location nothing happens, but the timestamp below is still
            // stored, so taps stay blocked for a second.
            if (!PermissionStaticHelper.hasPermission(activity)) {
            } else if (ScreenUtils.locationConfig?.latLng == null) {
            } else if (activity.appointmentPanel == null || activity.appointmentPanel!!.status == 0) {
                if (activity.areaPanel == null || !activity.areaPanel!!.isShowing) {
                    val viewModel: CheckNearBikeViewModel = activity.viewModel
                    viewModel.autoRefresh = !viewModel.autoRefresh
                    if (activity.mapPresenter != null) {
                        activity.mapPresenter!!.showBikeInfo = viewModel.autoRefresh
                    }
                    // When autoRefresh is true the map is in nearby-bike mode: fences are cleared
                    // and a clearPointMarker message is posted before searchNearBike.
                    if (viewModel.autoRefresh) {
                        activity.binding.changeAreaButton.setImageResource(AppR.mipmap.change_area_normal_icon)
                        if (activity.mapPresenter != null) {
                            activity.mapPresenter!!.clearFenceOverlays()
                        }
                        MessageBus.Holder.instance.channel<Boolean>("clearPointMarker").post(true)
                        activity.viewModel.searchNearBike()
                    } else {
                        // When false the map is in parking-area mode: markers and fences are
                        // cleared directly on the presenter before searchParkArea.
                        activity.binding.changeAreaButton.setImageResource(AppR.mipmap.change_area_select_icon)
                        if (activity.mapPresenter != null) {
                            activity.mapPresenter!!.clearPointMarkers()
                            activity.mapPresenter!!.clearFenceOverlays()
                        }
                        activity.viewModel.searchParkArea()
                    }
                }
            }
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
