/*
 * Binds each violation type as one text cell in the report grid. A cell whose isSelect is true
 * gets the selected background, and any other cell gets the grey one. Selection state itself lives
 * in the data items, not in the adapter.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse
import com.mmuu.travel.client.R

class ReportIllegalAdapter(context: FragmentActivity, data: ArrayList<ReportIllegalListResponse.DataBean>) :
    BaseCommonAdapter<ReportIllegalListResponse.DataBean>(context, data, R.layout.item_report_illegal) {

    private val mContext: Context = context

    override fun convert(holder: BaseViewHolder?, list: List<ReportIllegalListResponse.DataBean>?, position: Int) {
        // A null list binds nothing for this position.
        val item = list?.get(position) ?: return
        // The colour and both background branches are set on every bind, so a recycled view never
        // keeps a previous item's look.
        holder?.setTextColor2(R.id.infoTextView, ContextCompat.getColor(mContext, R.color.text_first_color))
        if (item.isSelect) {
            holder?.setBackgroundRes(R.id.infoTextView, R.drawable.a_radius_button_bg_select)
        } else {
            holder?.setBackgroundRes(R.id.infoTextView, R.drawable.radius_f6f6f6)
        }
        holder?.setText2(R.id.infoTextView, item.illegalDesc)
    }
}
