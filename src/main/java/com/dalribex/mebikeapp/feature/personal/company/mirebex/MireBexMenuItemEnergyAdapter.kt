/*
 * Binds each energy entry row to its title, its icon URL and an optional remaining-times tag.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.MireBexResponse
import com.mmuu.travel.client.R

/**
 * The energy (battery change) entries of the personal use-bike screen: title, icon and the
 * remaining-times tag.
 */
class MireBexMenuItemEnergyAdapter(
    context: FragmentActivity?,
    list: ArrayList<MireBexResponse.DataBean.TagListBean.ItemListBean.ListBean>,
    layoutId: Int
) : BaseCommonAdapter<MireBexResponse.DataBean.TagListBean.ItemListBean.ListBean>(context, list, layoutId) {

    override fun convert(
        holder: BaseViewHolder?,
        data: MutableList<MireBexResponse.DataBean.TagListBean.ItemListBean.ListBean>?,
        position: Int
    ) {
        // A null list or holder leaves the row as it is.
        val item = data?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.itemTitleTv, item.title)
        holder.loadImageUrl(R.id.itemImageIv, item.icon)
        // Visibility is set in both branches because rows are reused. A null or empty
        // leaveTimesDesc hides the tag, so a reused row never shows the previous entry's text.
        if (item.leaveTimesDesc.isNullOrEmpty()) {
            holder.setVisible(R.id.itemTagTv, false)
        } else {
            holder.setVisible(R.id.itemTagTv, true)
            holder.setText2(R.id.itemTagTv, item.leaveTimesDesc)
        }
    }
}
