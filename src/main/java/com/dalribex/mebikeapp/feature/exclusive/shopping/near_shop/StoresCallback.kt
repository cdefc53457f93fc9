/*
 * Extracts the store list from a NearShopResponse and passes it to the delegate. A null response,
 * data or store list stops without calling it, so the delegate never gets null from here. Verbose
 * and event codes both just show their message.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import usercenter.UserCenterModel
import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse
import app.util2.AppUtils
import app.util.CommonUtils

/** 查询附近门店回调 */
class StoresCallback(
    private val delegate: CommonUtils,
    private val host: UserCenterModel,
) : CommonUtils() {
    override fun onResult(obj: Any?) {
        val response = obj as NearShopResponse? ?: return
        val stores = response.data?.stores ?: return
        delegate.onResult(stores)
    }

    override fun onVerbose(code: Int, message: String?) {
        // Verbose results are handled exactly like events.
        onEvent(code, message)
    }

    override fun onEvent(code: Int, message: String?) {
        AppUtils.showMessage(message)
    }

}
