/*
 * Declares the contracts between the address picker's presenter and view, the callbacks the map
 * raises, and a process-wide observable for data changes. A search reads the camera position from
 * the view's initToolbar, and its results come back through showPoiList. Observers registered on
 * the AppDataObservable instance are called by notifyChanged.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.contract

import com.amap.api.maps.model.Marker
import com.amap.api.services.core.PoiItem
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.velnono.common.map.LocationConfig
import java.util.Observable

/** Presenter of the address picker: searches the points around the camera, reloads the areas. */
interface SelectBackAddressPresenter : BasePresenter2 {
    fun searchPois()

    fun refreshData()
}

/** The address picker screen. */
interface SelectBackAddressView {
    fun attachView(presenter: BasePresenter?)

    /** Reads the launch extras before the views are set up. */
    fun beforeInit()

    fun showPoiList(markerBeanList: ArrayList<PoiItem>)

    /** The camera position the point search runs around. */
    fun initToolbar(): LocationConfig?

    fun showAreas(areaVosBeanList: MutableList<AreaResponse.DataBean.AreaVosBean>?)
}

/** Told when the map camera settles on a new position. */
interface CameraChangeListener {
    fun onCameraChanged(cameraPosition: LocationConfig)
}

/** Marker selection and info-window taps on the address map. */
interface MapEventListener {
    fun onMarkerSelected(marker: Marker?)

    fun onInfoWindowClick(marker: Marker?)
}

/** Tells the address picker that app data (service areas) changed. */
class AppDataObservable private constructor() : Observable() {

    fun notifyChanged() {
        // setChanged must come first, because java.util.Observable skips notifyObservers while its
        // changed flag is clear and clears the flag again after notifying.
        setChanged()
        notifyObservers()
    }

    companion object {
        /**
         * A single eager instance, and the private constructor makes getInstance the only way to
         * reach it.
         */
        private val instance = AppDataObservable()

        @JvmStatic
        fun getInstance(): AppDataObservable = instance
    }
}
