/*
 * Reloads the share home's data through its view model on every location callback, whatever the
 * new fix contains.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import app.map.LocationChangeListener
import com.velnono.common.map.LocationConfig

/**
 * 监听 定位数据
 **/
class ShareLocationChangeListener(val fragment: PeopleGoHomeShareFragment):LocationChangeListener{

    override fun onLocationChanged(locationConfig: LocationConfig) {
        fragment.viewModel.refreshData()
    }
}
