/*
 * Binds one invitation reward to each list row. The base adapter calls convert with the row
 * position, and the reward time, amount and description go into the row's three text views.
 */
package com.dalribex.mebikeapp.feature.join.invitation.income

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinInvitationIncomeResponse
import com.mmuu.travel.client.R

/**
  *
  * 邀请奖励
 */
class InvitationIncomeAdapter(context: Context?, list: List<JoinInvitationIncomeResponse.DataBean?>?, layoutId: Int) : BaseCommonAdapter<JoinInvitationIncomeResponse.DataBean>(context, list, layoutId) {

    override fun convert(holder: BaseViewHolder?, list: List<JoinInvitationIncomeResponse.DataBean>?, position: Int) {
        if (list == null) return
        holder?.setText2(R.id.dateTextView, list[position].rewardTime)
        // The amount gets a leading plus sign, so a rewardAmount of 5 shows as "+5".
        holder?.setText2(R.id.incomeAmountTextView, "+" + list[position].rewardAmount)
        holder?.setText2(R.id.introduceTextView, list[position].rewardInfo)
    }
}
