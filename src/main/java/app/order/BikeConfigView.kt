/*
 * View that receives the bike config, which may be null, from BikeConfigPresenter.
 */
package app.order

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.shopping.BikeConfigBean

interface BikeConfigView : BaseView<BikeConfigContractView> {
    fun showBikeConfig(bikeConfig: BikeConfigBean?)

}
