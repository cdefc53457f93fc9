/*
 * Refreshes what the map shows after a 1-second debounce, when there is location permission and a
 * location, and neither refreshCenterAnimator nor refreshRotateAnimator is running. In
 * parking-area mode it reloads park areas unless the area panel is showing. In nearby-bike mode
 * with an idle map, it reloads nearby bikes only when there is no active appointment and no order
 * in progress. With a non-idle map, it loads return areas and starts the refresh animation, again
 * only when no order is in progress.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.view.View
import android.widget.FrameLayout
import com.velnono.base.R
import com.velnono.common.utils.PermissionStaticHelper
import screen.ScreenUtils
import app.navigation.ResourceUtils

/**
 * 附近车辆刷新点击事件
 */
class NearBikeRideClickListener(
    view: FrameLayout,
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
            if (!PermissionStaticHelper.hasPermission(activity)) {
            } else if (ScreenUtils.locationConfig?.latLng == null) {
            } else if (!(activity.refreshCenterAnimator != null && activity.refreshCenterAnimator!!.isRunning) && !(activity.refreshRotateAnimator != null && activity.refreshRotateAnimator!!.isRunning)) {
                if (!activity.viewModel.autoRefresh) {
                    if (activity.areaPanel == null || !activity.areaPanel!!.isShowing) {
                        activity.viewModel.searchParkArea()
                    }
                } else if (activity.mapPresenter?.mapIdle!!) {
                    val appointmentPage = activity.appointmentPanel
                    // A panel with status 0 passes like a missing one; otherwise the tap changes
                    // nothing.
                    if ((appointmentPage == null || appointmentPage.status == 0) && !ResourceUtils.hasOrderInProgress()) {
                        activity.mapPresenter?.clearPointMarkers()
                        if (activity.mapPresenter != null) {
                            activity.mapPresenter!!.clearFenceOverlays()
                        }
                        activity.viewModel.searchNearBike()
                    }
                } else if (!ResourceUtils.hasOrderInProgress()) {
                    if (activity.mapPresenter != null) {
                        activity.mapPresenter!!.clearFenceOverlays()
                    }
                    activity.viewModel.searchReturnArea()
                    // Only this branch starts the refresh animation.
                    activity.startRefreshAnimation()
                }
            }
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
