package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.contract

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Loads the delivery (or battery change) progress of one order and cancels the order.
 */
interface SendProgressPresenter : BasePresenter2 {
    fun loadProgress()

    fun cancelOrder()
}
