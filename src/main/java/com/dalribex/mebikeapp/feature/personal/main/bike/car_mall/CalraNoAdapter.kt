/*
 * Fills one bike row per CalraNoResponse.DataBean: the name, the description, three value text
 * views and a picture loaded from the entry's image URL. convert reads the entry at the given
 * position from the list it is handed.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_mall

import android.content.Context

import androidx.annotation.LayoutRes

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.main.CalraNoResponse
import com.mmuu.travel.client.R

class CalraNoAdapter(context: Context?, list: List<CalraNoResponse.DataBean>?, @LayoutRes layoutId: Int)
    : BaseCommonAdapter<CalraNoResponse.DataBean>(context, list, layoutId) {

    constructor() : this(null, null, 0)

    override fun convert(holder: BaseViewHolder?, mList: List<CalraNoResponse.DataBean>?, position: Int) {
        // A null list or a null entry returns early and leaves the row's views as they were,
        // without clearing them.
        if (mList == null) return
        val response = mList[position] ?: return

        holder?.setText2(R.id.bikeNameTv, response.bikeName)
        holder?.setText2(R.id.bikeDescTv, response.bikeDetail)
        holder?.setText2(R.id.maxSpeedValueTv, response.maxSpeed)
        holder?.setText2(R.id.maxMileageValueTv, response.endurance)
        holder?.setText2(R.id.maxPowerValueTv, response.energyConsumption)
        holder?.loadImageUrl(R.id.bikePicIv, response.bikeImg)
    }
}
