/*
 * Click listener for an appointment order row. It opens OrderDetailsActivity for the order's
 * preOrderNo and throttles clicks with a timestamp stored as a tag on the row view.
 */
package orderlist

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalribex.appointment.data.entity.AppointmentOrderListEntity
import com.dalribex.appointment.ui.adapter.AppointmentOrderListAdapter
import com.dalribex.appointment.ui.order.OrderDetailsActivity
import com.velnono.base.R

class OrderClickListener(
    val view: ConstraintLayout,
    val adapter: AppointmentOrderListAdapter,
    val order: AppointmentOrderListEntity
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks that follow the last handled one within a second
        val tag = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // If the last handled click was at 10000 ms, a click at 10800 is dropped and one at 11001
        // is handled.
        if (currentTime - tag > 1000) {
            adapter.context?.let {
                if (!order.preOrderNo.isNullOrEmpty()) {
                    OrderDetailsActivity.OrderDetailsNavigator.start(it, order.preOrderNo)
                }
            }
            // The timestamp is updated even when there was no context or no preOrderNo, so those
            // clicks still start a new one-second window.
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
