/*
 * Binds one progress record per row from its orderRemarks and createTime.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.bill

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean.ProcessData
import com.mmuu.travel.client.R

/**
 * Progress records of a shop order; the connecting line shows under every record but the last.
 */
class BuyResultAdapter(context: Context?, list: List<ProcessData.DataBean>?, layoutId: Int) :
    BaseCommonAdapter<ProcessData.DataBean>(context, list, layoutId) {

    override fun convert(holder: BaseViewHolder?, datas: List<ProcessData.DataBean>?, position: Int) {
        // A missing list or holder leaves the row unbound.
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.progressMsg, item.orderRemarks)
        holder.setText2(R.id.progressTime, item.createTime)
        // Hides the line only for the last record: with three records, positions 0 and 1 show it
        // and position 2 (size - 1) does not.
        holder.setVisible(R.id.progressLine, datas.size - 1 != position)
    }
}
