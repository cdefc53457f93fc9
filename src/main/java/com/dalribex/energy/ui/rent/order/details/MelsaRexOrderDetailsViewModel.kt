/*
 * Loads one rental order's details by orderId and runs its payment, cancellation and refund
 * requests. Each request runs in viewModelScope, and all but the status query in onResume are
 * wrapped in showLoading and hideLoading. Each branches on result.code: 200 uses the data, -3
 * opens the start screen, and other codes report the message. A successful prepay sets payPending,
 * so the next onResume queries the payment status once before reloading details. loadOrderDetails
 * keeps the previous order status, and a move from rent-wait-pay to deposit-wait-pay with a free
 * deposit triggers queryDepositFeeZhiMa, whose orderInfo goes to orderInfoLiveData.
 */
package com.dalribex.energy.ui.rent.order.details

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalribex.energy.api.DepositFeeRepository
import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.dataenum.RentOrderStatusEnum
import com.dalribex.energy.data.entity.rent.MelsaRexOrderDetailsEntity
import com.velnono.common.CommonApplication
import com.velnono.common.project.data.entity.OrderPrePayEntity
import com.velnono.common.project.viewmodel.BaseViewModel
import com.velnono.network.retrofit.RetrofitHelper
import util.reportResultMessage
import kotlinx.coroutines.launch
import util.toast

class MelsaRexOrderDetailsViewModel : BaseViewModel() {

    private val rentRepository = RentRepository()

    val orderDetailsLiveData = MutableLiveData<MelsaRexOrderDetailsEntity>()

    val prePayLiveData = MutableLiveData<OrderPrePayEntity>()

    /**
     * The repository is built only on the first free-deposit query.
     */
    private val depositFeeRepository: Lazy<DepositFeeRepository> =
        lazy { DepositFeeRepository() }

    val orderInfoLiveData = MutableLiveData<String?>()

    val refundSuccessLiveData = MutableLiveData<Boolean>()

    var orderId: String? = null

    var productId: Int = 0

    /**
     * This is set only after a prepay returns data. It is cleared by the next onResume, so the
     * payment status is checked once per prepay.
     */
    private var payPending: Boolean = false

    /**
     * This holds the status from the previous successful load and starts at 0. It is compared with
     * the newly loaded status to detect a transition.
     */
    private var orderStatus: Int = 0

    /**
     * onResume reads this to pick pay type 39 or 38. melsaRexOrderPrePay does not write it, so
     * callers must set it to match the isPayDeposit they pass.
     */
    var payDeposit: Boolean = false

    var payMethod: Int = 0

    private fun queryDepositFeeZhiMa() {
        viewModelScope.launch {
            showLoading()
            // A null orderId is sent as an empty string.
            val result = depositFeeRepository.value.depositFeeZhiMa(orderId ?: "")
            hideLoading()
            when (result.code) {
                200 -> {
                    // Only a non-empty orderInfo is posted, so observers never receive null or "".
                    if (!(result.data?.orderInfo.isNullOrEmpty())) {
                        orderInfoLiveData.postValue(result.data?.orderInfo!!)
                    }
                }

                -3 -> {
                    CommonApplication.getInstance().openStartScreen()
                }

                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        result.reportResultMessage(RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (payPending && !orderId.isNullOrEmpty()) {
            viewModelScope.launch {
                // The flag is cleared before the request, so a failed or unknown result does not
                // cause a retry on the next resume.
                payPending = false
                // pay type: 39 for the deposit, 38 for the rent
                val result = rentRepository.queryRentOrderPayStatus(
                    if (payDeposit) {
                        39
                    } else {
                        38
                    }, orderId!!
                )
                when (result.code) {
                    200 -> {
                        loadOrderDetails()
                    }

                    -3 -> {
                        CommonApplication.getInstance()
                            .openStartScreen()
                    }

                    // Code 174 is ignored so that the message toast is not shown for it.
                    174 -> {
                        // no message is shown for this code
                    }

                    else -> {
                        result.message.toast()
                    }
                }
            }

        }
        // This runs on every resume. With a pending payment whose query returns 200, details
        // therefore load twice: once here and once from the status branch.
        loadOrderDetails()
    }

    fun loadOrderDetails() {
        // A null or empty orderId skips the load without any message.
        if (!orderId.isNullOrEmpty()) {
            viewModelScope.launch {
                showLoading()
                val result = rentRepository.melsaRexOrderDetails(orderId!!)
                hideLoading()
                when (result.code) {
                    200 -> {
                        result.data?.let {
                            orderDetailsLiveData.postValue(it)
                            // This falls back to 0 when the order has no product.
                            productId = it.product?.productId ?: 0
                            // For example, if the last load saw RENT_AMOUNT_WAIT_PAY, this load
                            // sees DEPOSIT_AMOUNT_WAIT_PAY, and deposit.isFreeDeposit is 1, then
                            // the free-deposit query runs. On the first load orderStatus is still
                            // 0, so this fires only on a change seen between two loads.
                            if (orderStatus == RentOrderStatusEnum.RENT_AMOUNT_WAIT_PAY.status && it.orderStatus == RentOrderStatusEnum.DEPOSIT_AMOUNT_WAIT_PAY.status) {
                                if (it.deposit != null && it.deposit!!.isFreeDeposit == 1) {
                                    queryDepositFeeZhiMa()
                                }
                            }
                            // The status is updated after the comparison. Moving this line above
                            // it would make the transition check compare the new status with
                            // itself.
                            orderStatus = it.orderStatus
                        }
                    }

                    -3 -> {
                        CommonApplication.getInstance()
                            .openStartScreen()
                    }

                    else -> {
                        if (!result.message.isNullOrEmpty()) {
                            result.reportResultMessage(RetrofitHelper.instance.context)
                        }
                    }
                }
            }
        }
    }

    fun cancelOrder() {
        viewModelScope.launch {
            showLoading()
            // orderId!! throws if orderId was never set.
            val result = rentRepository.cancelOrder(orderId!!)
            hideLoading()
            when (result.code) {
                200 -> {
                    result.message.toast()
                    // Details are reloaded so observers see the cancelled status.
                    loadOrderDetails()
                }

                -3 -> {
                    CommonApplication.getInstance()
                        .openStartScreen()
                }

                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        result.reportResultMessage(RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    fun melsaRexOrderPrePay(payMethod: Int, isPayDeposit: Boolean) {
        viewModelScope.launch {
            showLoading()

            // pay type: 39 for the deposit, 38 for the rent
            val result = rentRepository.melsaRexOrderPrePay(
                payMethod,
                if (isPayDeposit) 39 else 38,
                orderId!!
            )
            hideLoading()
            when (result.code) {
                200 -> {
                    result.data?.let { it ->
                        payPending = true
                        prePayLiveData.postValue(it)
                    }
                }

                -3 -> {
                    CommonApplication.getInstance()
                        .openStartScreen()
                }

                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        result.reportResultMessage(RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

    /**
     * 申请退款
     */
    fun rentRequestRefund(remark: String) {
        viewModelScope.launch {
            showLoading()
            // Unlike cancelOrder, a null orderId is sent here as an empty string.
            val result = rentRepository.rentRequestRefund(orderId ?: "", remark)
            hideLoading()

            when (result.code) {
                200 -> {
                    // Success is posted before the reload, so observers can react to the refund
                    // without waiting for the new details.
                    refundSuccessLiveData.postValue(true)
                    result.message.toast()
                    loadOrderDetails()
                }

                -3 -> {
                    CommonApplication.getInstance()
                        .openStartScreen()
                }

                else -> {
                    if (!result.message.isNullOrEmpty()) {
                        result.reportResultMessage(RetrofitHelper.instance.context)
                    }
                }
            }
        }
    }

}
