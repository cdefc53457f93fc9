/*
 * Runs the server calls behind a product-style sheet, in a fixed order. On creation it queries the
 * WeChat pay-score status. requestProductConfig refreshes productConfig from the chosen shipping
 * and quantity. makeOrder checks shipping and creates an order whose number is kept. orderPrePay
 * uses that number to fetch pre-pay data and ask the sheet to open a pay channel. onResume then
 * checks the pay state. Results reach the UI through configLoaded and viewEvent, and every request
 * handles code -3 by re-login and 200 as success.
 */
package com.dalribex.energy.ui.mall.bike.product.details

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.energy.api.mall.BikeMallRepository
import com.dalribex.energy.data.dataenum.BikeMallShippingMethodEnum
import com.dalribex.energy.data.entity.mall.bike.BikeMallProductConfigEntity
import com.velnono.common.CommonApplication
import com.velnono.common.data.response.PromoCodeEntity
import com.velnono.common.project.api.WxPayRepository
import com.velnono.common.project.data.entity.OrderPrePayEntity
import com.velnono.common.project.viewmodel.BaseDialogViewModel
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import share.ShareListener
import app.util2.AppUtils

class BikeMallSelectProductStyleViewModel : BaseDialogViewModel(), ShareListener {
    var productId = 0
    var productConfig: BikeMallProductConfigEntity? = null
    var promoCode: PromoCodeEntity? = null
    /**
     * Sent as 1 or 0 to the config, order and pre-pay requests.
     */
    var scorePayEnabled = false // 是否开启支付分支付

    var remark: String? = null
    var orderNo: String? = null

    var prePayInfo: OrderPrePayEntity? = null // 预支付信息
    /**
     * Set only after a successful pre-pay, so resuming the screen before paying triggers no
     * pay-state request.
     */
    private var prePaid = false

    private val wxPayRepository by lazy { WxPayRepository() }
    private val payRepository = BikeMallRepository()
    private val orderRepository = BikeMallRepository()

    /** ViewEvent */
    val configLoaded = MutableLiveData<Boolean>()

    /** One-off requests to the sheet: "SHOW_PAY_DIALOG", "SHOW_WECHAT_PAY", "SHOW_ALIPAY", "PAY_SUCCESS". */
    val viewEvent = MutableLiveData<String>()

    init {
        // Runs once per view model instance, before any caller can set productId or productConfig.
        checkWechatPayScoreState()
    }

    /**
     * 查询微信支付分状态
     */
    private fun checkWechatPayScoreState() {
        viewModelScope.launch {
            showLoading()
            val result = payRepository.getWechatPayScoreStatus()
            hideLoading()
            when (result.code) {
                -3 -> CommonApplication.instance.reLogin()
                // 状态结果暂未使用
                200 -> result.data?.wxPayScoreStatus
                else -> if (!result.message.isNullOrEmpty()) {
                    // Failures with an empty message are dropped silently, here and in the other
                    // requests.
                    AppUtils.showErrorMessage(result, RetrofitHelper.instance.context)
                }
            }
        }
    }

    fun requestProductConfig() {
        // Without an existing config nothing is requested, so the caller must set productConfig
        // first.
        val config = productConfig ?: return
        val shipMethod =
            config.shippingMethod?.itemList?.firstOrNull { it.checked == 1 }?.itemId ?: 0
        val shipStoreId = productConfig!!.shippingMethod?.storeId ?: 0
        val shipReceiveId = productConfig!!.shippingMethod?.receiveId ?: 0
        viewModelScope.launch {
            showLoading()
            val result = orderRepository.getProductConfig(
                productId,
                shipMethod,
                shipStoreId,
                shipReceiveId,
                productConfig!!.selectedProductInfo?.itemQuantity ?: 0,
                if (scorePayEnabled) 1 else 0,
                productConfig!!.configuration)
            hideLoading()
            when (result.code) {
                -3 -> CommonApplication.instance.reLogin()
                200 -> {
                    val data = result.data
                    if (data != null) {
                        // The whole config is replaced by the server's copy, so makeOrder later
                        // reads the recalculated shipping and quantity.
                        productConfig = data
                        configLoaded.postValue(true)
                    }
                }
                else -> if (!result.message.isNullOrEmpty()) {
                    AppUtils.showErrorMessage(result, RetrofitHelper.instance.context)
                }
            }
        }
    }

    /**
     * 创建订单
     */
    fun makeOrder() {
        viewModelScope.launch {
            val shippingMethod =
                productConfig?.shippingMethod?.itemList?.firstOrNull { it.checked == 1 }?.itemId ?: 0
            val shipStoreId = productConfig?.shippingMethod?.storeId ?: 0
            val shipReceiveId = productConfig?.shippingMethod?.receiveId ?: 0
            // Quantity falls back to 1 here, while requestProductConfig sends 0 when it is absent.
            val productNum = productConfig?.selectedProductInfo?.itemQuantity ?: 1

            // Home delivery needs a receive address id.
            if (shippingMethod == BikeMallShippingMethodEnum.DELIVERY_HOME.value && shipReceiveId == 0) {
                AppUtils.showToast("请填写收货地址")
                return@launch
            }
            // This check applies to every shipping method, including home delivery.
            if (shipStoreId == 0) {
                AppUtils.showToast("请选择门店")
                return@launch
            }
            showLoading()
            // A promo id of 0 is sent when no promo code is chosen.
            val result = payRepository.makeOrder(productId,
                shippingMethod,
                productNum,
                shipStoreId,
                shipReceiveId,
                promoCode?.promoId ?: 0,
                if (scorePayEnabled) 1 else 0,
                remark,
                productConfig?.configuration)
            hideLoading()
            when (result.code) {
                -3 -> CommonApplication.instance.reLogin()
                200 -> {
                    val data = result.data
                    // A success without an order number leaves orderNo unchanged and opens no pay
                    // dialog.
                    if (data != null && !data.orderNo.isNullOrEmpty()) {
                        orderNo = data.orderNo
                        viewEvent.postValue("SHOW_PAY_DIALOG")
                    }
                }
                else -> if (!result.message.isNullOrEmpty()) {
                    AppUtils.showErrorMessage(result, RetrofitHelper.instance.context)
                }
            }
        }
    }

    /**
     * 预支付
     * @param payMethod 支付方式
     * */
    fun orderPrePay(payMethod: Int) {
        viewModelScope.launch {
            showLoading()
            // Needs orderNo from a successful makeOrder, or the !! throws.
            val result = payRepository.orderPrePay(orderNo!!,
                payMethod,
                34,
                if (scorePayEnabled) 1 else 0)
            hideLoading()
            when (result.code) {
                -3 -> CommonApplication.instance.reLogin()
                200 -> {
                    val data = result.data
                    if (data != null) {
                        prePayInfo = data
                        prePaid = true
                        // Channel 1 opens WeChat Pay and 2 opens Alipay. Any other id posts
                        // nothing, though prePaid is already true.
                        when (data.payChannelId) {
                            1 -> viewEvent.postValue("SHOW_WECHAT_PAY")
                            2 -> viewEvent.postValue("SHOW_ALIPAY")
                        }
                    }
                }
                else -> if (!result.message.isNullOrEmpty()) {
                    AppUtils.showErrorMessage(result, RetrofitHelper.instance.context)
                }
            }
        }
    }

    /**ShareListener*/
    override fun onSelectionChanged(typeName: String) {}

    /**ShareListener*/
    override fun onDialogDismiss() {}

    override fun onResume(owner: LifecycleOwner) {
        // 获取支付结果
        if (prePaid && !orderNo.isNullOrEmpty()) {
            viewModelScope.launch {
                showLoading()
                val result = payRepository.getOrderPayState(34, orderNo!!)
                hideLoading()
                when (result.code) {
                    -3 -> CommonApplication.instance.reLogin()
                    // Any 200 counts as paid without reading the data. Other codes show no
                    // message, unlike the other requests.
                    200 -> viewEvent.postValue("PAY_SUCCESS")
                }
            }
        }
    }
}
