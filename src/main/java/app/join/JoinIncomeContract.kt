package app.join

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Presenter side of the join income screen.
 */
interface JoinIncomeContract : BasePresenter2
