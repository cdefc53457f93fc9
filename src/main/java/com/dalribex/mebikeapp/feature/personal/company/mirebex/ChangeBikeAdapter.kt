/*
 * Binds each bike row with its image, name, range and battery text, putting fixed labels before
 * the last two values, and sends each row tap to the base adapter's itemClickListener by position.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.PersonalBikeResponse
import com.mmuu.travel.client.R

class ChangeBikeAdapter : BaseCommonAdapter<PersonalBikeResponse.DataBean?> {

    constructor() : super(null, null, 0)

    constructor(context: Context?, list: List<PersonalBikeResponse.DataBean?>, layoutId: Int) :
            super(context, list, layoutId)

    override fun convert(holder: BaseViewHolder?, data: MutableList<PersonalBikeResponse.DataBean?>?, position: Int) {
        if (data == null) return
        val itemData = data[position]

        // A null item leaves the row's views as they were, but the row still gets a click listener
        // below.
        if (itemData != null) {
            holder?.loadImageUrl(R.id.bikeImageView, itemData.imgUrl)
            holder?.setText2(R.id.bikeIntroduceTextView, itemData.name)
            holder?.setText2(R.id.driveDistanceTextView, "续航:" + itemData.extensionMileageText)
            holder?.setText2(R.id.batteryTextView, "电量:" + itemData.batteryLevelText)
        }


        holder?.rootView?.setOnClickListener {
            // The listener is read at tap time, so one assigned after binding, as ChangeBikeDialog
            // does, is still reached.
            val listener: BaseCommonAdapter.OnItemClickListener? = itemClickListener
            listener?.onItemClick(position)
        }
    }
}
