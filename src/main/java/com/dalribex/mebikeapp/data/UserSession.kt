/*
 * Each property reads ScreenUtils on every access, so callers see later changes and nothing is
 * cached here. Both size functions simply forward to ScreenUtils.
 */
package com.dalribex.mebikeapp.data

import com.velnono.common.map.LocationConfig
import screen.ScreenUtils

/**
 * Read-only view of the session state that ScreenUtils keeps: the last map position, the deposit
 * title and the screen size.
 */
object UserSession {

    val cameraPosition: LocationConfig?
        get() = ScreenUtils.locationConfig

    val currentLocation: LocationConfig?
        get() = ScreenUtils.currentLocation

    val depositTitle: String?
        get() = ScreenUtils.pritaRixTitle

    @JvmStatic
    fun getScreenSize(): IntArray = ScreenUtils.getScreenSize()

    @JvmStatic
    fun screenSize(): IntArray = ScreenUtils.screenSize()
}
