/*
 * Nested lists for a contract screen. The outer adapter binds one card per order and builds a new
 * inner adapter for that card's contracts on every bind. Child clicks of the inner rows go through
 * a ContractListener that holds the outer position and this adapter. That is how a tap carries
 * both the card and the contract position.
 */
package com.dalribex.mebikeapp.feature.join.contract

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bike.area.ContractListener
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.SyvaNexResponse
import com.mmuu.travel.client.R

/**
 * 我的合同: one card per join order, listing its contracts. Taps inside a card reach [listener] with
 * the action (0 contract, 1 send mail, 2 download address), the card position and the contract
 * position.
 */
class ContractAdapter(
    context: Context?,
    list: List<SyvaNexResponse.DataBean>?,
    val fragmentManager: FragmentManager
) : BaseCommonAdapter<SyvaNexResponse.DataBean>(context, list, R.layout.item_contract) {

    /**
     * Set from outside after construction. The adapter passes itself, not this field, to each
     * ContractListener, so a listener assigned later still applies to cards that are already
     * bound.
     */
    var listener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder?, datas: List<SyvaNexResponse.DataBean>?, position: Int) {
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.contractOrderNoTv, item.orderNo)
        val recyclerView = holder.rootView.findViewById<RecyclerView>(R.id.contractRecyclerView)
        // A new layout manager and a new inner adapter are set on each bind. A recycled card view
        // therefore shows this order's contracts instead of keeping the previous order's list.
        recyclerView.layoutManager = LinearLayoutManager(context)
        val infoAdapter = ContractInfoAdapter(context, item.contractInfos)
        // Child clicks of the inner rows come back to this adapter's listener with this position.
        infoAdapter.itemChildClickListener = ContractListener(position, 1, this)
        recyclerView.adapter = infoAdapter
    }

    /**
     * One contract: its name, its state text and the two action buttons.
     */
    class ContractInfoAdapter(context: Context?, list: List<SyvaNexResponse.DataBean.ContractInfosBean>?) :
        BaseCommonAdapter<SyvaNexResponse.DataBean.ContractInfosBean>(context, list, R.layout.item_contract_info) {

        override fun convert(
            holder: BaseViewHolder?,
            datas: List<SyvaNexResponse.DataBean.ContractInfosBean>?,
            position: Int
        ) {
            val item = datas?.get(position) ?: return
            holder ?: return
            holder.setText2(R.id.contractNameTv, item.name)
            holder.setText2(R.id.contractStatusTv, item.statusText)
            // The whole row, the load button and the mail button each register a child click with
            // this row's position, so one listener can tell the three targets apart by view id.
            holder.setChildClickListener(this, R.id.itemView, position)
            holder.setChildClickListener(this, R.id.loadContractButton, position)
            holder.setChildClickListener(this, R.id.sendMailButton, position)
        }
    }

    interface OnItemClickListener {
        /**
         * type picks the action, position is the card in the outer list and itemPosition is the
         * contract inside that card.
         */
        fun onAction(type: Int, position: Int, itemPosition: Int)
    }
}
