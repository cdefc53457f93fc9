/*
 * Long-press handler that sends START_BIKE through the car owner page's onOperate for kind 0, and
 * LOCK_BIKE through the rental page's onBoxInstructClick for kind 1.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import android.view.View
import com.dalribex.energy.ui.rent.mirebex.page.AlreadyBuyPage
import com.velnono.common.data.BoxInstructEnum

/**
 * Long press on one of the bike command buttons; kind 0 is the car owner page, 1 the rental page.
 * On the car owner page it sits on the unlock button, on the rental page on lock.
 */
class LongPressCloseLockListener(private val kind: Int, private val page: Any) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            // page must have the type matching kind, or the cast throws ClassCastException; a null
            // callback sends nothing.
            0 -> (page as CarOwnerAlreadyBuyPage).onOperate?.invoke(BoxInstructEnum.START_BIKE)
            1 -> (page as AlreadyBuyPage).onBoxInstructClick?.invoke(BoxInstructEnum.LOCK_BIKE)
        }
        // The press is always consumed, so the button's click listener does not also run.
        return true
    }
}
