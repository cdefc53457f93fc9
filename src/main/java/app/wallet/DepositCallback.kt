package app.wallet

import android.app.Activity
import app.payorder.PayRequestModel
import app.util.CommonUtils
import http.HttpCall

/**
 * Pay requests of the deposit screen.
 */
class DepositCallback(activity: Activity) : PayRequestModel(activity) {

    /**
     * Posts the deposit order; the arguments are those of [requestPay].
     */
    fun payOrder(
        type: Int, payMethod: Int, paymentType: Int, cardId: Int, invitedUserId: String?, bikeId: Int,
        batteryTryId: Long, pmallOrderNo: String?, orderNo: String?, amount: String?, cardType: String?,
        couponId: Int, callback: CommonUtils
    ): HttpCall? = requestPay(
        type, payMethod, paymentType, cardId, invitedUserId, bikeId, batteryTryId, pmallOrderNo, orderNo,
        amount, cardType, couponId, callback
    )
}
