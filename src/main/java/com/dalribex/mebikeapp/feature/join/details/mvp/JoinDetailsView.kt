/*
 * The operations a join-order details screen offers its presenter. They cover reading the order
 * number and pay type, filling the amount, introduction and flow, choosing which bottom buttons
 * show, and starting a payment with the data a pay request returns.
 */
package com.dalribex.mebikeapp.feature.join.details.mvp

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * View side of the join-order details screen.
 */
interface JoinDetailsView {
    fun getOrderNo(): String

    fun setPresenter(basePresenter: BasePresenter)

    fun getPayType(): Int

    fun showAmount(amount: String?)

    fun showIntroduce(introduce: String?)

    fun setIntroduceColor(colorRes: Int)

    fun showAbandoned()

    fun showSellButton()

    fun showTwoButtons()

    fun hideBottomButtons()

    /** visibility > 0 shows the two-step flow with its dates and titles. */
    fun showFlow(visibility: Int, leftDate: String?, leftTitle: String?, mrightDate: String?, mrightTitle: String?)

    fun refresh()

    fun goBack()

    fun payWechat(dataBean: PayByOtherResponse.DataBean)

    fun payAlipay(dataBean: PayByOtherResponse.DataBean)

    fun showMessage(s: String?)
}
