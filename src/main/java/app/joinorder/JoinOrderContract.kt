package app.joinorder

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Presenter side of the join order screen.
 */
interface JoinOrderContract : BasePresenter2
