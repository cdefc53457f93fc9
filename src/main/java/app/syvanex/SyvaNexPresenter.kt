/*
 * Requests the contract list in pages of twenty: a refresh starts again at page 1, and each
 * load-more asks for the next page. pageNum moves before the request, and SyvaNexCallback moves it
 * back when a load-more fails. Nothing is sent until provider is set.
 */
package app.syvanex

import android.app.Activity

import app.base.ActivityPresenter
import app.net.ApiRequest

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.join.SyvaNexResponse

import java.util.HashMap

class SyvaNexPresenter(activity: Activity?) : BasePresenter(activity) {
    lateinit var view: SyvaNexView
    var pageNum = 0
    var provider: ActivityPresenter? = null

    fun requestContracts(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            ++pageNum
        }
        provider?.let {
            ApiRequest.postRequest(it.activity, "/join/get/syvaNex", HashMap<String, Any?>().apply {
                this["pageNum"] = pageNum
                this["pageSize"] = 20
            }, false, SyvaNexCallback(this, isRefresh), SyvaNexResponse::class.java)
        }
    }
}
