/*
 * Keeps the chosen tab index and posts the city menu fetched from the server. Observers of
 * menuLiveData receive only non-empty menus, and currentTab is pulled back into range before each
 * new menu is posted.
 */
package com.dalribex.mebikeapp.feature.peoplego.main

import androidx.lifecycle.MutableLiveData
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.data.response.main.PeopleGoMainMenuResponse
import com.velnono.common.project.viewmodel.BaseViewModel
import screen.ScreenUtils

/**
 * The bottom menu of the people-go main screen for the current city, and the chosen tab.
 */
class PeopleGoMainViewModel : BaseViewModel() {

    /** Index of the selected bottom tab. */
    var currentTab = 0

    val menuLiveData = MutableLiveData<List<PeopleGoMainMenuResponse.DataBean>>()

    /** Asks for the menu of the city the ad code names; an empty answer keeps the current menu. */
    fun loadAdCode() {
        val params = HashMap<String, Any?>()
        // The ad code is read at call time, so each call asks for the city that is current then.
        params["adCode"] = ScreenUtils.adCode
        ApiRequest.postQuietly(App.appContext, "/bike/get/main/menu", params, object : CommonUtils() {
            override fun onResult(data: Any?) {
                // The cast handles only null; the result data may also be null.
                val menus = (data as PeopleGoMainMenuResponse?)?.data
                if (menus.isNullOrEmpty()) return
                // Keeps the tab inside the new menu: tab 3 with a two-entry menu falls back to 0.
                if (currentTab >= menus.size) currentTab = 0
                menuLiveData.value = menus
            }
        }, PeopleGoMainMenuResponse::class.java)
    }
}
