/*
 * View model for confirming a renewal. The lifecycle's onCreate runs calculate, which prices the
 * renewal and publishes the result, the insurance and the agreement flags as LiveData; rentType
 * and the agreement URLs read from that stored result. submit only signals the page, which later
 * calls submitOrder with the pay type. submitOrder needs both orderNo and a stored calculation: it
 * places the renewal, requests prepay parameters for the new order number and posts them to
 * payParams.
 */
package com.dalribex.energy.ui.renew.confirm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import com.dalribex.energy.api.mall.BikeMallRepository
import com.dalribex.energy.api.renew.RenewRepository
import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.entity.renew.CalculateRenewRentEntity
import com.dalribex.energy.data.entity.rent.MelsaRexInsuranceData
import com.velnono.common.CommonApplication
import com.velnono.common.project.data.entity.OrderPrePayEntity
import com.velnono.common.project.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Renewing an order ("orderNo"). intentType 1 renews a mall order by its service product; any
 * other value renews a rental by rentDuration units with the insurance plan picked. submit asks
 * the page for the payment type, submitOrder places the renewal and pays for it.
 */
class ConfirmRenewViewModel : BaseViewModel() {

    /**
     * While this is null, neither calculate nor submitOrder does anything.
     */
    var orderNo: String? = null

    /**
     * Chooses the repository path in calculate, submitOrder and the prepay call alike.
     */
    var intentType: Int = 0

    /** The rental duration, in rentDurationUnit. */
    var rentDuration: Int = 1

    /**
     * Overwritten by each successful calculation with its rentTypeUnit.
     */
    var rentDurationUnit: String? = null

    /**
     * Sent only on the rental path, together with rentDuration.
     */
    var selectedPlanId: Int = 0

    /** Whether the user keeps auto-renew on; set by the page before submitOrder. */
    var autoRenewChecked: Boolean = false

    /** 1 WeChat, 2 Alipay. */
    var payType: Int = 0

    /**
     * Holds the last successful calculation; submitOrder takes the service product id and the
     * price id from it.
     */
    val calculateResult = MutableLiveData<CalculateRenewRentEntity>()

    val insuranceData = MutableLiveData<MelsaRexInsuranceData>()

    /** True when auto-renew is offered for this order. */
    val agreeChecked = MutableLiveData<Boolean>()

    /** True when agreements must be accepted before submitting. */
    val agreeResult = MutableLiveData<Boolean>()

    /** Emitted when the user submits; the page then asks for the payment type. */
    val renewSubmit = MutableLiveData<Boolean>()

    val payParams = MutableLiveData<OrderPrePayEntity>()

    /**
     * 0 until a calculation has succeeded.
     */
    val rentType: Int
        get() = calculateResult.value?.rentType ?: 0

    val rentAgreementUrl: String?
        get() = calculateResult.value?.leaseAgreement

    val insuranceNoticeUrl: String?
        get() = calculateResult.value?.insuranceNotice

    val autoRenewAgreementUrl: String?
        get() = calculateResult.value?.autoRenewAgreement

    /** The page opens with the price of the order given in its intent. */
    override fun onCreate(owner: LifecycleOwner) {
        calculate()
    }

    /**
     * Recalculates with the current duration and plan, so the page must set these before calling
     * it again.
     */
    fun calculate() {
        val orderNo = orderNo ?: return
        viewModelScope.launch {
            showLoading()
            // e.g. intentType 2, rentDuration 3 and selectedPlanId 5 ask the rental endpoint to
            // price 3 units under plan 5.
            val result = if (intentType == 1) {
                RenewRepository.mallCalculateRenew(orderNo)
            } else {
                RenewRepository.rentCalculateRenew(rentDuration, selectedPlanId, orderNo)
            }
            hideLoading()
            // Code -3 sends the user to the start screen; any other failing code shows the server
            // message as a toast, if there is one.
            when (result.code) {
                // A 200 without data changes nothing.
                200 -> result.data?.let { data ->
                    rentDurationUnit = data.rentTypeUnit
                    calculateResult.value = data
                    // Insurance is published only when present, so otherwise the earlier value
                    // stays.
                    data.insurance?.let { insuranceData.value = it }
                    // Both flags follow only whether the matching agreement URL came back
                    // non-empty.
                    agreeChecked.value = !data.autoRenewAgreement.isNullOrEmpty()
                    agreeResult.value = !data.leaseAgreement.isNullOrEmpty()
                }
                -3 -> CommonApplication.instance.openStartScreen()
                else -> if (!result.message.isNullOrEmpty()) AppUtils.showToast(result.message)
            }
        }
    }

    fun submit() {
        // Only signals the page; nothing is sent until the page calls submitOrder with the chosen
        // pay type.
        renewSubmit.value = true
    }

    fun submitOrder(payType: Int) {
        val orderNo = orderNo ?: return
        // Submitting needs a finished calculation, because the ids sent below come from it.
        val calculation = calculateResult.value ?: return
        // Stored so the chosen pay type stays readable after the call.
        this.payType = payType
        viewModelScope.launch {
            showLoading()
            val submitResult = if (intentType == 1) {
                RenewRepository.mallRenewSubmitOder(calculation.serviceProductId, orderNo)
            } else {
                RenewRepository.rentRenewSubmitOder(orderNo, rentDuration, selectedPlanId, calculation.priceId)
            }
            val renewOrderNo = submitResult.data?.orderNo
            // A 200 without an order number also counts as a failure, since the prepay request
            // needs that number.
            if (submitResult.code != 200 || renewOrderNo.isNullOrEmpty()) {
                hideLoading()
                if (submitResult.code == -3) {
                    CommonApplication.instance.openStartScreen()
                } else if (!submitResult.message.isNullOrEmpty()) {
                    AppUtils.showToast(submitResult.message)
                }
                return@launch
            }
            val prePay = if (intentType == 1) {
                // Auto-renew is sent as 1 or 0, and only for mall renewals; the rental prepay
                // takes no such argument.
                BikeMallRepository().orderPrePay(renewOrderNo, payType, MALL_PAYMENT_TYPE, if (autoRenewChecked) 1 else 0)
            } else {
                RentRepository().melsaRexOrderPrePay(payType, RENT_PAYMENT_TYPE, renewOrderNo)
            }
            // Loading stays shown across both requests and is hidden once, either here or on the
            // early return above.
            hideLoading()
            val params = prePay.data
            // Only a 200 that has parameters is published; otherwise the server message, if any,
            // is shown as a toast.
            if (prePay.code == 200 && params != null) {
                payParams.value = params
            } else if (!prePay.message.isNullOrEmpty()) {
                AppUtils.showToast(prePay.message)
            }
        }
    }

    companion object {
        /**
         * Payment type codes sent with the prepay request, one for each path.
         */
        private const val MALL_PAYMENT_TYPE = 34
        private const val RENT_PAYMENT_TYPE = 38
    }
}
