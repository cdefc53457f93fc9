/*
 * Binds one shop order per row: title, state text, amount and image. Both buttons get their click
 * listener on every bind, whatever the state, with the row position so the handler can find the
 * order in the list.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.mmuu.travel.client.R

/**
 * One shop order per row. The cancel and pay buttons report through the item child listener with
 * their view ids (myOrdersItemCancleOrderTv, myOrdersItemPayTv); they show only while the order
 * waits for payment (state 0).
 */
class MyOrdersAdapter(
    val adapterType: Int,
    context: Context?,
    list: List<ShoppingOrderResponse.DataBean>?,
    layoutId: Int
) : BaseCommonAdapter<ShoppingOrderResponse.DataBean>(context, list, layoutId) {

    override fun convert(holder: BaseViewHolder?, datas: List<ShoppingOrderResponse.DataBean>?, position: Int) {
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.myOrdersItemTitleTv, item.title)
        holder.setText2(R.id.myOrdersItemStateTv, item.stateText)
        holder.setText2(R.id.myOrdersItemAmountTv, item.amountStr)
        holder.loadImageUrl(R.id.myOrdersItemImageIv, item.imgUrl)
        // State 0 shows both buttons; any other state, such as 1, hides them, so a recycled row
        // never keeps the buttons of an unpaid order.
        val waitingPay = item.state == 0
        holder.setVisible(R.id.myOrdersItemCancleOrderTv, waitingPay)
        holder.setVisible(R.id.myOrdersItemPayTv, waitingPay)
        holder.setChildClickListener(this, R.id.myOrdersItemCancleOrderTv, position)
        holder.setChildClickListener(this, R.id.myOrdersItemPayTv, position)
    }
}
