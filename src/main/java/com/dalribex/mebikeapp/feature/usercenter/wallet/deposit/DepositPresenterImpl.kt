/*
 * Sends the deposit screen's requests and turns their replies into view calls. The option list is
 * passed to DepositOptionsCallback, a pay reply chooses between Alipay and WeChat by its channel
 * id, and the pay-score state and params go to callbacks built on the activity's depositPresenter.
 * Several methods cast the view to DepositSelectActivity, so only that activity can be the view.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.app.Activity
import android.text.TextUtils
import app.net.ApiRequest
import app.util.CommonUtils
import app.util2.AppUtils
import app.wallet.DepositCallback
import app.wallet.DepositOptionsCallback
import app.wallet.PayScoreStateCallback
import app.wallet.WechatParamsCallback
import com.dalribex.mebikeapp.base.ApiRequester
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

/**
 * Deposit choice requests: the option list, paying a deposit (WeChat or Alipay order) and the
 * WeChat pay-score service for the deposit-free option.
 */
class DepositPresenterImpl(activity: Activity, val view: DepositContract.DepositView) : BasePresenter(activity),
    DepositContract.DepositPresenter {

    private val payRequest = DepositCallback(activity)

    /**
     * Runs after payRequest is created because of declaration order, so the view never receives a
     * presenter whose pay helper is unset.
     */
    init {
        view.bindPresenter(this)
    }

    /** NOTE: the endpoint path is assumed, not confirmed. */
    override fun loadDepositList() {
        addDisposable(ApiRequest.postWithDialog(activity, "/bike/get/deposit/select/list", HashMap<String, Any?>(), false,
            object : CommonUtils() {
                override fun onEvent(code: Int, message: String?) {
                    view.onError(message)
                }

                override fun onResult(result: Any?) {
                    // A null response ends quietly with no error shown.
                    val response = result as RechargeDepositSelectResponse? ?: return
                    // A missing data list becomes an empty one, so the options callback always
                    // gets a list.
                    DepositOptionsCallback((view as DepositSelectActivity).depositPresenter).onResult(response.data ?: ArrayList<RechargeDepositSelectResponse.FirstBean>())
                }
            }, RechargeDepositSelectResponse::class.java))
    }

    /** The verification state arrives with each type 1 option (veriftyStatus); nothing to load. */
    override fun loadVerifyStatus() {
    }

    /**
     * Back from signing the WeChat pay-score service (deposit-free option): its state is asked
     * again, and a signed service closes the screen.
     */
    override fun loadPayInfo() {
        val depositPresenter = (view as DepositSelectActivity).depositPresenter
        // Only after wechatPaid is set is the service state asked again; otherwise returning to
        // the screen does nothing.
        if (depositPresenter.wechatPaid) {
            ApiRequester(activity).getUserServiceState(true, PayScoreStateCallback(depositPresenter))
        }
    }

    override fun payDeposit() {
        // The amount goes as the double's text, so 99.0 is sent as "99.0". The pay type comes from
        // the view's current choice.
        addDisposable(payRequest.requestPay(
            0, view.getPayType(), 2, 0, null, 0, 0L, null, null,
            view.getDepositAmount().toString(), null, -1, object : CommonUtils() {
                override fun onEvent(code: Int, message: String?) {
                    AppUtils.showMessage(message)
                }

                override fun onResult(result: Any?) {
                    val data = result as PayByOtherResponse.DataBean? ?: return
                    // Channel 2 starts Alipay with the order string, and channel 1 starts WeChat
                    // only when a partner id came back, with null fields sent as "". Any other
                    // reply starts no payment and shows nothing.
                    if (data.payChannelId == 2) {
                        view.startAlipay(data.orderInfo ?: "")
                    } else if (data.payChannelId == 1 && !TextUtils.isEmpty(data.partnerid)) {
                        view.startWechatPay(data.appid ?: "", data.partnerid ?: "", data.prepayid ?: "", data.wxpackage ?: "",
                            data.noncestr ?: "", data.timestamp ?: "", data.sign ?: "")
                    }
                }
            }))
    }

    override fun startFreeDeposit() {
        ApiRequester(activity).fetchServiceParams(0, WechatParamsCallback((view as DepositSelectActivity).depositPresenter))
    }
}
