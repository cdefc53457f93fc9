/*
 * Contract the join order screen implements for JoinOrderPresenter: the presenter reads getOrderNo
 * for each request and calls the show and set methods in one pass per loaded detail, while
 * ContinueOrderCallback calls refreshOrder just before a reload.
 */
package app.joinorder

import app.payorder.PayByOtherView
import com.dalribex.mebikeapp.data.dataenum.JoinOrderButtonStatus
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse

interface JoinOrderView : PayByOtherView<JoinOrderContract> {
    fun getOrderNo(): String

    fun showProcessInfo(status: Int, message1: String?, date1: String?, message2: String?, date2: String?)

    fun hideProcessLoading()

    fun showAbandonedState()

    fun setTitleText(title: String?)

    fun setStatusText(statusText: String?)

    fun setContractInfo(authName: String, idNumber: String, phone: String)

    fun setStatusTextColor(color: Int)

    fun showDescribeList(list: ArrayList<JoinOrderDetailsResponse.DataBean.DescribeListBean>)

    fun showExtraButton(status: JoinOrderButtonStatus)

    fun setBottomButton(status: JoinOrderButtonStatus)

    fun refreshOrder()
}
