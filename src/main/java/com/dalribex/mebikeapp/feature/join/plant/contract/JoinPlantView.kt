/*
 * View contract of the join-plan screen. It receives its presenter, then the loaded plan data,
 * which JoinPlantPresenterImpl sends only with a non-empty product list.
 */
package com.dalribex.mebikeapp.feature.join.plant.contract

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.join.JoinPlantListResponse

/**
 * View side of the join-plan screen.
 */
interface JoinPlantView {
    /** The presenter hands itself over once it is created. */
    fun onResult(presenter: BasePresenter)

    fun onPlantListLoaded(bean: JoinPlantListResponse.DataBean)
}
