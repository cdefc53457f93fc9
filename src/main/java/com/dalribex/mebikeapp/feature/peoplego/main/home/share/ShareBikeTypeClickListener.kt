/*
 * Handles the bicycle type button on the share home page: after a 1-second debounce it sets the
 * view model's bike type to bicycle, marks the bicycle button selected and the car button
 * unselected, and shows only the bicycle check icon.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View
import android.widget.TextView
import com.velnono.base.R
import com.velnono.common.data.BikeTypeEnum

/**
 * 共享车辆类型切换点击事件
 */
class ShareBikeTypeClickListener(
    view: TextView,
    @JvmField val fragment: PeopleGoHomeShareFragment
) : View.OnClickListener {
    @JvmField
    val view: View = view

    override fun onClick(v: View?) {
        val tag = view.getTag(R.id.view_click_tag)
        // With no tag yet, the last time is 0, so the first tap always passes the 1000 ms check.
        val lastClickTime = if (tag is Long) tag else 0L
        val currentTime = System.currentTimeMillis()
        // 间隔大于1秒才允许再次点击
        if (currentTime - lastClickTime > 1000) {
            fragment.viewModel.bikeType = BikeTypeEnum.BICYCLE.value
            fragment.setTypeSelected(fragment.binding.btnCar, false)
            fragment.setTypeSelected(fragment.binding.btnBicycle, true)
            fragment.binding.ivCarTypeSelected.visibility = View.GONE
            fragment.binding.ivBicycleTypeSelected.visibility = View.VISIBLE
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
