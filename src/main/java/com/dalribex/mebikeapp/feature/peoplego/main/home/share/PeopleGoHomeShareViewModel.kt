/*
 * Holds the shared-bike tab's state. refreshData posts the current ad code to the home menu
 * endpoint. On a usable answer it stores the city's price rule link in AppUtils and publishes the
 * menu through menuLiveData. bikeType is only held here for callers to read and set.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import androidx.lifecycle.MutableLiveData
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.data.entity.peoplego.home.PeopleGoHomeMenuData
import com.dalribex.mebikeapp.data.response.main.PeopleGoHomeMenuResponse
import com.velnono.common.data.BikeTypeEnum
import com.velnono.common.project.viewmodel.BaseViewModel
import screen.ScreenUtils

/**
 * State of the shared-bike tab of the people-go home: the chosen bike type and the menu of the
 * current city (with its price rule link).
 */
class PeopleGoHomeShareViewModel : BaseViewModel() {

    /** BikeTypeEnum value of the bikes looked for nearby. */
    var bikeType: Int = BikeTypeEnum.BICYCLE.value

    /**
     * Observers get the latest menu. A response without a menu list publishes an empty list, so
     * the menu is cleared rather than kept.
     */
    val menuLiveData = MutableLiveData<List<PeopleGoHomeMenuData>>()

    /** Reloads the menu for the current location. */
    fun refreshData() {
        val params = HashMap<String, Any?>()
        // Without a known ad code none is sent (the request layer reads a present adCode as non-null).
        ScreenUtils.adCode?.let { params["adCode"] = it }
        ApiRequest.postQuietly(App.appContext, "/bike/get/home/menu", params, object : CommonUtils() {
            override fun onResult(data: Any?) {
                // A null response or missing data returns early and leaves the previous menu and
                // price rule link as they were.
                val bean = (data as PeopleGoHomeMenuResponse?)?.data ?: return
                AppUtils.priceRuleUrl = bean.priceRuleUrl
                menuLiveData.value = bean.menuList ?: emptyList()
            }
        }, PeopleGoHomeMenuResponse::class.java)
    }
}
