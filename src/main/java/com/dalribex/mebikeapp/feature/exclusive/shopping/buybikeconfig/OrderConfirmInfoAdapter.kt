/*
 * Binds the order confirmation lines: title, amount, time and description, with a divider under
 * every row except the last.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean
import com.mmuu.travel.client.R

class OrderConfirmInfoAdapter(context: Context?, list: ArrayList<OrderConfirmItemBean>)
    : BaseCommonAdapter<OrderConfirmItemBean>(context, list, R.layout.item_order_confrim_info) {

    override fun convert(t: BaseViewHolder?, list: List<OrderConfirmItemBean>?, position: Int) {
        list?: return
        val item = list[position]
        // A null entry in the list is skipped without binding, so that row keeps whatever its
        // views showed before.
        item?:return

        t?.setText2(R.id.itemTitleTv, item.itemTitle)
        t?.setText2(R.id.itemMoneyTv, item.itemMoney)
        t?.setText2(R.id.itemMoneyTimeTv, item.itemTime)
        t?.setText2(R.id.itemTitleDescTv, item.itemDesc)
        // The divider is hidden only on the final row. For example, with 3 items only position 2
        // hides itemLineIv, and positions 0 and 1 show it.
        if (position == list.size-1){
            t?.setVisible(R.id.itemLineIv,false)
        }else{
            t?.setVisible(R.id.itemLineIv,true)
        }
    }
}
