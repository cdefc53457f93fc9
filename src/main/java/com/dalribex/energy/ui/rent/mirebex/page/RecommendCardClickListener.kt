/*
 * On a click, sends the recommended item's productId to page.onCabinetProductClick, the same
 * callback that BuyCardClickListener uses, so both lead to the same host handling.
 */
package com.dalribex.energy.ui.rent.mirebex.page

import android.view.View
import com.dalribex.energy.data.entity.product.EnergyCabinetProductListEntity
import com.velnono.base.R as BaseR

/**
 * Opens the details of a recommended battery card.
 */
class RecommendCardClickListener(private val view: View, private val page: AlreadyBuyPage, private val item: EnergyCabinetProductListEntity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks within a second of the last accepted one are ignored.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag) as? Long ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            // With no callback set, the click does nothing apart from starting the guard.
            page.onCabinetProductClick?.invoke(item.productId)
            view.setTag(BaseR.id.view_click_tag, now)
        }
    }
}
