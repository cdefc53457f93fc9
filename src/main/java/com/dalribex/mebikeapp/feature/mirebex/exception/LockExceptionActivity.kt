/*
 * Shows a screen for a bike order whose lock is in trouble and acts on what its view model
 * reports. initView sets the view model's title, text, icon and progress for the given jumpType.
 * initObserve hands the order and bike ids from the intent to the view model and turns its
 * LiveData signals into closing this screen, opening the finished-order screen or opening order
 * feedback.
 */
package com.dalribex.mebikeapp.feature.mirebex.exception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.data.dataenum.BikeLockTypeEnum
import com.dalribex.mebikeapp.databinding.ActivityLockExceptionBinding
import com.dalribex.mebikeapp.feature.mirebex.exception.finish.BicycleOrderFinishActivity
import com.velnono.common.project.ui.BaseActivity
import com.mmuu.travel.client.R
import app.navigation.ActivityNavigator

class LockExceptionActivity :
    BaseActivity<LockExceptionViewModel, ActivityLockExceptionBinding>() {

    override fun getLayoutId() = R.layout.activity_lock_exception

    override fun initView(savedInstanceState: Bundle?) {
        binding.mTopBarLayout.addBackButton().setOnClickListener { finish() }
        // A missing jumpType counts as 1; any other value leaves the view model's starting texts
        // and icon untouched.
        val jumpType = intent.getIntExtra("jumpType", 1)
        when (jumpType) {
            1 -> {
                mViewModel.showProgress.setValue(true)
                mViewModel.titleText.setValue(resources.getString(R.string.try_open_lock))
                mViewModel.contentText.setValue(resources.getString(R.string.try_open_lock_content))
                mViewModel.iconDrawable.setValue(ContextCompat.getDrawable(this, R.drawable.iv_try_open_bicycle_lock))
            }
        }
    }

    override fun initObserve() {
        with(mViewModel) {
            // Copied before any button can fire, since the return request and the feedback screen
            // both read these; extras that are absent give null.
            orderNo = intent.getStringExtra("orderNo")
            bikeId = intent.getStringExtra("bikeId")
            // "The lock is open": the ride goes on, so this screen closes.
            event.observe(this@LockExceptionActivity) { finish() }
            orderFinished.observe(this@LockExceptionActivity, { b ->
                if (b) {
                    // Only true opens the finished-order screen, and this screen is not closed
                    // when it does.
                    this@LockExceptionActivity.startActivity(
                        Intent(
                            this@LockExceptionActivity,
                            BicycleOrderFinishActivity::class.java
                        )
                    )
                }
            })
            // Feedback gets the horseshoe lock type and the bike id as a number, 0 when it is
            // missing or not numeric, e.g. "12a" gives 0.
            orderNotSettled.observe(this@LockExceptionActivity, { b ->
                if (b) ActivityNavigator.openOrderFeedback(
                    this@LockExceptionActivity,
                    orderNo,
                    BikeLockTypeEnum.HORSESHOE_LOCK.lockType,
                    1,
                    bikeId?.toIntOrNull() ?: 0
                )
            })
        }
    }

    companion object Navigator {
        @JvmField val defaultValue = 0

        /**
         * Empty ids are left out of the intent, so the screen reads them as null and the view
         * model then skips the return request.
         */
        fun start(context: Activity, jumpType: Int, orderNo: String?, bikeId: String?) {
            val i = Intent(context, LockExceptionActivity::class.java)
            i.putExtra("jumpType", jumpType)
            if (!orderNo.isNullOrEmpty()) {
                i.putExtra("orderNo", orderNo)
            }
            if (!bikeId.isNullOrEmpty()) {
                i.putExtra("bikeId", bikeId)
            }
            context.startActivity(i)
        }
    }
}
