/*
 * Fills each invitation row with the friend's mobile number and invite text, using the row layout
 * that the caller passes in as layoutId.
 */
package com.dalribex.mebikeapp.feature.join.invitation.friend

import android.content.Context

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.join.JoinInvitationFriendResponse
import com.mmuu.travel.client.R

class InvitationFriendAdapter(
    context: Context?,
    mData: List<JoinInvitationFriendResponse.DataBean>,
    layoutId: Int
) : BaseCommonAdapter<JoinInvitationFriendResponse.DataBean>(context, mData, layoutId) {

    override fun convert(
        holder: BaseViewHolder?,
        list: List<JoinInvitationFriendResponse.DataBean>?,
        i: Int
    ) {
        // A null list binds nothing, so a recycled row keeps the text it showed before.
        if (list != null) {
            holder?.setText2(R.id.phoneNumberTextView, list[i].mobile)
            holder?.setText2(R.id.introduceTextView,list[i].inviteInfo)
        }
    }
}
