/*
 * Draws one step of a vertical progress timeline for each result: its detail text, a tag icon and
 * two connecting line images. Status 1 uses text_first_color for the text and lines and the
 * circle_progress_666 tag. Every other status uses text_third_color, line_color and the
 * circle_progress tag. The top line is hidden on the first row and the bottom line on the last, so
 * lines only join adjacent steps.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import android.content.Context

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingRepailDetailResponse
import com.mmuu.travel.client.R
import app.navigation.ResourceUtils

class ResultProgressAdapter : BaseCommonAdapter<ShoppingRepailDetailResponse.DataBean.ResultBean> {
    constructor() : super(null, null, 0)

    constructor(context: Context?, resultList: List<ShoppingRepailDetailResponse.DataBean.ResultBean>, layoutId: Int) : super(context, resultList, layoutId)

    override fun convert(holder: BaseViewHolder?, list: List<ShoppingRepailDetailResponse.DataBean.ResultBean>?, position: Int) {
        if (list == null) return
        holder?.setText2(R.id.topProgressDescTv, list[position].detail)
        // Only status exactly 1 gets the first style; 0, 2 or any other value falls to the else
        // branch.
        if (list[position].status == 1) {
            holder?.setTextColor2(R.id.topProgressDescTv, ResourceUtils.getColor(R.color.text_first_color))
            holder?.setImageRes(R.id.progressTopLineIv, R.color.text_first_color)
            holder?.setImageRes(R.id.progressBottomLineIv, R.color.text_first_color)
            holder?.setImageRes(R.id.progressTagIv, R.drawable.circle_progress_666)
        } else {
            holder?.setTextColor2(R.id.topProgressDescTv, ResourceUtils.getColor(R.color.text_third_color))
            holder?.setImageRes(R.id.progressTopLineIv, R.color.line_color)
            holder?.setImageRes(R.id.progressBottomLineIv, R.color.line_color)
            holder?.setImageRes(R.id.progressTagIv, R.drawable.circle_progress)
        }
        // Visibility is set in both branches rather than only hidden, so a holder bound earlier to
        // another position does not keep a stale hidden line.
        if (position == 0) {
            holder?.setVisible(R.id.progressTopLineIv, false)
        } else {
            holder?.setVisible(R.id.progressTopLineIv, true)
        }
        // With a single result, position 0 is also size - 1, so both lines are hidden and only the
        // tag shows.
        if (position == list.size - 1) {
            holder?.setVisible(R.id.progressBottomLineIv, false)
        } else {
            holder?.setVisible(R.id.progressBottomLineIv, true)
        }
    }
}
