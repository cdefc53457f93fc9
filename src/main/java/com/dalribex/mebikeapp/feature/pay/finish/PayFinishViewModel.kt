/*
 * Backs the payment-finished screen: it loads order cost details, a big and a small notice, and a
 * card coupon list, and publishes each through its own LiveData for the screen to observe. The
 * notices and coupons load once in onCreate, while the cost details reload on every onResume using
 * _orderNo. Every request runs in viewModelScope and handles the response code the same way: -3
 * opens the start screen, 200 publishes the data, and any other code reports a non-empty message.
 */
package com.dalribex.mebikeapp.feature.pay.finish

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.mebikeapp.api.repository.NoticeRepository
import com.dalribex.mebikeapp.api.repository.OrderRepository
import com.dalribex.mebikeapp.data.dataenum.NoticeCodeEnum
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.entity.OrderCostDetailsEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.data.entity.coupon.CardCouponLocationEnum
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity
import com.velnono.common.project.data.repository.CardCouponRepository
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import session.AppSession
import util.reportResultMessage

class PayFinishViewModel: BaseViewModel() {

    /**
     * Created lazily, on the first request that uses it.
     */
    private val orderRepository by lazy { OrderRepository() }
    private val cardCouponRepository by lazy { CardCouponRepository() }
    private val noticeRepository by lazy { NoticeRepository() }

    val orderCostDetails = MutableLiveData<OrderCostDetailsEntity>()
    val bigNotice = MutableLiveData<NoticeResponse.DataBean.NoticeVosBean>()
    val smallNotice = MutableLiveData<NoticeResponse.DataBean.NoticeVosBean>()
    val cardCouponList = MutableLiveData<List<CardMallCouponEntity.CardMallCouponProductItemData>>()
    /**
     * Must be assigned before onResume runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _orderNo: String

    /**
     * Runs once per lifecycle, so notices and coupons are not refreshed when the screen comes back
     * to the foreground.
     */
    override fun onCreate(owner: LifecycleOwner) {
        getNotice(true)
        getNotice(false)
        getCardCouponList()
    }

    /**
     * Reloads the cost details every time the screen resumes, for example after returning from
     * another page.
     */
    override fun onResume(owner: LifecycleOwner) {
        getOrderCostDetails()
    }

    private fun getOrderCostDetails() {
        viewModelScope.launch {
            showLoading()
            val response = orderRepository.getOrderCostDetails(_orderNo)
            // Loading is hidden before the code is checked, so a retry on 300 shows its own
            // loading again.
            hideLoading()
            when (response.code) {
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                200 -> {
                    response.data?.apply { orderCostDetails.value = this }
                }
                else -> {
                    // Code 300 asks for the details to be requested again
                    if (response.code == 300) {
                        // Each 300 response launches another request, so this repeats for as long
                        // as the server answers 300; the message is still reported after the retry
                        // is started.
                        getOrderCostDetails()
                    }
                    if (!response.message.isNullOrEmpty()) {
                        reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    private fun getNotice(isBig: Boolean) {
        viewModelScope.launch {

            // One method serves both notices; isBig picks the code and later the LiveData that
            // receives the result.
            val noticeCode =
                if (isBig) {
                    NoticeCodeEnum.ORDER_END_PAGE_BIG
                } else {
                    NoticeCodeEnum.ORDER_END_PAGE_SMALL
                }

            val response = noticeRepository.getNotice(noticeCode)
            when (response.code) {
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                200 -> {
                    response.data?.noticeVos?.apply {
                        // Only the first notice of the list is published; a null or empty list
                        // leaves the earlier value unchanged.
                        if (!isNullOrEmpty()) {
                            if (isBig) {
                                bigNotice.value = response.data!!.noticeVos[0]
                            } else {
                                smallNotice.value = response.data!!.noticeVos[0]
                            }
                        }
                    }
                }
                else -> {
                    if (!response.message.isNullOrEmpty()) {
                        reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    private fun getCardCouponList() {
        viewModelScope.launch {

            // Asks for coupons placed on the payment-finish page, in the scene currently held by
            // AppSession.
            val response = cardCouponRepository.getCardCouponList(CardCouponLocationEnum.PAYMENT_FINISH_PAGE, AppSession.couponScene)
            when (response.code) {
                -3 -> {
                    CommonApplication.openStartScreen()
                }
                200 -> {
                    response.data?.apply {
                        // Only the wechatCoupon list is published; when it is null, cardCouponList
                        // keeps its previous value.
                        wechatCoupon?.also {
                            cardCouponList.value = it
                        }
                    }
                }
                else -> {
                    // A failure with an empty message is dropped without notice.
                    if (!response.message.isNullOrEmpty()) {
                        reportResultMessage(response, RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }
}
