/*
 * A mutable holder whose fields are all nullable and default to null, so any part may be unset;
 * @JvmField exposes them to Java as plain fields.
 */
package com.velnono.common.map

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng

/**
 * A located point: the position and the map centre, the area codes and names of the position,
 * the AMap fix it came from, and the listener told when the location changes.
 */
class LocationConfig {
    @JvmField
    var latLng: LatLng? = null

    @JvmField
    var centerLatLng: LatLng? = null

    @JvmField
    var adCode: String? = null

    @JvmField
    var cityCode: String? = null

    @JvmField
    var address: String? = null

    @JvmField
    var province: String? = null

    @JvmField
    var city: String? = null

    @JvmField
    var district: String? = null

    @JvmField
    var aMapLocation: AMapLocation? = null

    /**
     * Typed Any, so a reader must cast it back to the listener type that was stored.
     */
    @JvmField
    var locationListener: Any? = null
}
