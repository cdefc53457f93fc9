package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.contract

import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse

/**
 * View side of the progress screen; the presenter reads the launch parameters through the getters.
 */
interface SendProgressView {
    fun setPresenter(t: SendProgressPresenter?)

    /** 0 shop order delivery, 1 battery change order. */
    fun getState(): Int

    fun getOrderNo(): String?

    fun getChangeBatteryId(): Long

    fun showProgresses(data: ArrayList<SendProgressResponse.DataBean.ProcessesBean>)

    /** The order can still be cancelled: shows the cancel label on the toolbar. */
    fun setCancelOrderLabel()
}
