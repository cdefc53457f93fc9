/*
 * Binds plain text menu rows, drawing each row in the first text colour except the last, which
 * gets the second.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.mmuu.travel.client.R
import app.navigation.ResourceUtils

class MoreSettingAdapter(
    context: FragmentActivity,
    list: ArrayList<String>
) : BaseCommonAdapter<String>(context, list, R.layout.item_use_bike_moresetting) {

    override fun convert(holder: BaseViewHolder?, data: MutableList<String>?, position: Int) {
        if (data == null) return

        holder?.setText2(R.id.itemMainTv, data[position])

        // The colour is reset on every bind before the last-row check; with MoreSettingDialog's
        // lists, the last row is 取消, for example position 3 of 4 items.
        holder?.setTextColor2(R.id.itemMainTv, ResourceUtils.getColor(R.color.text_first_color))
        if (position == data.size - 1) {
            holder?.setTextColor2(R.id.itemMainTv, ResourceUtils.getColor(R.color.text_second_color))
        }
    }

}
