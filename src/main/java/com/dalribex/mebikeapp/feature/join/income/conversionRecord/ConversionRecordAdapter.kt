/*
 * Binds each conversion record to an item_earning_detail row. The row shows a fixed title string,
 * the converted amount with a leading minus sign, the conversion time and the current amount. Both
 * amounts pass through ResourceUtils.formatAmount.
 */
package com.dalribex.mebikeapp.feature.join.income.conversionRecord

import android.content.Context

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse
import com.mmuu.travel.client.R

import app.navigation.ResourceUtils

class ConversionRecordAdapter(
    context: Context,
    mData: ArrayList<ConversionRecordResponse.DataBean.ResultListBean>
) : BaseCommonAdapter<ConversionRecordResponse.DataBean.ResultListBean>(
    context,
    mData,
    R.layout.item_earning_detail
) {
    /**
     * The context is kept as a field because a constructor parameter is visible only in
     * initializers, and convert needs it to resolve the title string.
     */
    private val adapterContext: Context = context

    override fun convert(
        holder: BaseViewHolder?,
        list: List<ConversionRecordResponse.DataBean.ResultListBean>,
        i: Int
    ) {
        holder?.setText2(R.id.obvoVioItemTitleTv, adapterContext.getString(R.string.conversion_money))
        holder?.setText2(R.id.obvoVioItemDesTv,"-"+ResourceUtils.formatAmount(list[i].conversionAmount))
        holder?.setText2(R.id.obvoVioItemTimeTv, list[i].conversionTime)
        holder?.setText2(R.id.obvoVioItemAllTv,ResourceUtils.formatAmount(list[i].currentAmount))
    }
}
