package app.pay

import app.payorder.PayByOtherView

/**
 * Order fields read by the payment views; every String getter may return null.
 */
interface PayOrderInfo : PayByOtherView<Any>{

    fun getOrderTitle(): String?

    fun getAmount(): Double

    fun getStatus(): Int

    fun getCurrency(): String?

    fun getDeposit(): Double

    fun getDescription(): String?

    fun getToken(): String?

    fun getPayType(): Int

    fun getPayChannel2(): Int

    fun getCode(): Int

    fun getStationName(): String?

    fun getRemark(): String?
}
