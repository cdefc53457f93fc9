/*
 * Forwards a row click to the adapter's itemClickListener with the entity at the captured
 * position, accepting at most one click per second per row view, timed through the view's tag.
 */
package com.dalribex.energy.ui.mall.address.search

import android.view.View

import com.velnono.base.R

class ItemClickListener(
    private val itemView: View,
    private val adapter: BottomAddressListAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        val last = itemView.getTag(R.id.view_click_tag) as? Long ?: 0
        if (now - last > 1000L) {
            adapter?.itemClickListener?.invoke(adapter.dataList[position])
            itemView.setTag(R.id.view_click_tag, now)
        }
    }
}
