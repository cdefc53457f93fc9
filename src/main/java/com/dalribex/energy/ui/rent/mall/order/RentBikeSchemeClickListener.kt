/*
 * Handles a tap on a rental-scheme row. It makes the tapped item the only one with checked == 1,
 * redraws the adapter and passes the item to onItemClick, ignoring taps that come within one
 * second of the last accepted tap.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnono.base.R

class RentBikeSchemeClickListener(
        view: ConstraintLayout,
        private val adapter: RentBikeSchemeAdapter,
        private val position: Int
) : View.OnClickListener {

    private val view: View = view

    override fun onClick(v: View?) {
        // The time of the last accepted tap is kept as a view tag. With no tag it reads 0, so the
        // first tap always passes.
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val newClickTime = System.currentTimeMillis()
        if (newClickTime - lastClickTime > 1000) {
            // 取消所有选中状态
            adapter.items.forEach { item -> item.checked = 0 }
            // 设置当前item选中
            adapter.items[position].checked = 1
            adapter.notifyDataSetChanged()
            // 回调当前选中数据
            adapter.onItemClick?.invoke(adapter.items[position])
            // 记录当前点击时间戳
            view.setTag(R.id.view_click_tag, newClickTime)
        }
    }
}
