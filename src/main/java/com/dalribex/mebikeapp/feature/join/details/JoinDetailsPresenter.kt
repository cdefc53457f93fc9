/*
 * Presenter of the join-order details screen. It hands loading and the sell-dialog data to a
 * JoinOrderPresenter that is assigned from outside. It also posts sell or abandon actions for the
 * view's order number. Those posts are wrapped so that a success refreshes the order through that
 * same JoinOrderPresenter and its repository.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.app.Activity
import android.os.Bundle
import app.joinorder.ContractCallback
import app.joinorder.JoinOrderPresenter
import app.joinorder.RefreshOrderCallback
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.feature.join.details.mvp.JoinDetailsPresenterContract
import com.dalribex.mebikeapp.feature.join.details.mvp.JoinDetailsView
import com.velnono.network.data.BaseResponse

/**
 * Hands the order's loading and its sell bundle on to the join order presenter; gives up or sells
 * the join order on request, after which the join order presenter reloads it.
 */
class JoinDetailsPresenter(private val activity: Activity, val view: JoinDetailsView) :
    BasePresenter(activity), JoinDetailsPresenterContract {

    init {
        view.setPresenter(this)
    }

    override fun loadDetails() {
        // Does nothing until orderPresenter is assigned.
        orderPresenter?.loadOrderDetail()
    }

    override fun getSellBundle(): Bundle? = orderPresenter?.popBundle

    override fun sellJoin() {
        postOrderAction("/join/sell/order")
    }

    override fun cancelJoin() {
        postOrderAction("/join/abandon/order")
    }

    /** The join order presenter of the same screen: it reloads the order after an action. */
    var orderPresenter: JoinOrderPresenter? = null

    private fun postOrderAction(url: String) {
        // Without an orderPresenter no request is sent, because the refresh callback needs it. Its
        // repository must be non-null by then, or the !! throws.
        val orderPresenter = orderPresenter ?: return
        val params = HashMap<String, Any?>()
        params["orderNo"] = view.getOrderNo()
        addDisposable(ApiRequest.postRequest(activity, url, params, true,
            ContractCallback(RefreshOrderCallback(orderPresenter), orderPresenter.repository!!), BaseResponse::class.java))
    }
}
