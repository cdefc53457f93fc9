/*
 * Contract the appeal screen fulfils for its presenter: it supplies the order number and receives
 * the loaded appeal entries.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse
import java.util.ArrayList

interface AppealDetailView: PayStatusView<Any?> {
    fun getOrderNo(): String?

    fun onAppealLoaded(appealList: ArrayList<AppealDescResponse.DataBean?>?, clearFirst: Boolean)

}
