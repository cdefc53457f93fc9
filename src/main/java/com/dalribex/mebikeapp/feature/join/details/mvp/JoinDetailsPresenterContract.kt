package com.dalribex.mebikeapp.feature.join.details.mvp

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Actions of the join-order details screen.
 */
interface JoinDetailsPresenterContract : BasePresenter2 {
    fun sellJoin()

    fun cancelJoin()
}
