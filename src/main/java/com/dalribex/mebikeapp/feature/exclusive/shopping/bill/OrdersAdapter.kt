/*
 * Fills each bill row from its order bean: the image is loaded from imgUrl and the four texts come
 * straight from the bean's preformatted strings, so no formatting happens here.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.bill

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean
import com.mmuu.travel.client.R

/**
 * 我的账单: one shop order per row with its goods image, name, status, time and amount.
 */
class OrdersAdapter(context: Context?, list: List<MineOrderBean.DataBean>?, layoutId: Int) :
    BaseCommonAdapter<MineOrderBean.DataBean>(context, list, layoutId) {

    override fun convert(holder: BaseViewHolder?, datas: List<MineOrderBean.DataBean>?, position: Int) {
        // Nothing is bound when the list or holder is null, so a recycled row keeps what it showed
        // before.
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.loadImageUrl(R.id.billGoodsImageIv, item.imgUrl)
        holder.setText2(R.id.billGoodsNameTv, item.goodsName)
        holder.setText2(R.id.billStatusTv, item.orderStatusStr)
        holder.setText2(R.id.billTimeTv, item.createTime)
        holder.setText2(R.id.billAmountTv, item.amountStr)
    }
}
