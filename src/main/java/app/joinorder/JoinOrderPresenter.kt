/*
 * Loads one join order's detail and applies it to JoinOrderView. loadOrderDetail posts the view's
 * order number; OrderDetailCallback unwraps the response and hands its data to an inner callback
 * that sets the description list, progress, buttons, title, status colour and contract info. The
 * presenter also keeps the last orderStatus and, for some statuses, popBundle.
 * ContinueOrderCallback and RefreshOrderCallback call loadOrderDetail again to redraw after an
 * action.
 */
package app.joinorder

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.dataenum.JoinOrderButtonStatus
import com.dalribex.mebikeapp.data.dataenum.JoinOrderStatus
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import com.mmuu.travel.client.R

class JoinOrderPresenter(mContext: Activity, val view: JoinOrderView) : BasePresenter(mContext), JoinOrderContract {

    /**
     * Pop-up title, content and optional colorValue; set only for operating and already-offer
     * orders and never cleared, so it holds the last value set.
     */
    var popBundle: Bundle? = null
    var orderStatus: Int = 0

    init {
        view.setPresenter(this)
    }

    val repository: JoinOrderModel? = JoinOrderModel(mContext)

    fun loadOrderDetail() {
        repository?.let { model ->
            val orderNo = view.getOrderNo()
            val params = mapOf(
                "orderNo" to orderNo
            )
            val joinOrderDetailCallback = object : CommonUtils() {
                override fun onResult(apiResponse: Any?) {
                    // OrderDetailCallback forwards only non-null data, so this non-null cast holds
                    // for calls made through it.
                    val data = apiResponse as JoinOrderDetailsResponse.DataBean
                    data.describeList?.let {
                        // Flattens the nested list, tagging each item with its inner list's index:
                        // [[a, b], [c]] gives a and b lineFlag 0 and c lineFlag 1. Empty inner
                        // lists still advance the counter.
                        val descriptionList = ArrayList<JoinOrderDetailsResponse.DataBean.DescribeListBean>()
                        var lineFlag = 0
                        it.forEach {
                            it.forEach { bean ->
                                bean.lineFlag = lineFlag
                                descriptionList.add(bean)
                            }
                            lineFlag++
                        }
                        view.showDescribeList(descriptionList)
                    }

                    view.showProcessInfo(
                        data.processFlag,
                        data.processRightDate,
                        data.processRightStr,
                        data.processLeftDate,
                        data.processLeftStr
                    )
                    view.hideProcessLoading()

                    // renewable wins when both flags are 1; when neither is 1, no bottom button is
                    // set here.
                    when {
                        data.renewable == 1 -> view.setBottomButton(JoinOrderButtonStatus.BUTTON_RENEWAL)
                        data.cancelRenewable == 1 -> view.setBottomButton(JoinOrderButtonStatus.BUTTON_CANCEL_RENEWAL)
                    }

                    orderStatus = data.orderStatus
                    // Abandoned orders skip title, status and contract info but still reach the
                    // Alipay button check.
                    if (data.orderStatus == JoinOrderStatus.ORDER_ALREADY_ABANDON.getStatus()) {
                        view.showAbandonedState()
                    } else {
                        view.setTitleText(data.titleText)
                        view.setStatusText(data.statusText)

                        data.apply {
                            view.setContractInfo(authName = contractRealName, idNumber = contractIdCard, phone = contactMobile)
                        }
                        when (data.orderStatus) {
                            JoinOrderStatus.ORDER_NO_PAY_NO_AUDIT.getStatus(), JoinOrderStatus.ORDER_ON_OFFER.getStatus(), JoinOrderStatus.ORDER_ALREADY_PAY_NO_AUDIT_ALREADY_ABANDON.getStatus() -> {
                                view.setStatusTextColor(R.color.focus_text_color)
                                // Only the not-paid status gets the give-up and pay buttons; its
                                // return leaves onResult before the Alipay check, while the other
                                // two statuses in this branch fall through to it.
                                if (data.orderStatus == JoinOrderStatus.ORDER_NO_PAY_NO_AUDIT.getStatus()) {
                                    view.showExtraButton(JoinOrderButtonStatus.BUTTON_GIVE_UP)
                                    view.setBottomButton(JoinOrderButtonStatus.BUTTON_PAY)
                                    return
                                }
                            }
                            JoinOrderStatus.ORDER_ALREADY_PAY_NO_AUDIT.getStatus() -> view.setStatusTextColor(R.color.second_other_color)
                            JoinOrderStatus.ORDER_OPERATING.getStatus(), JoinOrderStatus.ORDER_ALREADY_OFFER.getStatus() -> {
                                view.setStatusTextColor(R.color.text_third_color)

                                popBundle = Bundle().apply {
                                    putString("title", data.popTitle)
                                }
                                popBundle?.putString("content", data.popContent)
                                if (!TextUtils.isEmpty(data.colorValue)) popBundle?.putString("colorValue", data.colorValue)
                                // Operating orders return early, skipping the Alipay check;
                                // already-offer orders continue to it.
                                if (data.orderStatus == JoinOrderStatus.ORDER_OPERATING.getStatus()) {
                                    view.showExtraButton(JoinOrderButtonStatus.BUTTON_SELL_ADVANCE)
                                    return
                                }
                            }
                            JoinOrderStatus.ORDER_RENEWAL_WAIT_OPERATING.getStatus() -> view.setStatusTextColor(R.color.text_third_color)
                            else -> view.setStatusTextColor(R.color.text_second_color)
                        }
                    }
                    // Reached by every status except not-paid and operating.
                    if (data.showAlipayBtn == 1) view.showExtraButton(JoinOrderButtonStatus.BUTTON_INPUT_ALIPAY_ACCOUNT)
                }
            }

            // OrderDetailCallback toasts errors and forwards data to the callback above; it casts
            // the result to the response class passed here.
            val callback = OrderDetailCallback(joinOrderDetailCallback, model)
            ApiRequest.postRequest(model.activity, "/join/order/detail", params, true, callback, JoinOrderDetailsResponse::class.java)
        }
    }

}
