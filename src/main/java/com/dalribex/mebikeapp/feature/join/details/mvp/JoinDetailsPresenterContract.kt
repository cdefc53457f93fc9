/*
 * The calls the details screen makes on its presenter. Loading and the bundle come from the join
 * order presenter, and selling or cancelling posts an action for the order.
 */
package com.dalribex.mebikeapp.feature.join.details.mvp

import android.os.Bundle
import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Actions of the join-order details screen.
 */
interface JoinDetailsPresenterContract : BasePresenter2 {
    fun loadDetails()

    /** The sell dialog arguments of the join order presenter's last load, or null when the order cannot be sold. */
    fun getSellBundle(): Bundle?

    fun sellJoin()

    fun cancelJoin()
}
