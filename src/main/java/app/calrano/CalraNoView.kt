/*
 * Screen contract for the CalraNo list. It also takes the pay status calls CalraNoCallback makes.
 */
package app.calrano

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.main.CalraNoResponse
import java.util.ArrayList

interface CalraNoView : PayStatusView<Any> {
    fun showCarMalls(carMalls: ArrayList<CalraNoResponse.DataBean>?, isRefresh: Boolean)
}
