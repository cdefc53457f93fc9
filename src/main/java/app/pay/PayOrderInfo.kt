/*
 * Describes the page whose order values feed prepay requests, building on PayByOtherView.
 * Implementers supply only the abstract getters. Each default method below returns one of them, so
 * one implementation serves both naming schemes.
 */
package app.pay

import app.payorder.PayByOtherView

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

    // The same values under the names the Bluetooth-key and accessory prepay requests use.
    fun getBikeId(): Int = getCode()

    fun getPayMethod(): Int = getPayChannel()

    fun getPmallOrderId(): Int = getPayType()

    fun getVirGroupId(): Int = getStatus()

    fun getTakeUserName(): String? = getStationName()

    fun getTakeUserPhone(): String? = getOrderTitle()

    fun getTakeUserAddrRemarks(): String? = getRemark()

    fun getTakeUserAddr(): String? = getDescription()

    /**
     * The coordinates come from getAmount and getDeposit, so those getters must return latitude
     * and longitude for requests that read them.
     */
    fun getTakeLatitude(): Double = getAmount()

    fun getTakeLongitude(): Double = getDeposit()

    fun getPackageItemIds(): String? = getToken()

    fun getAccessoryIds(): String? = getCurrency()

    fun getTakeType(): Int = getPayChannel2()
}
