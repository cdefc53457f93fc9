/*
 * Flips the confirm-renew activity's initialized flag on each accepted tap and shows the matching
 * selected or unselected icon at the left of tvRentAgree. The submit listener later reads that
 * flag to decide whether a submit may go ahead.
 */
package com.dalribex.energy.ui.renew.confirm

import android.view.View
import android.widget.TextView
import com.dalribex.energy.R

class ConfirmRenewAgreeClickListener(val view: TextView, val activity: ConfirmRenewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewId = com.velnono.base.R.id.view_click_tag
        val lastClickTime = (view.getTag(viewId) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            activity.binding.tvRentAgree.apply {
                if (activity.initialized) {
                    activity.initialized = false
                    activity.binding.tvRentAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_rent_agree_unselect, 0, 0, 0)
                } else {
                    activity.initialized = true
                    activity.binding.tvRentAgree.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_rent_agree_selected, 0, 0, 0)
                }
                // This sets the plain tag, which is separate from the keyed tag used for the
                // one-second throttle, so it does not reset the timer.
                tag = Unit
            }

            view.setTag(viewId, currentTime)
        }
    }
}
