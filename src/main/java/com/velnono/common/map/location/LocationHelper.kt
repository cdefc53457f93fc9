/*
 * Wraps an AMap location client in a process-wide singleton that turns valid fixes into
 * LocationResponse objects, stores the latest in AppUtils.lastLocation and forwards it to each
 * registered LocationListener. All clients share one lazily built AMapLocationClientOption, so
 * flags changed by stopLocation or restart carry over to every client created later. The client is
 * built at construction, rebuilt by startLocation after stopLocation has destroyed it, and
 * replaced by restart. Failures while creating or starting it are only logged.
 */
package com.velnono.common.map.location

import app.util2.AppUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.velnono.base.util.Utils
import com.velnono.base.util.logE
import com.velnono.common.beans.LocationResponse
import location.LocationListener

class LocationHelper : AMapLocationListener {

    /**
     * Listeners are notified in insertion order, and a listener added twice is kept once.
     */
    val listeners = LinkedHashSet<LocationListener>()

    private var client: AMapLocationClient? = null

    init {
        try {
            client = AMapLocationClient(Utils.getApp()).apply {
                setLocationOption(defaultOption.value.apply {
                    interval = 1000L
                })
                setLocationListener(this@LocationHelper)
            }
        } catch (ee: Throwable) {
            ee.message.logE()
        }
    }

    /** Starts the client (a new one with the shared option if [stopLocation] released it). */
    fun startLocation() {
        try {
            if (client == null) {
                client = AMapLocationClient(Utils.getApp()).apply {
                    setLocationOption(defaultOption.value)
                    setLocationListener(this@LocationHelper)
                }
            }
            client?.startLocation()
        } catch (ee: Throwable) {
            ee.message.logE()
        }
    }

    fun stopLocation() {
        client?.also {
            it.stopLocation()
            it.unRegisterLocationListener(this)
            it.onDestroy()
        }
        client = null
        // Resets the shared option and clears the network-request flag that restart turns on, so
        // the next client built by startLocation runs without it.
        defaultOption.value.also {
            it.interval = 1000L
            it.isNoLocReqCgiEnable = false
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        location?.run {
            // Fixes with a non-zero error code, or with a latitude or longitude not above 0.0, are
            // dropped without notifying anyone. For example, a latitude of -33.9 fails this test.
            if (0 == this.errorCode && this.latitude > 0.0 && this.longitude > 0.0) this else null
        }?.also { newLocation ->
            LocationResponse()
                .apply {
                    adCode = newLocation.adCode
                    address = newLocation.address
                    cityCode = newLocation.cityCode
                    latitude = newLocation.latitude
                    longitude = newLocation.longitude
                }.apply {
                    // The mock values apply only when both mock coordinates are non-zero. Then the
                    // mock adCode also replaces the real one, while address and cityCode stay
                    // real.
                    if (AppUtils.mockLatitude != 0.0 && AppUtils.mockLongitude != 0.0) {//mock
                        latitude = AppUtils.mockLatitude
                        longitude = AppUtils.mockLongitude
                        adCode = AppUtils.mockAdCode
                    }
                }.also {
                    // The object stored here is the same one passed to the listeners, after any
                    // mock override.
                    AppUtils.lastLocation = it
                }.also { l ->
                    listeners.forEach {
                        it.onLocationChanged(l)
                    }
                }
        }
    }

    /**
     * Acts on the given helper, not on this one. Stopping it first resets the shared option, and
     * only afterwards is the network-request flag turned on, so the new client starts with it
     * enabled. If building that client throws, the helper is left with no client.
     */
    fun restart(locationHelper: LocationHelper) {
        locationHelper.stopLocation()
        try {
            defaultOption.value.also {
                it.interval = 1000L
                it.isNoLocReqCgiEnable = true
            }
            AMapLocationClient(Utils.getApp()).apply {
                setLocationOption(defaultOption.value)
                setLocationListener(locationHelper)
                startLocation()
                locationHelper.client = this
            }
        } catch (ee: Throwable) {
            ee.message.logE()
        }
    }

    companion object {

        /**
         * Created on first access; Kotlin's default lazy synchronizes that first creation across
         * threads.
         */
        val instance: LocationHelper by lazy { LocationHelper() }

        /**
         * Read through .value at every use and shared by all helpers, so a change made anywhere
         * reaches every later client.
         */
        private val defaultOption: Lazy<AMapLocationClientOption> = lazy {
            AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isGpsFirst = false
                httpTimeOut = 30000L
                interval = 1000L
                isNeedAddress = true
                isOnceLocation = false
                isOnceLocationLatest = false
                isSensorEnable = true
                isWifiScan = true
                isLocationCacheEnable = false
            }
        }

    }

    object Accessor{

        /**
         * Lets Java callers reach the same singleton as LocationHelper.Accessor.getInstance().
         */
        @JvmStatic
        fun getInstance() = LocationHelper.instance

    }

}
