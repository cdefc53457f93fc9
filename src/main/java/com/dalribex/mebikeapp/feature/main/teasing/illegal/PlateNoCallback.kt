/*
 * Handles a plate-number check result by showing the plate on the presenter's view and storing its
 * bikeId for submitReport.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.repair.mainrepair.CheckPlateNoResponse

class PlateNoCallback(private val presenter: IllegalPresenter) : CommonUtils() {

    override fun onResult(data: Any) {
        val bean = data as CheckPlateNoResponse.DataBean
        presenter.mView.showPlateNo(bean.plateNo)
        presenter.bikeId = bean.bikeId
    }
}
