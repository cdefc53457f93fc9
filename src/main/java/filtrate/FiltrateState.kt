/*
 * Singleton that holds the current filter choices: the rent type, which defaults to day rent, the
 * selected index, and a nullable selected city.
 */
package filtrate

import com.dalribex.energy.data.dataenum.RentTypeEnum
import com.dalribex.energy.data.entity.filtrate.FiltrateCityItemData

object FiltrateState {

    /**
     * 租赁类型
     */
    var defaultRentType = RentTypeEnum.DAY_RENT.type

    /**
     * 选中索引
     */
    var selectedIndex = 0

    /**
     * 选中城市
     */
    var selectedCity: FiltrateCityItemData? = null

}
