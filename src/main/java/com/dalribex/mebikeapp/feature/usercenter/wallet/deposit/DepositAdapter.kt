/*
 * Adapts the group-level content listener to a callback that also reports where the option sits.
 * It does this by searching the adapter's groups for the tapped option each time one is tapped.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.content.Context
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse

/**
 * The grouped deposit options of DepositSelectActivity; a tapped option is reported with its
 * group and row (-1 when not known).
 */
class DepositAdapter(context: Context, data: List<RechargeDepositSelectResponse.FirstBean>) :
    DepositSelectTitleAdapter(context, data) {

    interface OnDepositItemClickListener {
        fun onItemClick(data: RechargeDepositSelectResponse.ContentBean, groupPosition: Int, childPosition: Int)
    }

    fun setOnItemClickListener(listener: OnDepositItemClickListener?) {
        // A null listener clears contentListener. Otherwise the group is the first whose list
        // contains the option; for example, the third option of the second group reports (1, 2).
        // An option found in no group reports (-1, -1).
        contentListener = if (listener == null) null else OnContentSelectedListener { content ->
            val groupPosition = data.indexOfFirst { it.contentList?.contains(content) == true }
            val childPosition = if (groupPosition >= 0) data[groupPosition].contentList.indexOf(content) else -1
            listener.onItemClick(content, groupPosition, childPosition)
        }
    }
}
