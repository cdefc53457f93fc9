/*
 * Each forwarding property reads ScreenUtils on every access and stores nothing, so both objects
 * always show the same value. troubleTypes hands out the very list ScreenUtils holds, so changes
 * made through it are shared. The main-screen flags below are @JvmField storage owned by this
 * object alone.
 */
package state

import screen.ScreenUtils

/**
 * The main screen's view of the process-wide state: location, ad code, user and settings live in
 * [ScreenUtils]; the main screen's own flags live here.
 */
object AppGlobals {

    /**
     * The setter goes through setAdCode, so adCodeServer changes as well.
     */
    var adCode
        get() = ScreenUtils.adCode
        set(value) = ScreenUtils.setAdCode(value)

    val locationConfig
        get() = ScreenUtils.locationConfig

    val currentLocation
        get() = ScreenUtils.currentLocation

    val token
        get() = ScreenUtils.token

    val troubleTypes
        get() = ScreenUtils.troubleTypes

    /** The company logo shown for a company user. */
    val logoUrl
        get() = ScreenUtils.companyLogo

    val userRole
        get() = ScreenUtils.roleFlag

    fun getScreenSize(): IntArray = ScreenUtils.getScreenSize()

    /** 1 riding mode, 2 the personal-bike mode. */
    @JvmField
    var appMode = 1

    /** Set when the mode changed while the main screen was away. */
    @JvmField
    var modeChanged = false

    @JvmField
    var canShowNotice = true

    @JvmField
    var isBackground = false

    @JvmField
    var isRefreshRedPacket = false

    /** The operate areas of the city, as the server sent them. */
    @JvmField
    var operationAreas: MutableList<Any> = ArrayList()
}
