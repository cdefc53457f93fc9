/*
 * The appeal-list screen takes the pay-status view methods and also receives each page along with
 * its refresh flag.
 */
package app.appeal

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse

interface AppealListView : PayStatusView<Any>{
    fun showAppealList(dataList: ArrayList<AppealListResponse.DataBean>?, isRefresh:Boolean)
}
