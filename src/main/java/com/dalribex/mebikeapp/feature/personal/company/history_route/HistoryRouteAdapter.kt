/*
 * Binds each ride day row to its date and weekday text from the list given at construction.
 */
package com.dalribex.mebikeapp.feature.personal.company.history_route

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse
import com.mmuu.travel.client.R

/**
 * One ride day per row: its date and weekday.
 */
class HistoryRouteAdapter(context: Context?, list: List<HistoryRouteResponse.DataBean.RideOrderListBean>?) :
    BaseCommonAdapter<HistoryRouteResponse.DataBean.RideOrderListBean>(context, list, R.layout.item_history_route) {

    override fun convert(
        holder: BaseViewHolder?,
        datas: List<HistoryRouteResponse.DataBean.RideOrderListBean>?,
        position: Int
    ) {
        // A null list or holder leaves the row as it is instead of throwing.
        val item = datas?.get(position) ?: return
        holder ?: return
        // orderDate goes to routeDateTv and orderDateWeek to routeWeekTv exactly as given, with no
        // formatting here.
        holder.setText2(R.id.routeDateTv, item.orderDate)
        holder.setText2(R.id.routeWeekTv, item.orderDateWeek)
    }
}
