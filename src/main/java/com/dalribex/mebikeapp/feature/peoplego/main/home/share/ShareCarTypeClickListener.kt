/*
 * Switches the share home's vehicle type to car. On an accepted tap, at most one per second, it
 * writes the car type code into the view model and flips the button and checkmark states to car.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import android.view.View
import android.widget.TextView
import com.velnono.base.R.id.view_click_tag
import com.velnono.common.data.BikeTypeEnum

/**
 * 选择车类型
 **/
class ShareCarTypeClickListener(val view: TextView, val fragment: PeopleGoHomeShareFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val lastClickTime: Long = (this.view.getTag(view_click_tag) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()

        if (currentTime - lastClickTime > 1000) {

            // ShareCheckNearBikeClickListener later reads this value when it opens the
            // nearby-vehicle screen.
            fragment.viewModel.bikeType = BikeTypeEnum.CAR.type

            fragment.setTypeButtonSelected(fragment.binding.btnCar, true)
            fragment.setTypeButtonSelected(fragment.binding.btnBicycle, false)
            fragment.binding.ivCarTypeSelected.visibility = View.VISIBLE
            fragment.binding.ivBicycleTypeSelected.visibility = View.GONE
            this.view.setTag(view_click_tag, currentTime)
        }
    }
}
