/*
 * Binds rescue list rows. Each row shows its item's status text and content text, plus a bottom
 * button whose label and visibility depend on actionMode. The button's clicks are registered
 * through setChildClickListener with the row position.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueListResponse
import com.mmuu.travel.client.R

class RepairListAdapter : BaseCommonAdapter<EmergencyRescueListResponse.DataBean> {

    /**
     * A value of 1 labels the button for cancelling and 2 for contacting. A value of 3 hides the
     * button and its two decorations. Any other value, including the default 0, leaves them
     * visible with whatever label they already had.
     */
    var actionMode: Int = 0

    /**
     * The no-argument form passes a null context, null data and page 0 to the base adapter.
     */
    constructor() : super(null, null, 0)
    constructor(
        context: Context,
        data: List<EmergencyRescueListResponse.DataBean>,
        page: Int
    ) : super(context, data, page)

    override fun convert(holder: BaseViewHolder?, mData: List<EmergencyRescueListResponse.DataBean>?, position: Int) {
        // A null list binds nothing for this position.
        if (mData == null) return
        val data: EmergencyRescueListResponse.DataBean = mData[position] ?: return

        // These views are reset to visible on every bind, so only actionMode 3 hides them.
        holder?.setVisible(R.id.itemLineTwoIv, true)
        holder?.setVisible(R.id.bottomHolderIv, true)
        holder?.setVisible(R.id.itemBottomButtonTv, true)

        when (actionMode) {
            1 -> {
                holder?.setText2(R.id.itemBottomButtonTv, "取消")
            }
            2 -> {
                holder?.setText2(R.id.itemBottomButtonTv, "联系师傅")
            }
            3 -> {
                holder?.setVisible(R.id.itemLineTwoIv, false)
                holder?.setVisible(R.id.bottomHolderIv, false)
                holder?.setVisible(R.id.itemBottomButtonTv, false)
            }
        }


        //标题
        holder?.setText2(R.id.itemTitleTv, data.statusText)
        //数据
        holder?.setText2(R.id.itemContentTv, data.contentText)

        //底部按钮点击
        holder?.setChildClickListener(this, R.id.itemBottomButtonTv, position)

    }
}
