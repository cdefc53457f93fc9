/*
 * Binds a menu entry's title and icon, and shows the tag label only when the entry has non-empty
 * colorText.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.MireBexResponse
import com.mmuu.travel.client.R

class MireBexMenuItemAdapter(
    context: FragmentActivity,
    list: ArrayList<MireBexResponse.DataBean.TagListBean.ItemListBean>
) :
    BaseCommonAdapter<MireBexResponse.DataBean.TagListBean.ItemListBean>(
        context, list, R.layout.item_use_bike_person_new
    ) {


    override fun convert(
        holder: BaseViewHolder?,
        data: MutableList<MireBexResponse.DataBean.TagListBean.ItemListBean>?,
        position: Int
    ) {
        if (data == null) return
        val itemData = data[position] ?: return

        holder?.setText2(R.id.itemTitleTv, itemData.title)
        holder?.loadImageUrl(R.id.itemImageIv, itemData.icon)

        // Visibility is set in both branches, so a row whose view is reused never keeps the tag
        // state of the entry it showed before.
        if (itemData.colorText.isNullOrEmpty()) {
            holder?.setVisible(R.id.itemTagTv, false)
        } else {
            holder?.setVisible(R.id.itemTagTv, true)
            holder?.setText2(R.id.itemTagTv, itemData.colorText)
        }

    }


}
