/*
 * Binds one appeal row: its status text in a server-supplied color, plus the labelled reason and
 * creation time.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_list

import android.content.Context
import android.graphics.Color

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse
import com.mmuu.travel.client.R

class AppealListAdapter : BaseCommonAdapter<AppealListResponse.DataBean> {

    constructor(
        context: Context?,
        datas: MutableList<AppealListResponse.DataBean>?,
        layoutId: Int
    ) : super(context, datas, layoutId)


    override fun convert(
        holder: BaseViewHolder?,
        datas: MutableList<AppealListResponse.DataBean>?,
        index: Int
    ) {
        // A null list binds nothing.
        datas ?: return
        val data = datas[index]

        holder?.setText2(R.id.statusAppealListItem, data.explain)

        // Color.parseColor throws on a missing or malformed color string; runCatching swallows the
        // exception, so such a row keeps whatever text color the view already had.
        runCatching {
            holder?.setTextColor2(R.id.statusAppealListItem, Color.parseColor(data.color))
        }

        holder?.setText2(R.id.reasonAppealListItem, "申诉原因:  " + data.reason)

        holder?.setText2(R.id.timeAppealListItem, "申诉时间:  " + data.createTimeStr)
    }
}
