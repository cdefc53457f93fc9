/*
 * Runs the confirm-bike-use screen: on create it loads a notice text and the WeChat coupon list
 * into LiveData, and submit() places an order and reports the result through eventLiveData.
 * openWechatScore() hands server-provided parameters to WeChat and marks a pending check, which
 * the next onResume consumes once to query the pay score state and publish payScoreStatus. submit,
 * openWechatScore and the onResume check toggle loadingState, and any result code -3 opens the
 * start screen.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.dalribex.mebikeapp.api.repository.NoticeRepository
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum
import com.dalribex.mebikeapp.data.entity.SubmitOrderEntity
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.velnono.common.CommonApplication
import com.velnono.common.project.api.WxPayRepository
import com.velnono.common.project.data.dateenum.WechatPayServiceEnum
import com.velnono.common.project.data.entity.coupon.CardCouponLocationEnum
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity
import com.velnono.common.project.data.repository.CardCouponRepository
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper

import session.AppSession

import uistate.LoadingState

import analytics.EventTracker

import share.ShareListener

import app.util2.AppUtils

class BikeConfirmUseViewModel : BaseViewModel(), ShareListener {
    /**
     * Set only after WeChat was launched with data; onResume clears it, so the status check runs
     * once per return from WeChat.
     */
    private var wechatScorePending = false
    val wxPayRepository = WxPayRepository()
    private val orderRepository = OrderRepository()
    private val noticeRepository = NoticeRepository()
    private val cardCouponRepository = CardCouponRepository()
    val payScoreStatus = MutableLiveData<Boolean>()
    val wechatCouponList = MutableLiveData<List<CardMallCouponEntity.CardMallCouponProductItemData>?>()
    // 提交订单结果事件: SUBMIT_ORDER_SUCCESS / SUBMIT_ORDER_FAIL
    val eventLiveData = MutableLiveData<String>()
    /**
     * Starts at -1 and is written only on the failure branch of submit, so a later success leaves
     * the old failure code in place.
     */
    var errorCode = -1
    var errorMessage: String? = null
    /**
     * Filled before SUBMIT_ORDER_SUCCESS is posted, so an observer of that event can read it.
     */
    var submitOrder: SubmitOrderEntity? = null
    val noticeLiveData = MutableLiveData<NoticeResponse.DataBean.NoticeVosBean>()


    fun submit() {
        AppUtils.launch(AppUtils.getScope(this), null, {
            // Cleared in the finally block, so the spinner is hidden even if submitOrder throws.
            loadingState.value = LoadingState(null, true)
            try {
                val result = orderRepository.submitOrder(bikeId = AppSession.bikeId, carType = AppSession.carType)
                when (result.code) {
                    200 -> {

                        EventTracker.track("makeOrderSuccess", null)

                        // A 200 with null data only shows a toast and posts no event, so observers
                        // get neither success nor failure.
                        if (result.data == null) {
                            AppUtils.showToast(result.message)
                        } else {
                            submitOrder = result.data
                            eventLiveData.value = "SUBMIT_ORDER_SUCCESS"
                        }
                    }
                    -3 -> CommonApplication.openStartScreen()
                    else -> {
                        // Code -1 is tracked as makeOrderFailure; every other non-200, non -3 code
                        // goes to trackError with its code and message.
                        if (result.code == -1) {
                            EventTracker.track("makeOrderFailure", null)
                        } else {
                            EventTracker.trackError(result.code, result.message)
                        }

                        // errorCode and errorMessage are assigned before the fail event, so an
                        // observer reacting to SUBMIT_ORDER_FAIL sees the current values.
                        errorCode = result.code
                        errorMessage = result.message

                        eventLiveData.value = "SUBMIT_ORDER_FAIL"
                        if (!result.message.isNullOrEmpty()) {
                            // The !! holds because of the isNullOrEmpty check just above.
                            RetrofitHelper.instance.logger.e(result.message!!)
                        }
                    }
                }
            } finally {
                loadingState.value = LoadingState(null, false)
            }
        }, 3)
    }


    fun openWechatScore() {
        AppUtils.launch(AppUtils.getScope(this), null, {
            try {
                loadingState.value = LoadingState(null, true)
                val result = wxPayRepository.getWechatPayServiceParams(WechatPayServiceEnum.CONFIRM_USE_BIKE__PAGE_TYPE.type)
                when (result.code) {
                    200 -> {
                        result.data?.let {
                            // This ViewModel is passed as the ShareListener for the WeChat call.
                            AppUtils.startWechatPay(it.appId, this@BikeConfirmUseViewModel, it.businessType, it.query, it.extInfo)
                            // If result.data is null nothing is launched and the flag stays false,
                            // so onResume does no check.
                            wechatScorePending = true
                        }
                    }
                    -3 -> CommonApplication.openStartScreen()
                    else -> {
                        AppUtils.showToast(result.message)
                        if (!result.message.isNullOrEmpty()) {
                            RetrofitHelper.instance.logger.e(result.message!!)
                        }
                    }
                }
            } finally {
                loadingState.value = LoadingState(null, false)
            }
        }, 3)
    }

    fun onWechatPayCancel() {
    }

    fun onWechatPayResult(payResult: String) {
    }

    /**
     * Starts two independent coroutines whose finishing order is not fixed; neither touches
     * loadingState, and neither waits for the other.
     */
    override fun onCreate(owner: LifecycleOwner) {
        AppUtils.launch(AppUtils.getScope(this), null, {

            // 获取确认订单提示文案
            val result = noticeRepository.getNotice(NoticeCodeEnum.ORDER_CONFIRM)
            when (result.code) {
                200 -> {
                    // Only the first notice is published; a null or empty list leaves
                    // noticeLiveData unchanged.
                    result.data?.noticeVos?.apply {
                        if (isNotEmpty()) {
                            noticeLiveData.value = result.data!!.noticeVos[0]
                        }
                    }
                }
                -3 -> CommonApplication.openStartScreen()
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        RetrofitHelper.instance.logger.e(result.message!!)
                    }
                }
            }
        }, 3)
        AppUtils.launch(AppUtils.getScope(this), null, {

            // 获取券包
            val result = cardCouponRepository.getCardCouponList(
                    CardCouponLocationEnum.CONFIRM_USE_BIKE_PAGE, AppSession.cityId)
            when (result.code) {
                200 -> {
                    result.data?.let {
                        // A null wechatCoupon leaves any earlier list in wechatCouponList.
                        it.wechatCoupon?.let {
                            wechatCouponList.value = it
                        }
                    }
                }
                -3 -> CommonApplication.openStartScreen()
                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        RetrofitHelper.instance.logger.e(result.message!!)
                    }
                }
            }
        }, 3)
    }


    override fun onResume(owner: LifecycleOwner) {
        // The flag is cleared before the request, so a failed or thrown check is not retried on a
        // later resume.
        if (wechatScorePending) {
            wechatScorePending = false
            AppUtils.launch(AppUtils.getScope(this), null, {
                try {
                    loadingState.value = LoadingState(null, true)
                    val result = wxPayRepository.checkWechatPayScoreState()
                    when (result.code) {
                        200 -> {
                            result.data?.let {
                                AppUtils.showToast(it.payScoreToast)
                                // userServiceStatus 1 gives false and any other value gives true,
                                // e.g. 0 gives true; the toast text from the server is shown
                                // first.
                                payScoreStatus.value = it.userServiceStatus != 1
                            }
                        }
                        -3 -> CommonApplication.openStartScreen()
                        else -> {
                            AppUtils.showToast(result.message)
                            if (!result.message.isNullOrEmpty()) {
                                RetrofitHelper.instance.logger.e(result.message!!)
                            }
                        }
                    }
                } finally {
                    loadingState.value = LoadingState(null, false)
                }
            }, 3)
        }
    }

}
