/*
 * Flips the rental-agreement consent flag on the confirm-order screen and swaps the checkbox icon
 * to match. Clicks within one second of the last accepted one are ignored.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.view.View
import android.widget.TextView
import com.dalribex.energy.R
import com.dalribex.energy.databinding.ActivityMelsaRexConfirmOrderBinding
import com.velnono.base.R as BaseR

class MelsaRexAgreeClickListener(private val view: TextView, private val activity: MelsaRexConfirmOrderActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            activity.binding.tvRentAgree.apply {
                // The flag and the icon are changed together in each branch, so the picture always
                // matches isAgreed after a click.
                if (!activity.isAgreed) {
                    activity.isAgreed = true
                    activity.binding.tvRentAgree
                        .setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_rent_agree_selected, 0, 0, 0)
                } else {
                    activity.isAgreed = false
                    activity.binding.tvRentAgree
                        .setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_rent_agree_unselect, 0, 0, 0)
                }
                // This sets the plain tag of tvRentAgree, a slot separate from the keyed
                // click-time tag.
                setTag(Unit)
            }
            view.setTag(BaseR.id.view_click_tag, currentTimeMillis)
        }
    }
}
