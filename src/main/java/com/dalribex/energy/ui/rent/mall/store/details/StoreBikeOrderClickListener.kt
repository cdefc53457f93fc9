/*
 * Opens the order confirmation screen for one bike in the store's list. It passes that bike's
 * product and price ids and the adapter's take type, and keeps the one-second throttle tag on the
 * item's layout.
 */
package com.dalribex.energy.ui.rent.mall.store.details

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalribex.energy.ui.rent.mall.order.MelsaRexConfirmOrderActivity
import com.velnono.base.R

/**
 * position is fixed when the listener is built, so it always refers to the same index in
 * adapter.bikes.
 */
class StoreBikeOrderClickListener(
    private val view: ConstraintLayout,
    private val holder: RentStoreBikeListAdapter.ViewHolder,
    private val adapter: RentStoreBikeListAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if (currentTime - lastClickTime > 1000L) {
            // bikes[position] and takeType are read when the item is clicked, not when it is
            // bound, so the launch uses the take type selected at that moment.
            MelsaRexConfirmOrderActivity.launch(
                activity = holder.itemView.context,
                productId = adapter.bikes[position].productId,
                priceId = adapter.bikes[position].priceId,
                pickUpType = adapter.takeType,
                0
            )
            view.setTag(R.id.view_click_tag, currentTime)
        }
    }
}
