/*
 * Shows the owner's driving stats. initView sets the title and back button, then requests user
 * info from CarOwnerViewModel, and initObserve fills the stat views each time userInfo emits. The
 * back button closes the screen and ignores repeat taps within one second.
 */
package com.dalribex.energy.ui.mall.bike.carowner.drive

import android.os.Bundle
import com.dalribex.energy.R
import com.dalribex.energy.databinding.ActivityCarOwnerMyDriveBinding
import com.dalribex.energy.ui.mall.bike.carowner.home.CarOwnerViewModel
import com.velnono.base.R as BaseR
import com.velnono.common.R as CommonR
import com.velnono.common.project.ui.BaseViewBindingActivity
import app.util2.AppUtils

class MyDriveActivity : BaseViewBindingActivity<CarOwnerViewModel, ActivityCarOwnerMyDriveBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_car_owner_my_drive
    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.setTitle(R.string.my_drive)
        val backButton = binding.topBarLayout.addBackButton()
        // addBackButton may return null, in which case no back handler is attached.
        backButton?.setOnClickListener {
            //防止重复点击
            val lastClickTime = backButton.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastClickTime) > 1000L) {
                finish()
                backButton.setTag(BaseR.id.view_click_tag, currentTime)
            }
        }
        // The result reaches the screen only through the userInfo observer registered in
        // initObserve.
        mViewModel.getUserInfo(true)
    }

    override fun initObserve() {
        mViewModel.userInfo.observe(this) {
            // When bikeInfo is null, the views keep whatever they showed before.
            it.bikeInfo?.also { bikeInfo ->
                binding.apply {
                    tvLastUpdateTime.text = getString(R.string.last_update_time, bikeInfo.gatewayTime)
                    AppUtils.setTextConcat(bikeInfo.todayMileageDesc, getString(CommonR.string.unit_km), tvTodayDriveMileage)
                    // Drive time is built by plain string concatenation, e.g. todayMinute 45
                    // followed by the minute unit string. The other stats go through
                    // AppUtils.setTextConcat with their units.
                    tvTodayDriveTime.text = "${bikeInfo.todayMinute}${getString(CommonR.string.unit_min)}"
                    AppUtils.setTextConcat(bikeInfo.todaySpeedDesc, getString(CommonR.string.unit_speed), tvTodayAverageSpeed)
                    AppUtils.setTextConcat(bikeInfo.todayMaxSpeedDesc, getString(CommonR.string.unit_speed), tvTodayMaxSpeed)
                    AppUtils.setTextConcat(bikeInfo.totalMileageDesc, getString(CommonR.string.unit_km), tvTotalMileage)
                }
            }
        }
    }

}
