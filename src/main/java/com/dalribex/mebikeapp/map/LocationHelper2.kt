/*
 * Wraps the AMap location client in a shared singleton that reports continuous positions to
 * registered `LocationCallback` listeners. `startLocation` builds a fresh client from the stored
 * option with the given interval, and `stopLocation` tears it down. Each result arrives in
 * `onLocationChanged`; on success it fills a `LocationConfig` and a `LocationResponse`, stores
 * them in `ScreenUtils` and `AppUtils`, and notifies every listener. The first good fix also calls
 * `requestAdCode`. That request fetches the operating city's code from the server, saves it in
 * memory and preferences, loads that city's constants and posts a success event on the message
 * bus.
 */
package com.dalribex.mebikeapp.map

import app.config.ServiceConfigCallback
import app.navigation.LogConstants
import app.net.ApiRequest
import app.util2.AppUtils
import app.util.CommonUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.data.response.CommonResponse
import com.velnono.common.beans.LocationResponse
import com.velnono.common.data.response.AdCodeServerResponse
import com.velnono.common.map.LocationConfig
import bus.MessageBus
import http.HttpCall
import prefs.SpUtils
import screen.ScreenUtils

class LocationHelper2 : AMapLocationListener {

    // 单例持有
    object InstanceHolder {
        /**
         * The one shared helper; callbacks added to its listeners receive every result.
         */
        @JvmField
        val instance = LocationHelper2()
    }

    companion object {
        /**
         * Brand and model sent with every request, worked out once by ApiRequest.
         */
        @JvmField
        var deviceModel: String = ""

        @JvmField
        var systemVersion: String = ""
    }

    private var locationClient: AMapLocationClient? = null
    private lateinit var locationOption: AMapLocationClientOption
    /**
     * Called in list order for every result, failure or success. The helper itself never removes
     * entries, so callers manage their own registration.
     */
    @JvmField
    val listeners: ArrayList<LocationCallback> = ArrayList()
    /**
     * Cleared after the first accepted fix, so the ad code request and the saved `LOCATION_ADCODE`
     * happen once per instance.
     */
    private var firstLocation = true

    constructor() {
        // The option is built once here and reused by every client created in `startLocation`.
        try {
            setupLocationOption()
            locationOption.setNoLocReqCgiEnable(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null without sending anything when no location has been stored yet. On a result, it
     * sets the server's ad code in `ScreenUtils`, `AppUtils` and preferences before the constants
     * request. On event code -3, it calls itself again and repeats the whole request.
     */
    fun requestAdCode(): HttpCall? {
        val params = hashMapOf<String, String?>()
        val lastLocation = ScreenUtils.lastLocation
        lastLocation ?: return null
        with(params) {
            put("adCode", lastLocation.adCode)
        }
        return ApiRequest.postQuietly(App.instance2, "/bike/search/operate/city", params, object : CommonUtils() {
            override fun onResult(result: Any?) {
                val response = result as AdCodeServerResponse
                val data = response.data
                if (data != null) {
                    val adCode = data.adCode
                    ScreenUtils.adCode = adCode
                    AppUtils.adCode = adCode
                    SpUtils.putString("ADCODE", adCode)
                    // Reads the `ScreenUtils.adCode` value set just above, so the constants are
                    // fetched for the city the server confirmed.
                    ApiRequest.postQuietly(App.appContext, "/bike/search/constant", hashMapOf("adCode" to ScreenUtils.adCode), ServiceConfigCallback(), CommonResponse::class.java)
                    MessageBus.AnalyticsEventLogger.FaceAuthManager.get<Boolean>("adCodeRequestSuccess").post(true)
                }
            }

            override fun onEvent(code: Int, msg: String?) {
                // 返回 -3 时重新请求
                if (code == -3)
                    requestAdCode()
            }
        }, AdCodeServerResponse::class.java)
    }
    /**
     * Sets continuous high-accuracy positioning with addresses, a 30 000 ms network timeout,
     * sensors and Wi-Fi scanning on, and no cached results. The interval is set later, per start.
     */
    private fun setupLocationOption() {
        locationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置是否gps优先
        locationOption.setGpsFirst(false)
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(30 * 1000)
        //设置定位是否返回地址描述
        locationOption.setNeedAddress(true)
        //不是单次定位
        locationOption.setOnceLocation(false)
        //设置是否使用最近3秒精度最高的一次定位结果
        locationOption.isOnceLocationLatest = false
        //设置定位协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //设置是否使用传感器
        locationOption.isSensorEnable = true
        //设置是否使用 WIFI 扫描
        locationOption.isWifiScan = true
        //设置是否开启缓存
        locationOption.isLocationCacheEnable = false
    }

    fun startLocation(interval: Long) {
        // `stopLocation` always leaves `locationClient` null, so the check below always passes and
        // every call builds a new client with the new interval.
        stopLocation()
        if (locationClient == null) {
            try {
                locationClient = AMapLocationClient(App.instance2)

                locationOption.interval = interval

                // Turned on only while a client runs; `stopLocation` and the constructor turn it
                // off.
                locationOption.setNoLocReqCgiEnable(true)
                locationClient?.setLocationOption(locationOption)
                locationClient?.setLocationListener(this)
                /*启动定位*/
                locationClient?.startLocation()
                LogConstants.DEFAULT_STRING
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopLocation() {
        // Does nothing when no client exists, so calling it twice, or before `startLocation`, has
        // no effect.
        locationClient?.let {
            it.stopLocation()
            locationOption.setNoLocReqCgiEnable(false)
            it.unRegisterLocationListener(this)
            it.onDestroy()
            locationClient = null
            LogConstants.DEFAULT_STRING
        }
    }

    /**
     * Listeners get `onLocationFailure` in three cases: a non-zero error code, missing extras, or
     * a latitude or longitude that is not positive. Only a fix that passes all three checks is
     * stored and passed on.
     */
    override fun onLocationChanged(location: AMapLocation) {
        val sb = StringBuffer()
        val loc = location.extras
        val errCode = location.errorCode
        val listener = listeners
        if (errCode != 0) {
            for (callback in listener) {
                callback.onLocationFailure()
            }
        } else {
            if (loc != null) {
                val currentAddress = location.address
                val province = location.province
                val cityCode = location.cityCode
                val adCode = location.adCode
                val district = location.district
                // Coordinates must be strictly positive, so a 0.0 pair is rejected, and so is any
                // point with a negative latitude or longitude.
                if (location.getErrorCode() == 0 && location.getLatitude() > 0.0 && location.getLongitude() > 0.0) {
                    val config = LocationConfig()
                    config.latLng = LatLng(location.getLatitude(), location.getLongitude())
                    config.adCode = adCode
                    // The override applies only when both mock coordinates are non-zero. It
                    // changes the config given to listeners and `ScreenUtils`, while
                    // `AppUtils.location` below keeps the real coordinates and ad code.
                    if (AppUtils.mockLatitude != 0.0 && AppUtils.mockLongitude != 0.0) {
                        config.latLng = LatLng(AppUtils.mockLatitude, AppUtils.mockLongitude)
                        config.adCode = AppUtils.mockAdCode
                    }
                    config.address = currentAddress
                    config.cityCode = cityCode
                    config.province = province
                    config.district = district
                    config.aMapLocation = location
                    config.city = location.city
                    val locationResp = LocationResponse()
                    locationResp.longitude = location.longitude
                    locationResp.latitude = location.latitude
                    locationResp.address = currentAddress
                    locationResp.cityCode = cityCode
                    locationResp.adCode = adCode
                    AppUtils.location = locationResp
                    ScreenUtils.setLocationConfig(config)
                    for (callback in listener) {
                        callback.onLocationSuccess(config)
                    }
                    // The saved value is `config.adCode`, which is the mock code when an override
                    // is active.
                    if (firstLocation) {
                        firstLocation = false
                        requestAdCode()
                        SpUtils.putString("LOCATION_ADCODE", config.adCode)
                    }
                } else {
                    sb.append("错误码:" + location.errorCode + "\n")
                    sb.append("错误信息:" + location.errorInfo + "\n")
                    sb.append("错误描述:" + location.locationDetail + "\n")
                    for (callback in listener) {
                        callback.onLocationFailure()
                    }
                }
            } else {
                for (callback in listener) {
                    sb.append("定位失败，loc is null")
                    callback.onLocationFailure()
                }
            }
        }
    }

    /**
     * Implemented by callers and added to `listeners`; a success receives the same config stored
     * in `ScreenUtils`.
     */
    interface LocationCallback {
        fun onLocationSuccess(config: LocationConfig?)

        fun onLocationFailure()
    }
}
