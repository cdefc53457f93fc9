/*
 * Opens RentOrderDateSelectDialog with the flag true and a MelsaRexTakeBikeInfoLayoutCallback
 * bound to the activity. Clicks within 1000 ms of the last accepted one are ignored.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.view.View
import android.widget.TextView
import com.dalribex.energy.dialog.RentOrderDateSelectDialog
import com.velnono.base.R

class MelsaRexTakeBikeInfoClickListener(private val view: TextView, private val activity: MelsaRexConfirmOrderActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            // The flag true is what differs from the send-bike listener, which passes false with
            // its own callback type.
            RentOrderDateSelectDialog.Factory.create(activity.supportFragmentManager, true).apply {
                dateSelectCallback = MelsaRexTakeBikeInfoLayoutCallback(activity)
            }
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
