/*
 * Binds the two-level deposit list. Each group row sets its title and fills its own nested
 * RecyclerView with a DepositContentAdapter, and a tap inside is passed to a
 * DepositItemClickListener that knows the outer adapter, the groups and the group position. The
 * content adapter shows a price only for paid options.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet.DepositItemClickListener
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse
import com.mmuu.travel.client.R

/**
 * Deposit options grouped under titles: one row per group, each with a nested list of its
 * options. A tapped option is reported to [contentListener] (through DepositItemClickListener).
 */
open class DepositSelectTitleAdapter(
    context: Context,
    data: List<RechargeDepositSelectResponse.FirstBean>
) : BaseCommonAdapter<RechargeDepositSelectResponse.FirstBean>(context, data, R.layout.item_deposit_select_title) {

    var contentListener: OnContentSelectedListener? = null

    fun interface OnContentSelectedListener {
        fun onContentSelected(content: RechargeDepositSelectResponse.ContentBean)
    }

    override fun convert(holder: BaseViewHolder, datas: List<RechargeDepositSelectResponse.FirstBean>, position: Int) {
        val group = datas[position]
        holder.setText2(R.id.depositGroupTitleTextView, group.title ?: "")
        val recyclerView = holder.rootView.findViewById<RecyclerView>(R.id.depositContentRecyclerView)
        // Every bind creates a new layout manager and content adapter, so a recycled group row
        // never keeps another group's options.
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A group without a content list shows an empty nested list instead of failing.
        val contentAdapter = DepositContentAdapter(context, group.contentList ?: emptyList())
        contentAdapter.itemClickListener = DepositItemClickListener(this, datas, position)
        recyclerView.adapter = contentAdapter
    }
}

/** The options of one deposit group: title, and the amount for paid deposits (type 3). */
class DepositContentAdapter(
    context: Context,
    data: List<RechargeDepositSelectResponse.ContentBean>
) : BaseCommonAdapter<RechargeDepositSelectResponse.ContentBean>(context, data, R.layout.item_deposit_select_content) {

    override fun convert(holder: BaseViewHolder, datas: List<RechargeDepositSelectResponse.ContentBean>, position: Int) {
        val content = datas[position]
        holder.setText2(R.id.depositContentTitleTextView, content.title ?: "")
        // Only type 3 with a positive amount shows the price, as the yen sign followed by the
        // amount's text.
        if (content.type == 3 && content.depositAmout > 0) {
            holder.setVisible(R.id.depositContentAmountTextView, true)
            holder.setText2(R.id.depositContentAmountTextView, "￥" + content.depositAmout)
        } else {
            // The amount view is hidden explicitly because recycled rows may still show a price
            // from an earlier bind.
            holder.setVisible(R.id.depositContentAmountTextView, false)
        }
    }
}
