/*
 * Loads one coupon's details for the id set by the activity, showing a loader around the
 * repository call. It routes the result by its code: -3 reopens the start screen, 200 publishes
 * the data, and any other code shows the message.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import message.ResultReporter
import com.velnono.common.CommonApplication
import com.velnono.common.project.data.entity.coupon.CouponDetailsEntity
import com.velnono.common.project.data.repository.CardCouponRepository
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

class CouponsDetailsViewModel : BaseViewModel() {
    /**
     * Created on first use by getCouponDetails.
     */
    val couponsRepository by lazy {
        CardCouponRepository()
    }

    var couponId: Int = 0
    val couponDetails: MutableLiveData<CouponDetailsEntity> = MutableLiveData()

    fun getCouponDetails() {
        viewModelScope.launch {
            showLoading()
            val result = couponsRepository.getCouponDetails(couponId)
            hideLoading()
            when (result.code) {
                -3 -> {
                    CommonApplication.getInstance().openStartScreen()
                }

                200 -> {
                    // Null data on a 200 leaves couponDetails unchanged, so observers get no
                    // callback.
                    result.data?.let { couponDetails.value = it }
                }

                else -> {
                    // The toast is shown even for an empty message; only non-empty messages are
                    // reported.
                    AppUtils.showToast(result.message)
                    if (!result.message.isNullOrEmpty()) {
                        ResultReporter.reportResultMessage(
                            result,
                            RetrofitHelper.getInstance().context
                        )
                    }
                }
            }
        }
    }
}
