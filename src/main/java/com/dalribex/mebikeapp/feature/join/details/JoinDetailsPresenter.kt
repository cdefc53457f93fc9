package com.dalribex.mebikeapp.feature.join.details

import android.app.Activity
import android.os.Bundle
import app.joinorder.ContractCallback
import app.joinorder.JoinOrderPresenter
import app.joinorder.RefreshOrderCallback
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.dataenum.JoinOrderButtonStatus
import com.dalribex.mebikeapp.data.dataenum.JoinOrderStatus
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import com.dalribex.mebikeapp.feature.join.details.mvp.JoinDetailsPresenterContract
import com.dalribex.mebikeapp.feature.join.details.mvp.JoinDetailsView
import com.mmuu.travel.client.R
import com.velnono.network.data.BaseResponse

/**
 * Loads one join order ("/join/order/detail") and maps it onto the details screen; gives up or
 * sells the order on request, after which the join order presenter reloads it.
 */
class JoinDetailsPresenter(private val activity: Activity, val view: JoinDetailsView) :
    BasePresenter(activity), JoinDetailsPresenterContract {

    private var sellBundle: Bundle? = null

    init {
        view.setPresenter(this)
    }

    override fun loadDetails() {
        val params = HashMap<String, Any?>()
        params["orderNo"] = view.getOrderNo()
        addDisposable(ApiRequest.postRequest(activity, "/join/order/detail", params, true, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                onEvent(code, message)
            }

            override fun onEvent(code: Int, message: String?) {
                view.showMessage(message)
            }

            override fun onResult(data: Any?) {
                val detail = (data as JoinOrderDetailsResponse?)?.getData() ?: return
                showDetail(detail)
            }
        }, JoinOrderDetailsResponse::class.java))
    }

    private fun showDetail(data: JoinOrderDetailsResponse.DataBean) {
        data.describeList?.let {
            // Every bean of the n-th inner list gets lineFlag n.
            val descriptionList = ArrayList<JoinOrderDetailsResponse.DataBean.DescribeListBean>()
            var lineFlag = 0
            it.forEach { line ->
                line.forEach { bean ->
                    bean.lineFlag = lineFlag
                    descriptionList.add(bean)
                }
                lineFlag++
            }
            view.showDescribeList(descriptionList)
        }
        view.showFlow(data.processFlag, data.processLeftDate, data.processLeftStr, data.processRightDate,
            data.processRightStr)
        sellBundle = null
        if (data.orderStatus == JoinOrderStatus.ORDER_ALREADY_ABANDON.status) {
            view.showAbandoned()
            view.hideBottomButtons()
            if (data.showAlipayBtn == 1) view.showExtraButton(JoinOrderButtonStatus.BUTTON_INPUT_ALIPAY_ACCOUNT)
            return
        }
        view.showAmount(data.amount)
        view.showIntroduce(data.statusText)
        view.setContractInfo(data.contractRealName ?: "", data.contractIdCard ?: "", data.contactMobile ?: "")
        when (data.orderStatus) {
            JoinOrderStatus.ORDER_NO_PAY_NO_AUDIT.status -> {
                view.setIntroduceColor(R.color.focus_text_color)
                view.showTwoButtons()
                return
            }
            JoinOrderStatus.ORDER_OPERATING.status, JoinOrderStatus.ORDER_ALREADY_OFFER.status -> {
                view.setIntroduceColor(R.color.text_third_color)
                sellBundle = Bundle().apply {
                    putString("title", data.popTitle)
                    putString("content", data.popContent)
                    putString("orderNo", view.getOrderNo())
                }
                view.showSellButton()
                // Unpaid and operating orders are not given the Alipay account entry, as in
                // JoinOrderPresenter.
                if (data.orderStatus == JoinOrderStatus.ORDER_OPERATING.status) return
            }
            else -> {
                view.setIntroduceColor(R.color.text_second_color)
                view.hideBottomButtons()
            }
        }
        if (data.showAlipayBtn == 1) view.showExtraButton(JoinOrderButtonStatus.BUTTON_INPUT_ALIPAY_ACCOUNT)
    }

    override fun getSellBundle(): Bundle? = sellBundle

    override fun sellJoin() {
        postOrderAction("/join/sell/order")
    }

    override fun cancelJoin() {
        postOrderAction("/join/abandon/order")
    }

    /** The join order presenter of the same screen: it reloads the order after an action. */
    var orderPresenter: JoinOrderPresenter? = null

    private fun postOrderAction(url: String) {
        val orderPresenter = orderPresenter ?: return
        val params = HashMap<String, Any?>()
        params["orderNo"] = view.getOrderNo()
        addDisposable(ApiRequest.postRequest(activity, url, params, true,
            ContractCallback(RefreshOrderCallback(orderPresenter), orderPresenter.repository!!), BaseResponse::class.java))
    }
}
