/*
 * Cancels an unpaid appointment from the map screen after a 1-second debounce: hides the cancel
 * button, clears and hides the appointment panel, drops the route flag, re-registers order
 * listeners and resets the appointment UI.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import android.view.View
import android.widget.ImageView
import com.velnono.base.R
import session.AppSession

/**
 * 未付款预约订单取消点击事件
 */
class AppointmentUnpaidCancelClickListener(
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
            activity.binding.appointmentUnpaidCancel.visibility = View.GONE
            activity.appointmentPanel?.clearAppointment()
            activity.appointmentPanel?.hideAppointment()
            // 重置路线状态
            AppSession.routeActive = false
            CheckNearBikeActivity.registerOrderListeners(activity)
            CheckNearBikeActivity.resetAppointmentUi(activity, false)
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
