/*
 * Passes area lists from the area selector to the map controller, which redraws the operation
 * areas.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import app.selection.AreaListListener
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse
import com.dalribex.mebikeapp.feature.mirebex.MireBexMapController.MireBexMapListener

/**
 * 数据变更监听器
 */
class MireBexDataListener(val activity: MireBexActivity) : MireBexMapListener, AreaListListener {

    override fun onSelected(list: List<Any>) {
        onListChanged(list.toMutableList())
    }


    fun onListChanged(list: MutableList<*>?) {
        // A null list is drawn as an empty one. When mapController is null, nothing is drawn.
        activity.mapController?.drawOperationAreas2((list ?: emptyList<WelleLorResponse.DataBean.AreaVosBean>()) as List<WelleLorResponse.DataBean.AreaVosBean>)
    }
}
