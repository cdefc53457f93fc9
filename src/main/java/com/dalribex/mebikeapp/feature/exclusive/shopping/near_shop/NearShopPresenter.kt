/*
 * Posts the current coordinates to request nearby stores and passes the list to
 * view.onStoresLoaded. The response goes through StoresCallback, which extracts the store list and
 * hands it to the inner callback that casts it and calls the view. Nothing is sent without a
 * location fix or a model.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import usercenter.UserCenterModel
import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse
import screen.ScreenUtils
import app.util.CommonUtils
import app.net.ApiRequest

/**
 * 附近门店
 */
class NearShopPresenter(mContext: Activity?) : BasePresenter(mContext) {
    /**
     * Must be set before a response arrives, because the callback dereferences it with !!.
     */
    var view: ServiceClickListener? = null
    var modelHolder: UserCenterModel? = null

    /**
     * 查询附近门店
     */
    fun loadNearbyStores() {
        if (ScreenUtils.locationConfig?.latLng == null) return
        modelHolder?.let { model ->
            val callback = object : CommonUtils() {
                override fun onResult(obj: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    view!!.onStoresLoaded(obj as java.util.ArrayList<NearShopResponse.DataBean.StoresBean>?)
                }
            }
            // Only latitude and longitude are sent, in that order, from the same fix checked
            // above.
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["latitude"] = ScreenUtils.locationConfig!!.latLng!!.latitude
            params["longitude"] = ScreenUtils.locationConfig!!.latLng!!.longitude
            ApiRequest.postRequest(
                model.activity,
                "/pmall/get/near/store",
                params,
                true,
                StoresCallback(callback, model),
                NearShopResponse::class.java
            )
        }
    }
}
