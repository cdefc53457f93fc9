/*
 * Routes a list item tap by kind to a handler that casts target to the expected screen and updates
 * it.
 */
package com.dalribex.energy.ui.mall.address.edit

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.feature.belletor.buycard.BuyBelleTorActivity

/**
 * Item click listener shared by several lists; kind picks the type target is cast to.
 */
class ItemEventRouter(
    private val kind: Int,
    private val target: Any
) : BaseCommonAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        when (kind) {
            // Only kind 22 is handled; any other kind ignores the tap.
            22 -> {
                val activity = target as BuyBelleTorActivity
                // The tapped card becomes the one the buy dialog offers and the one paid for.
                activity.presenter22.selectedCardIndex = position
                // Leaves exactly one card selected, e.g. a tap at position 1 of three clears cards
                // 0 and 2.
                activity.cardList.forEachIndexed { index, card -> card.isSelect = index == position }
                activity.cardId = activity.cardList[position].id
                activity.amountTextView.text = "" + activity.cardList[position].amount
                activity.cardInfoAdapter.notifyDataSetChanged()
            }
        }
    }
}
