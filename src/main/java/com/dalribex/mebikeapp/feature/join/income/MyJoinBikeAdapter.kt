/*
 * Fills each item_my_join row from one bike entry of the income detail response. The entry's
 * message becomes the title, and its count followed by "辆" becomes the content.
 */
package com.dalribex.mebikeapp.feature.join.income

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse
import com.mmuu.travel.client.R

class MyJoinBikeAdapter(
    mContext: Context,
    list: MutableList<JoinIncomeDetailsResponse.DataBean.CarNumBean>,
    layoutId: Int
) : BaseCommonAdapter<JoinIncomeDetailsResponse.DataBean.CarNumBean>(
    mContext,
    list,
    layoutId
) {
    override fun convert(
        holder: BaseViewHolder?,
        mData: MutableList<JoinIncomeDetailsResponse.DataBean.CarNumBean>?,
        position: Int
    ) {
        // A null list, or a null entry at this position, leaves the row's views unchanged.
        mData?.let {
            it[position]?.let { carNumBean ->
                holder?.setText2(R.id.titleTextView, carNumBean.message)
                holder?.setText2(R.id.contentTextView, "${carNumBean.num}辆")
            }

        }

    }
}
