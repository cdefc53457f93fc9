/*
 * Presenter contract used as BikeConfigView's type argument; it adds nothing to BasePresenter2.
 */
package app.order

import com.dalribex.mebikeapp.base.BasePresenter2

interface BikeConfigContractView : BasePresenter2
