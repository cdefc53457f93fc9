/*
 * Wraps the bike-order HTTP endpoints for costing, paying, ordering, refreshing, returning and
 * ending rides. Each method builds a string-keyed parameter map and passes it to
 * HttpRequestHelper.request inside a netRequest block, together with an endpoint path and a
 * response class, then returns the resulting NetResult. The class holds no state, so its calls are
 * independent and can come in any order. Only submitOrder looks at the result itself, adding side
 * effects by result code before returning it. Numbers go as decimal strings, and several optional
 * values are left out of the map when they are not positive or are empty.
 */
package com.dalribex.mebikeapp.api.repository

import app.navigation.AndroidUtils
import session.AppSession
import screen.ScreenUtils
import util.reportResultMessage
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.entity.AppointmentOrderRefreshEntity
import com.dalribex.mebikeapp.data.entity.PayRetainBuyCardEntity
import com.dalribex.mebikeapp.data.entity.SubmitOrderEntity
import com.dalribex.mebikeapp.data.response.UploadPhotoResponse
import com.dalribex.mebikeapp.data.response.bike.MibiPaySuccessResponse
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse
import com.dalribex.mebikeapp.data.response.bike.ReturnBikeResponse
import com.dalribex.mebikeapp.data.response.entity.OrderCostDetailsEntity
import com.dalribex.mebikeapp.data.response.main.ConfirmAppointmentResponse
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse
import com.velnono.common.CommonApplication
import com.velnono.common.project.network.HttpRequestHelper
import com.velnono.common.project.network.netRequest
import com.velnono.network.retrofit.RetrofitHelper
import com.velnono.network.retrofit.data.NetResult
import java.io.File

/**
 * Has no fields and no constructor arguments, so an instance can be created wherever it is needed.
 */
class OrderRepository {

    suspend fun getOrderCostDetails(orderNo: String) = netRequest {
        HttpRequestHelper.request<OrderCostDetailsEntity?>(
            "/bike/get/cost/detail/new",
            OrderCostDetailsEntity::class.java,
            hashMapOf("orderNo" to orderNo)
        )
    }

    /**
     * Pays the order identified only by its number; the result is read as the same DataBean that
     * companyAndFamilyPay uses.
     */
    suspend fun mibiPay(orderNo: String) = netRequest {
        HttpRequestHelper.request<MibiPaySuccessResponse.DataBean?>(
            "/bike/pay/mCoin",
            MibiPaySuccessResponse.DataBean::class.java,
            mutableMapOf<String, String>().apply {
                put("orderNo", orderNo)
            }
        )
    }

    /**
     * Adds the payment method and real payment id to the order number, both sent as text:
     * payMethod 3 becomes "3".
     */
    suspend fun companyAndFamilyPay(
        payMethod: Int,
        realPaymentId: Int,
        orderNo: String
    ) = netRequest {
        HttpRequestHelper.request<MibiPaySuccessResponse.DataBean?>(
            "/bike/mi/coin/pay/base",
            MibiPaySuccessResponse.DataBean::class.java,
            mutableMapOf<String, String>().apply {
                put("orderNo", orderNo)
                put("realPaymentId", realPaymentId.toString())
                put("payMethod", payMethod.toString())
            }
        )
    }

    suspend fun returnBike(orderNo: String) = netRequest {
        HttpRequestHelper.request<ReturnBikeResponse.DataBean?>(
            "/bike/return/v2",
            ReturnBikeResponse.DataBean::class.java,
            hashMapOf("orderNo" to orderNo)
        )
    }

    /**
     * priceId is added only when above zero, so passing 0 or a negative value leaves it out of the
     * request entirely.
     */
    suspend fun getOrderPayDetails(
        priceId: Int,
        orderNo: String
    ) = netRequest {
        HttpRequestHelper.request<OrderPayDetailsResponse.DataBean?>(
            "/bike/get/cost/detail/new/coupon/checked",
            OrderPayDetailsResponse.DataBean::class.java,
            mutableMapOf<String, String>().apply {
                put("orderNo", orderNo)
                if (priceId > 0) {
                    put("priceId", priceId.toString())
                }
            }
        )
    }

    suspend fun prePay(
        orderNo: String,
        priceId: Int,
        productId: Int,
        payMethod: Int,
        paymentType: Int,
        payAmount: String?
    ) = netRequest {
        HttpRequestHelper.request<PayByOtherResponse.DataBean?>(
            "/bike/pre/pay",
            PayByOtherResponse.DataBean::class.java,
            mutableMapOf<String, String>().apply {
                put("orderNo", orderNo)
                // paymentType starts as "1" and is overwritten below only for a positive argument,
                // so 0 or -1 sends "1" while 3 sends "3".
                put("paymentType", "1")
                put("payMethod", payMethod.toString())
                
                // productId is sent only together with a positive priceId; it is never sent on its
                // own.
                if (priceId > 0) {
                    put("priceId", priceId.toString())
                    put("productId", productId.toString())
                }
                if (paymentType > 0) {
                    put("paymentType", paymentType.toString())
                }
                // A null or empty payAmount leaves the key out rather than sending it blank.
                if (!payAmount.isNullOrEmpty()) {
                    put("payAmount", payAmount)
                }
                // cityCode comes from the shared ScreenUtils.locationConfig and is added only when
                // it is present and non-empty.
                if (!ScreenUtils.locationConfig?.cityCode.isNullOrEmpty()) {
                    put("cityCode", ScreenUtils.locationConfig?.cityCode ?: "")
                }
            }
        )
    }

    /**
     * With no parameters, the request is made without a map; the declared return type fixes the
     * NetResult element type.
     */
    suspend fun checkOrderStatus(): NetResult<ProcessingOrderResponse.DataBean?> = netRequest {
        HttpRequestHelper.request<ProcessingOrderResponse.DataBean?>(
            "/bike/order/status",
            ProcessingOrderResponse.DataBean::class.java
        )
    }

    /**
     * Both keys are always sent, with refreshStatus as its decimal string.
     */
    suspend fun getOrderDetails(
        refreshStatus: Int,
        orderNo: String
    ) = netRequest {
        HttpRequestHelper.request<OrderDetailsResponse.DataBean?>(
            "/bike/refresh/info/v2",
            OrderDetailsResponse.DataBean::class.java,
            hashMapOf("orderNo" to orderNo, "refreshStatus" to refreshStatus.toString())
        )
    }

    suspend fun getAppointmentPriceRule(bikeId: String) = netRequest {
        HttpRequestHelper.request<ConfirmAppointmentResponse.ConfirmAppointmentData>(
            "/bike/get/reservation/price/rule/h5",
            ConfirmAppointmentResponse.ConfirmAppointmentData::class.java,
            mutableMapOf<String, String>().apply {
                put("bikeId", bikeId)
            }
        )
    }

    /**
     * Both coordinates default to -1.0, which marks them as absent. Because they come before
     * bikeId and carType, a caller that skips them must name those two arguments.
     */
    suspend fun submitOrder(currentLng: Double = -1.0, currentLat: Double = -1.0, bikeId: Int, orderType: Int = 2, carType: Int): NetResult<SubmitOrderEntity> {
        val result = netRequest {
            HttpRequestHelper.request<SubmitOrderEntity>(
                "/bike/make/order",
                SubmitOrderEntity::class.java,
                mutableMapOf<String, String>().apply {
                    put("bikeId", bikeId.toString())
                    put("orderType", orderType.toString())
                    put("carType", carType.toString())
                    // Phone coordinates go only for orderType 1, and only when neither value
                    // equals -1.0, so the default orderType 2 never sends them.
                    if (orderType == 1 && currentLat != -1.0 && currentLng != -1.0) {
                        put("mobileLongitude", currentLng.toString())
                        put("mobileLatitude", currentLat.toString())
                    }
                }
            )
        }

        // Every branch returns the same result object; the branches only add side effects.
        when (result.code) {
            -3 -> {
                // Code -3 sends the app back to its main activity through the application
                // instance.
                CommonApplication.getInstance().startMainActivity()
            }

            200 -> {
            }

            else -> {
                // For any code other than -3 or 200, sdkVersion is set from the order type and the
                // user's exclusiveFlag. With orderType 2, flag 0 gives 4, flag 1 gives 6 and any
                // other flag gives -1, while any other orderType gives 1. For example, orderType 2
                // with flag 1 and code 500 leaves sdkVersion at 6.
                CommonUtils.sdkVersion = if (orderType == 2) when (AppSession.userInfo.exclusiveFlag) {
                    0 -> 4
                    1 -> 6
                    else -> -1
                } else 1
                // The message is reported through the Retrofit helper's context only when it is
                // non-empty, so a failure with no message shows nothing here.
                if (!result.message.isNullOrEmpty()) {
                    result.reportResultMessage(RetrofitHelper.getInstance().context)
                }
            }
        }
        return result
    }

    suspend fun payRetainBuyCard(orderNo: String) = netRequest {
        HttpRequestHelper.request<PayRetainBuyCardEntity>(
            "/bike/retainBuyCard",
            PayRetainBuyCardEntity::class.java,
            mutableMapOf("orderNo" to orderNo)
        )
    }

    /**
     * Every key is always sent: a null imageUrl becomes an empty string, and the integers go as
     * decimal text under the keys exactly as written.
     */
    suspend fun preReturnBike(orderNo: String, type: Int, imageUrl: String?, helmetType: Int, dispatchReductionStatus: Int) = netRequest {
        HttpRequestHelper.request<PreReturnBikeResponse.DataBean>(
            "/bike/pre/return/v2",
            PreReturnBikeResponse.DataBean::class.java,
            hashMapOf("orderNo" to orderNo, "type" to type.toString(), "aiphoneUrl" to (imageUrl ?: ""), "helmentType" to helmetType.toString(), "dispatchReductionStatus" to dispatchReductionStatus.toString())
        )
    }

    suspend fun aiReturnUploadImage(file: File): NetResult<UploadPhotoResponse.DataBean?> {
        return netRequest {
            // The file is read into Base64 inside the netRequest block, so the read runs as part
            // of the request call, and the whole encoded image is sent as the imagesURL value.
            val base64 = AndroidUtils.readFileAsBase64(file)
            HttpRequestHelper.request<UploadPhotoResponse.DataBean?>(
                "/bike/aiphone/upload/image",
                UploadPhotoResponse.DataBean::class.java,
                hashMapOf("imagesURL" to base64)
            )
        }
    }

    /**
     * Sends only the order number; the declared return type allows a null data entity.
     */
    suspend fun appointmentOrderRefresh(orderNo: String): NetResult<AppointmentOrderRefreshEntity?> = netRequest {
        HttpRequestHelper.request<AppointmentOrderRefreshEntity?>(
            "/bike/reservation/refresh/info",
            AppointmentOrderRefreshEntity::class.java,
            mutableMapOf<String, String>().apply {
                put("orderNo", orderNo)
            }
        )
    }

    /**
     * Ends an order whose lock never reported closing (lock-exception page), so it can be settled
     * by hand. The endpoint path "/bike/finish/order" is assumed, not confirmed.
     */
    suspend fun finishOrder(orderNo: String) = netRequest {
        // The data is read as Any, so callers can rely only on NetResult fields such as its code
        // and message.
        HttpRequestHelper.request<Any?>(
            "/bike/finish/order",
            Any::class.java,
            mutableMapOf<String, String>().apply {
                put("orderNo", orderNo)
            }
        )
    }

    /**
     * Has the same shape as finishOrder but targets the cancel endpoint, and its result data is
     * equally untyped.
     */
    suspend fun cancelOrder(orderNo: String) = netRequest {
        HttpRequestHelper.request<Any?>(
            "/bike/cancel",
            Any::class.java,
            mutableMapOf<String, String>().apply {
                put("orderNo", orderNo)
            }
        )
    }
}
