/*
 * The getters supply the rescue request's fields, with the address given both as text and as
 * latitude and longitude; PrePayCallback makes the pay calls with the channel's data and
 * OrderStatusCallback calls showSuccessTips.
 */
package rescue

import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * View side of describing an emergency rescue and paying its fee.
 */
interface RescueDescribeView {
    fun getBikeId(): Int

    fun getType(): Int

    fun getPayMethod(): Int

    fun getPmallOrderMainId(): Int

    fun getPmallSubOrderNo(): String

    fun getRescueAddress(): String

    fun getRescueLatitude(): Double

    fun getRescueLongitude(): Double

    fun getDescription(): String

    /** The uploaded photo addresses, comma-joined, or "". */
    fun getImagesURL(): String

    fun payByWeChat(dataBean: PayByOtherResponse.DataBean)

    fun payByAlipay(dataBean: PayByOtherResponse.DataBean)

    fun showSuccessTips()

    fun showToast(s: String)
}
