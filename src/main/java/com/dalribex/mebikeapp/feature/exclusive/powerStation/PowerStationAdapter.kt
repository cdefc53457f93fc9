/*
 * Binds battery replacement sites into rows of BaseCommonAdapter. Each row's navigation icon gets
 * a ClickDispatcher that carries the row position.
 */
package com.dalribex.mebikeapp.feature.exclusive.powerStation

import android.content.Context
import android.view.View
import app.click.ClickDispatcher
import com.dalribex.mebikeapp.util.ResourceUtil
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean
import com.mmuu.travel.client.R

/**
 * One station per row: name, address and distance (km from 1000 m). The navigation icon reports
 * through the item child listener (ClickDispatcher case 1).
 */
class PowerStationAdapter(context: Context?, list: List<BatteryReplaceSiteVoListBean>?, layoutId: Int) :
    BaseCommonAdapter<BatteryReplaceSiteVoListBean>(context, list, layoutId) {

    override fun convert(holder: BaseViewHolder?, datas: List<BatteryReplaceSiteVoListBean>?, position: Int) {
        val item = datas?.get(position) ?: return
        holder ?: return
        holder.setText2(R.id.siteNameTextView, item.siteName)
        holder.setText2(R.id.siteAddressTextView, item.address)
        holder.setText2(
            R.id.siteDistanceTextView,
            if (item.distance >= 1000) ResourceUtil.formatDistance(item.distance / 1000) + "km"
            else ResourceUtil.formatDistance(item.distance) + "m"
        )
        // The click listener is set again on every bind, so a recycled row always reports its
        // current position. The null-safe call skips a layout that has no icon.
        holder.rootView.findViewById<View>(R.id.siteNavigationImageView)
            ?.setOnClickListener(ClickDispatcher(position, 1, this))
    }
}
