/*
 * Screen side of the power-station flow: it supplies the bike id for the request and displays the
 * returned sites.
 */
package app.powerstation

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.exclusive.PowerStationResponse

import java.util.ArrayList

interface PowerStationView : BaseView<Any?> {

    fun getBikeId(): Int

    fun showBatterySites(sites: ArrayList<PowerStationResponse.DataBean.BatteryReplaceSiteVoListBean>)
}
