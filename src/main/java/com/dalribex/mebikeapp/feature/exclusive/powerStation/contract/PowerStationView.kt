package com.dalribex.mebikeapp.feature.exclusive.powerStation.contract

import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean
import mapevent.MapEventListener

/**
 * View side of the power-station screen.
 */
interface PowerStationView : MapEventListener {
    fun setPresenter(presenter: PowerStationPresenter?)

    /** The bike whose stations are asked for. */
    fun initToolbar(): Int

    fun showSiteMarkers(markerBeanList: ArrayList<BatteryReplaceSiteVoListBean>)
}
