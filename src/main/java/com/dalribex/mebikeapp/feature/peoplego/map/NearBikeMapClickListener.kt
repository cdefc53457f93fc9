/*
 * Recenters the map on the user after a 1-second debounce, provided there is location permission
 * and a current location. In nearby-bike mode (autoRefresh true), an active appointment either
 * fits the route, when AppSession.routeActive is set, or clears the selection and moves to the
 * location. The final focusLocation is then skipped while the map is not idle or a refresh
 * animator is running. In parking-area mode it clears the selection, moves to the location and
 * focuses.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.view.View
import android.widget.ImageView
import com.velnono.base.R
import com.velnono.common.utils.PermissionStaticHelper
import session.AppSession
import screen.ScreenUtils

/**
 * 点击后地图回到当前定位
 */
class NearBikeMapClickListener(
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
            if (!PermissionStaticHelper.hasPermission(activity)) {
            } else if (ScreenUtils.locationConfig?.latLng == null) {
            } else run {
                if (activity.viewModel.autoRefresh) {
                    val appointmentPage = activity.appointmentPanel
                    if (appointmentPage != null && appointmentPage.status != 0) {
                        if (AppSession.routeActive) {
                            activity.mapPresenter?.fitRouteOrTarget()
                            // With a route shown, the camera fits the route instead of the user
                            // location, and focusLocation is not called.
                            return@run
                        }
                        if (activity.mapPresenter != null) {
                            activity.mapPresenter!!.onMapClick(null)
                            // Setting mapIdle to true lets the idle check below pass, so
                            // focusLocation follows the move.
                            activity.mapPresenter!!.mapIdle = true
                            ScreenUtils.locationConfig?.latLng?.let { activity.mapPresenter!!.moveToLocation(it) }
                        }
                    }
                    if (!activity.mapPresenter?.mapIdle!!) {
                        return@run
                    }
                    if (activity.refreshCenterAnimator != null && activity.refreshCenterAnimator!!.isRunning) {
                        return@run
                    }
                    if (activity.refreshRotateAnimator != null && activity.refreshRotateAnimator!!.isRunning) {
                        return@run
                    }
                } else {
                    if (activity.mapPresenter != null) {
                        activity.mapPresenter!!.onMapClick(null)
                        activity.mapPresenter!!.mapIdle = true
                        ScreenUtils.locationConfig?.latLng?.let { activity.mapPresenter!!.moveToLocation(it) }
                    }
                }
                if (activity.mapPresenter != null) {
                    activity.mapPresenter!!.focusLocation()
                }
            }
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
