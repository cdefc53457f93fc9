/*
 * Binds product list rows: name, speed text, power text, introduction, button text and image. A
 * bottom spacer image is visible only on the final row.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.shopping.ListProductBean
import com.mmuu.travel.client.R

class AboutExclusiveAdapter(context: Context?, list: List<ListProductBean.DataBean.PmallProductBoListBean>?, layoutId: Int) :
        BaseCommonAdapter<ListProductBean.DataBean.PmallProductBoListBean>(context, list, layoutId) {
    override fun convert(holder: BaseViewHolder?, list: MutableList<ListProductBean.DataBean.PmallProductBoListBean>?, position: Int) {
        // With a null list, nothing is bound.
        if (list == null) {
            return
        }
        list[position]?.apply {
            holder?.setText2(R.id.bikeTitleNameTv, name)
            holder?.setText2(R.id.bikeDescOneTv, maxSpeedText)
            holder?.setText2(R.id.bikeDescTwoTv, maxPowerText)
            holder?.setText2(R.id.buyNowTipsTv, prodIntroduce)
            holder?.setText2(R.id.buyNowTv, buttonText)
            holder?.loadImageUrl(R.id.bikeImageIv, imgUrl)
            // Both branches set the spacer's visibility because rows are reused, so a former last
            // row may reappear higher up. For example, with 3 items only position 2 shows
            // `bottomHolderIv`.
            when {
                position == list.size - 1 -> {
                    holder?.setVisible(R.id.bottomHolderIv, true)
                }
                else -> {
                    holder?.setVisible(R.id.bottomHolderIv, false)

                }
            }
        }
    }

}
