/*
 * View contract for the battery-order cancel screen: it supplies the order number, battery id and
 * status values, and receives the progress list and cancel success.
 */
package valteto

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse

interface CancelBatteryView : BaseView<Any> {

    fun onCancelSuccess()

    fun getOrderStatus(): Int

    fun getCancelState(): Int

    fun getOrderNo(): String

    fun getBatteryId(): Long

    fun showProcesses(processes: java.util.ArrayList<SendProgressResponse.DataBean.ProcessesBean>)
}
