/*
 * Contract for the join-buy screen: it supplies the order form fields and shows both the created
 * order and the pay-status string.
 */
package app.join.buy

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

interface JoinBuyView : BaseView<Any> {

    val name :String

    fun showData(data: String)
    fun getPayAmount():String
    fun getTitle():String
    fun getCode():String
    fun getType():Int

    fun showOrder(orderDataBean: PayByOtherResponse.DataBean)

}
