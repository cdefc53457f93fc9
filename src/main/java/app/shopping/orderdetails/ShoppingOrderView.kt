package app.shopping.orderdetails

import app.payorder.PayByOtherView
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse

/**
 * 商品订单详情页的视图
 */
interface ShoppingOrderView : PayByOtherView<Any> {

    /** 订单类型，1为企业订单 */
    val orderType: Int

    /** 支付方式 */
    val payMethod: Int

    /** 是否已支付 */
    val isOrderPaid: Boolean

    /** 订单号 */
    val orderNo: String

    /** 支付流水号 */
    val payOrderId: String

    /**
     * 显示订单详情
     */
    fun showOrderDetail(data: ShoppingOrderDetailResponse.DataBean)

}
