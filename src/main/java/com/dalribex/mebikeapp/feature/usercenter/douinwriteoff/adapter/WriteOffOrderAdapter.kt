/*
 * Binds each voucher's title, amount, expiry time and image into a row, and gives the row's redeem
 * button a click listener that carries the voucher.
 */
package com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.adapter

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.feature.main.MainClickListener
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.entity.DouinWriteOffEntity
import com.mmuu.travel.client.R

/**
 * Douyin vouchers; tapping a row's redeem button reports the voucher to [callback]
 * (through MainClickListener kind 3).
 */
class WriteOffOrderAdapter(context: Context, data: List<DouinWriteOffEntity>) :
    BaseCommonAdapter<DouinWriteOffEntity>(context, data, R.layout.item_douyin_write_off) {

    /**
     * Set by the activity to its redeem handler before the list is shown.
     */
    var callback: ((DouinWriteOffEntity) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, datas: List<DouinWriteOffEntity>, position: Int) {
        val item = datas[position]
        // Null text fields are shown as empty strings rather than passed on as null.
        holder.setText2(R.id.writeOffTitleTextView, item.title ?: "")
        holder.setText2(R.id.writeOffAmountTextView, item.amount ?: "")
        holder.setText2(R.id.writeOffTimeTextView, item.expireTime ?: "")
        holder.loadImageUrl(R.id.writeOffImageView, item.imgUrl)
        // The safe call means a row layout without the button gets no listener.
        holder.rootView.findViewById<android.view.View>(R.id.writeOffButton)
            ?.setOnClickListener(MainClickListener(3, this, item))
    }
}
