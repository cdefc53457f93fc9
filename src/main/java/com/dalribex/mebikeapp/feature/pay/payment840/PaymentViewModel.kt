/*
 * Runs an order payment screen and talks to it through LiveData fields and string events posted on
 * messageEvent. onCreate fetches payment-page coupons and notices once, and every onResume reloads
 * the order's payment details, then may check the WeChat pay-score state. The payment methods call
 * OrderRepository and turn the result into a success link, a finish-page event or a channel event.
 * orderNo must be set before any of these calls, and priceId and productId come from the latest
 * details load and feed the next prePay. Each request treats code -3 by opening the start screen,
 * other non-200 codes by logging the message and 200 by updating state.
 */
package com.dalribex.mebikeapp.feature.pay.payment840

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import app.util2.AppUtils

import com.dalribex.mebikeapp.api.repository.NoticeRepository
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum
import com.dalribex.mebikeapp.data.dataenum.PayMethodChannelEnum
import com.dalribex.mebikeapp.data.entity.PayRetainBuyCardEntity
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.bike.MibiPaySuccessResponse
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.velnono.common.CommonApplication
import com.velnono.common.project.api.WxPayRepository
import com.velnono.common.project.data.dateenum.RequestResultCodeEnum
import com.velnono.common.project.data.dateenum.WechatPayServiceEnum
import com.velnono.common.project.data.entity.CheckUserPayScoreStateEntity
import com.velnono.common.project.data.entity.GetWechatPayServiceParamsEntity
import com.velnono.common.project.data.entity.coupon.CardCouponLocationEnum
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity
import com.velnono.common.project.data.repository.CardCouponRepository
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import com.velnono.network.retrofit.data.NetResult

import kotlinx.coroutines.launch

class PaymentViewModel : BaseViewModel() {
    /**
     * These event strings are posted on messageEvent, and the screen tells the cases apart by
     * comparing against these exact values.
     */
    val jumpPaymentFinishPage = "JUMP_PAYMENT_FINISH_PAGE"
    val wechatPayEvent = "WECHAR_PAY"
    val alipayPayEvent = "ALIPAY_PAY"
    val unipayPayEvent = "UNIPAY_PAY"
    val confirmPayEvent = "CONFIRM_PAY"

    /**
     * Each repository is created on first use, so a screen that never pays by WeChat never builds
     * WxPayRepository.
     */
    private val wxPayRepository by lazy { WxPayRepository() }
    private val orderRepository by lazy { OrderRepository() }
    private val cardCouponRepository by lazy { CardCouponRepository() }
    private val noticeRepository by lazy { NoticeRepository() }

    val payList = MutableLiveData<List<OrderPayDetailsResponse.DataBean.PayListBean>>()
    val orderPayDetails = MutableLiveData<OrderPayDetailsResponse.DataBean>()
    val cardCouponList = MutableLiveData<List<CardMallCouponEntity.CardMallCouponProductItemData>>()
    val paySuccess = MutableLiveData<MibiPaySuccessResponse.DataBean>()
    val wechatPayServiceParams = MutableLiveData<GetWechatPayServiceParamsEntity>()
    val noticeList = MutableLiveData<List<NoticeResponse.DataBean.NoticeVosBean>>()
    val payRetainBuyCard = MutableLiveData<PayRetainBuyCardEntity>()
    val payScoreState = MutableLiveData<CheckUserPayScoreStateEntity>()
    /**
     * 0 means the details carried no payment coupon, and each successful details load rewrites
     * this value together with priceId.
     */
    val paymentCouponPriceId = MutableLiveData<Int>(0)

    /**
     * This is sent to getOrderPayDetails on every resume and to prePay, so a coupon picked by the
     * last details load also applies to the next payment request.
     */
    var priceId = 0
    var productId = 0
    /**
     * getWechatPayServiceParams sets this, and the next onResume clears it, so the pay-score check
     * runs once per service-params request.
     */
    var needScoreCheck = false
    /**
     * prePay stores the channel data here before posting the channel event, so the observer can
     * read it when the event arrives.
     */
    var payByOtherData: PayByOtherResponse.DataBean? = null
    /**
     * It is lateinit, so reading it before the screen assigns it throws
     * UninitializedPropertyAccessException, which makes assigning it a precondition for onResume
     * and every payment call.
     */
    lateinit var orderNo: String

    // Loads the payment page coupons and notices.
    override fun onCreate(owner: LifecycleOwner) {
        // The two launches run at the same time, so coupons and notices can arrive in either
        // order.
        viewModelScope.launch {
            val result = cardCouponRepository.getCardCouponList(CardCouponLocationEnum.PAYMENT_PAGE, AppUtils.cityCode)
            val code = result.code
            if (code == -3) {
                CommonApplication.openStartScreen()
            } else if (code != 200) {
                if (!result.message.isNullOrEmpty()) {
                    RetrofitHelper.instance.logger.e(result.message)
                }
            } else {
                val data = result.data
                // An empty or null coupon list posts nothing, so observers keep whatever value
                // they had.
                if (!data?.wechatCoupon.isNullOrEmpty()) {
                    cardCouponList.setValue(result.data!!.wechatCoupon)
                }
            }
        }

        viewModelScope.launch {
            val result = noticeRepository.notice(NoticeCodeEnum.ORDER_PAYMENT_PAGE)
            val code = result.code
            if (code == -3) {
                CommonApplication.openStartScreen()
            } else if (code != 200) {
                if (!result.message.isNullOrEmpty()) {
                    RetrofitHelper.instance.logger.e(result.message)
                }
            } else {
                val data = result.data
                if (!data?.noticeVos.isNullOrEmpty()) {
                    noticeList.setValue(result.data!!.noticeVos)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Reloading on every resume, for example after coming back from an external payment app,
        // lets an order that is now paid move on to the success or finish page.
        getOrderPayDetails(priceId)

        if (needScoreCheck) {
            // The flag is cleared before the launch, so a quick second resume does not start
            // another check.
            needScoreCheck = false
            viewModelScope.launch {
                val result = wxPayRepository.checkWechatPayScoreState()
                val code = result.code
                if (code == -3) {
                    CommonApplication.openStartScreen()
                } else if (code != 200) {
                    // On failure this toast runs before the logging, and it is shown even when the
                    // message is empty.
                    AppUtils.showToast(result.message)
                    if (!result.message.isNullOrEmpty()) {
                        RetrofitHelper.instance.logger.e(result.message)
                    }
                } else {
                    val data = result.data
                    // The state is posted only when userServiceStatus is 1 and toastFlag is 0.
                    // With status 1 and a non-zero toastFlag only the message is toasted, and any
                    // other status does nothing.
                    if (data != null && data.userServiceStatus == 1) {
                        val stateData = result.data
                        if (stateData != null && stateData.toastFlag == 0) {
                            payScoreState.setValue(result.data!!)
                        } else {
                            AppUtils.showToast(result.message)
                        }
                    }
                }
            }
        }
    }

    fun getOrderPayDetails(priceId: Int) {
        viewModelScope.launch {
            showLoading()
            // hideLoading runs only after the suspending call returns, so the loading indicator
            // covers the whole request.
            val result = orderRepository.getOrderPayDetails(priceId, orderNo)
            hideLoading()

            val code = result.code
            if (code == -3) {
                CommonApplication.openStartScreen()
            } else if (code != 200) {
                // A CODE_300 result is still routed like a paid order. herfType 2 posts a new
                // paySuccess that holds only the two link fields, and any other value posts the
                // finish-page event.
                if (result.code == RequestResultCodeEnum.CODE_300.code) {
                    if (result.data != null && result.data!!.herfType == 2) {
                        paySuccess.setValue(MibiPaySuccessResponse.DataBean().apply {
                            herUrl = result.data!!.herUrl
                            herfType = result.data!!.herfType
                        })
                    } else {
                        messageEvent.setValue(jumpPaymentFinishPage)
                    }
                } else {
                    AppUtils.showToast(result.message)
                }
                if (!result.message.isNullOrEmpty()) {
                    RetrofitHelper.instance.logger.e(result.message)
                }
            } else {
                result.data?.let {
                    // orderPayStatus 1 gets the same routing as a CODE_300 result, and any other
                    // status fills the payment list and the details for the screen.
                    if (it.orderPayStatus == 1) {
                        if (it.herfType == 2) {
                            paySuccess.setValue(MibiPaySuccessResponse.DataBean().apply {
                                herUrl = result.data!!.herUrl
                                herfType = result.data!!.herfType
                            })
                        } else {
                            messageEvent.setValue(jumpPaymentFinishPage)
                        }
                    } else {
                        AppUtils.showToast(it.payScoreToast)
                        payList.setValue(it.payList)
                        orderPayDetails.setValue(it)
                        // The priceId parameter hides the field, which is why the field is set
                        // through this@PaymentViewModel. For example, a coupon with priceId 5
                        // makes the next onResume call getOrderPayDetails(5), and prePay also
                        // sends 5.
                        if (it.paymentCoupon != null) {
                            paymentCouponPriceId.setValue(it.paymentCoupon.priceId)
                            this@PaymentViewModel.priceId = it.paymentCoupon.priceId
                            this@PaymentViewModel.productId = it.paymentCoupon.productId
                        } else {
                            paymentCouponPriceId.setValue(0)
                            this@PaymentViewModel.priceId = 0
                            this@PaymentViewModel.productId = 0
                        }
                    }
                }
            }
        }
    }

    /**
     * The result goes through the shared handler, the same as mibiPay.
     */
    fun companyAndFamilyPay(payMethod: Int, realPaymentId: Int) {
        viewModelScope.launch {
            showLoading()
            val result = orderRepository.companyAndFamilyPay(payMethod, realPaymentId, orderNo)
            hideLoading()

            doItAfterGetResult(result)
        }
    }

    // Shared result handling for the mibi and company/family payments.
    fun doItAfterGetResult(result: NetResult<MibiPaySuccessResponse.DataBean?>) {
        val code = result.code
        if (code == -3) {
            CommonApplication.openStartScreen()
        } else if (code != 200) {
            AppUtils.showToast(result.message)
            // Code 121 is toasted and then still routed like a success, to the link when herfType
            // is 2 and otherwise to the finish page. Other failure codes only toast and log.
            if (result.code == 121) {
                if (result.data != null && result.data!!.herfType == 2) {
                    paySuccess.setValue(result.data!!)
                } else {
                    messageEvent.setValue(jumpPaymentFinishPage)
                }
            }
            if (!result.message.isNullOrEmpty()) {
                RetrofitHelper.instance.logger.e(result.message)
            }
        } else {
            if (result.data != null && result.data!!.herfType == 2) {
                // Unlike the details and prePay paths, the whole response data is posted here, not
                // a copy of the two link fields.
                paySuccess.setValue(result.data!!)
            } else {
                messageEvent.setValue(jumpPaymentFinishPage)
            }
        }
    }

    fun mibiPay() {
        viewModelScope.launch {
            showLoading()
            // This sends only orderNo, so it does not use the coupon priceId or productId.
            val result = orderRepository.mibiPay(orderNo)
            hideLoading()

            doItAfterGetResult(result)
        }
    }

    fun prePay(payMethod: Int, paymentType: Int, payAmount: String?) {
        viewModelScope.launch {
            showLoading()
            // priceId and productId come from the fields set by the last details load, not from
            // arguments, so calling this before any details load sends 0 for both.
            val result = orderRepository.prePay(orderNo, priceId, productId, payMethod, paymentType, payAmount)
            hideLoading()

            val code = result.code
            if (code == -3) {
                CommonApplication.openStartScreen()
            } else if (code != 200) {
                AppUtils.showToast(result.message)
                // CODE_121 and CODE_113 toast and then route to the link or finish page. Other
                // failures only toast and log.
                if (result.code == RequestResultCodeEnum.CODE_121.code || result.code == RequestResultCodeEnum.CODE_113.code) {
                    if (result.data != null && result.data!!.herfType == 2) {
                        paySuccess.setValue(MibiPaySuccessResponse.DataBean().apply {
                            herUrl = result.data!!.herUrl
                            herfType = result.data!!.herfType
                        })
                    } else {
                        messageEvent.setValue(jumpPaymentFinishPage)
                    }
                }
                if (!result.message.isNullOrEmpty()) {
                    RetrofitHelper.instance.logger.e(result.message)
                }
            } else {
                result.data?.let {
                    payByOtherData = it
                    // WeChat and Alipay each accept two channel ids. A channel that matches none
                    // of them stores payByOtherData but posts no event.
                    when (it.payChannelId) {
                        PayMethodChannelEnum.PAY_METHOD_WECHAT.channel,
                        PayMethodChannelEnum.PAY_METHOD_WECHAT_38.channel -> {
                            messageEvent.setValue(wechatPayEvent)
                        }
                        PayMethodChannelEnum.PAY_METHOD_ALIPAY.channel,
                        PayMethodChannelEnum.PAY_METHOD_ALIPAY_40.channel -> {
                            messageEvent.setValue(alipayPayEvent)
                        }
                        PayMethodChannelEnum.PAY_METHOD_UNIPAY.channel -> {
                            messageEvent.setValue(unipayPayEvent)
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    fun payRetainBuyCard() {
        viewModelScope.launch {
            showLoading()
            val result = orderRepository.payRetainBuyCard(orderNo)
            hideLoading()

            val code = result.code
            if (code == -3) {
                CommonApplication.openStartScreen()
            } else if (code != 200) {
                if (!result.message.isNullOrEmpty()) {
                    RetrofitHelper.instance.logger.e(result.message)
                }
            } else {
                result.data?.let {
                    // retainStatus 1 posts the retention offer for the screen to show, and any
                    // other status posts confirmPayEvent so the screen goes ahead with the
                    // payment.
                    if (it.retainStatus == 1) {
                        payRetainBuyCard.setValue(it)
                    } else {
                        messageEvent.setValue(confirmPayEvent)
                    }
                }
            }
        }
    }

    fun getWechatPayServiceParams() {
        viewModelScope.launch {
            showLoading()
            val result = wxPayRepository.getWechatPayServiceParams(WechatPayServiceEnum.PAYMENT_PAGE_TYPE.type)
            hideLoading()

            val code = result.code
            if (code == -3) {
                CommonApplication.openStartScreen()
            } else if (code != 200) {
                if (!result.message.isNullOrEmpty()) {
                    RetrofitHelper.instance.logger.e(result.message)
                }
            } else {
                result.data?.let {
                    // Setting the flag here makes the next onResume, typically after returning
                    // from WeChat, check the pay-score state once.
                    needScoreCheck = true
                    wechatPayServiceParams.setValue(it)
                }
            }
        }
    }
}
