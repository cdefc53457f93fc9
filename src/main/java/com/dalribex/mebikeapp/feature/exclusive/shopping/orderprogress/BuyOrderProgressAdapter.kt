/*
 * Binds one progress record row with its remark and creation time. The connecting line is hidden
 * on the last row.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress

import android.content.Context

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean.ProcessData
import com.mmuu.travel.client.R

/**
 * 商城购买进度记录
 */
class BuyOrderProgressAdapter(
    context: Context, list: List<ProcessData.DataBean>, layoutResId: Int
) : BaseCommonAdapter<ProcessData.DataBean>(
    context, list, layoutResId
) {
    override fun convert(holder: BaseViewHolder?, list: MutableList<ProcessData.DataBean>?, position: Int) {
        if (list == null)return
        val processBean = list[position] ?: return

        holder?.setText2(R.id.progressMsg,processBean.orderRemarks)
        holder?.setText2(R.id.progressTime, processBean.createTime)
        // With four records, positions 0 to 2 show the line and position 3 hides it. The value is
        // set on every bind because rows are recycled.
        holder?.setVisible(R.id.progressLine, list.size - 1 != position)
    }
}
