package com.dalribex.mebikeapp.feature.exclusive.powerStation.contract

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Loads the battery-replacement stations near the user for the power-station screen.
 */
interface PowerStationPresenter : BasePresenter2 {
    fun start()
}
