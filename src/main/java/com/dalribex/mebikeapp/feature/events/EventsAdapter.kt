/*
 * Binds one AdvertisementData per row of BaseCommonAdapter: the banner image from imgUrl, the
 * notice title and a line with the period.
 */
package com.dalribex.mebikeapp.feature.events

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.AdvertisementData
import com.mmuu.travel.client.R

/**
 * 活动中心: one activity banner per row with its title and period.
 */
class EventsAdapter(context: Context?, list: List<AdvertisementData>?, layoutId: Int) :
    BaseCommonAdapter<AdvertisementData>(context, list, layoutId) {

    override fun convert(holder: BaseViewHolder?, datas: List<AdvertisementData>?, position: Int) {
        // A null list or a null holder leaves the row unbound.
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.loadImageUrl(R.id.eventImageView, item.imgUrl)
        holder.setText2(R.id.eventTitleTextView, item.noticeTitle)
        // A missing time becomes empty text. For example, only a start time S gives "S - ", and
        // neither time gives " - ".
        holder.setText2(R.id.eventTimeTextView, "${item.startTime ?: ""} - ${item.endTime ?: ""}")
    }
}
