/*
 * Binds order progress records, each with a title and a time, into rows of the given layout. The
 * only logic that spans rows is hiding the connecting line after the final record.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse
import com.mmuu.travel.client.R

/**
 * Progress records of the order; the connecting line shows under every record but the last.
 */
class ProgressAdapter(
    context: Context?,
    list: List<SendProgressResponse.DataBean.ProcessesBean>?,
    layoutId: Int
) : BaseCommonAdapter<SendProgressResponse.DataBean.ProcessesBean>(context, list, layoutId) {

    override fun convert(
        holder: BaseViewHolder?,
        datas: List<SendProgressResponse.DataBean.ProcessesBean>?,
        position: Int
    ) {
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.progressMsg, item.title)
        holder.setText2(R.id.progressTime, item.time)
        // The line is visible unless this is the last index. With 3 records, positions 0 and 1
        // show it and position 2 hides it.
        holder.setVisible(R.id.progressLine, datas.size - 1 != position)
    }
}
