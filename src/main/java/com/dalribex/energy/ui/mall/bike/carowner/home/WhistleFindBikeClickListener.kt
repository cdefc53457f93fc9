/*
 * Click handler that sends the WHISTLE instruction through the car owner page's onOperate,
 * ignoring repeated taps within a second.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import android.view.View
import com.velnono.common.data.BoxInstructEnum
import com.velnono.base.R as BaseR

/**
 * Makes the owner's bike whistle so it can be found.
 */
class WhistleFindBikeClickListener(private val view: View, private val page: CarOwnerAlreadyBuyPage) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            // If onOperate is null, no command goes out, but the click still starts a new
            // one-second window.
            page.onOperate?.invoke(BoxInstructEnum.WHISTLE)
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
