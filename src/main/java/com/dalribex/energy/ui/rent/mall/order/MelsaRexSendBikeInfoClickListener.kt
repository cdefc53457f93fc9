/*
 * Opens RentOrderDateSelectDialog with the flag false and attaches a
 * MelsaRexSendBikeInfoLayoutCallback bound to the confirm-order activity. Clicks within one second
 * are ignored.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.view.View
import android.widget.TextView
import com.dalribex.energy.dialog.RentOrderDateSelectDialog
import com.velnono.base.R

class MelsaRexSendBikeInfoClickListener(
    private val view: TextView,
    private val activity: MelsaRexConfirmOrderActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            RentOrderDateSelectDialog.Factory.create(activity.supportFragmentManager, false).apply {
                // The qualified this makes activity resolve to the listener's property even inside
                // the dialog's apply scope.
                dateSelectCallback = MelsaRexSendBikeInfoLayoutCallback(this@MelsaRexSendBikeInfoClickListener.activity)
            }
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
