/*
 * Lists deposit options and acts on the tapped option's type. Type 1 starts face verification.
 * Type 2 opens a web page and closes the screen. Type 3 asks for a pay type and then pays the
 * deposit. Type 4 starts a free deposit. The screen serves two view contracts: the DepositContract
 * presenter built in initData, and the lazily built WalletDepositPresenter. Both read the same
 * fields back, namely depositAmount, payType and selectedType, and both start WeChat or Alipay
 * payment through the same start methods. Every onResume reloads the option list, the verification
 * status and the pay info.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mmuu.travel.client.R
import alipay.AlipayHelper
import com.dalribex.mebikeapp.callback.PayCallback
import com.dalribex.mebikeapp.callback.PayView
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.config.web.InvoiceNoticeUrls
import com.dalribex.mebikeapp.data.UserSession
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse
import com.dalribex.mebikeapp.dialog.FaceAuthNoneDialog
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import app.face.FaceVerifyController
import com.velnono.base.util.DensityUtil
import com.dalribex.mebikeapp.util.IntentUtil
import com.dalribex.mebikeapp.util.PayServiceUtil
import com.dalribex.mebikeapp.util.WechatPayUtil
import com.dalribex.mebikeapp.util.decoration.DividerItemDecoration
import app.wallet.DepositCallback
import app.wallet.WalletDepositPresenter
import app.wallet.WalletDepositView
import kotlinx.android.synthetic.main.activity_recharge_deposit_select.*

class DepositSelectActivity : BaseActivity(), PayView, PayCallback, DepositContract.DepositView,
    WalletDepositView {

    private var depositAmount = 0.00
    private var url: String? = null
    private var title: String? = null
    private var verifyStatus = 0
    private var intentType = 0

    override fun bindPresenter(presenter: BasePresenter) {
        setPresenter(presenter as DepositContract.DepositPresenter)
    }

    private var adapter: DepositAdapter? = null

    override fun getLayoutResId() = R.layout.activity_recharge_deposit_select

    override fun initData(savedInstanceState: Bundle?) {
        presenter = DepositPresenterImpl(this, this)
        // Defaults to 0 when the launching intent has no "intentType" extra.
        intentType = intent.getIntExtra("intentType", 0)
        // The adapter holds the same depositList instance, which setDepositList refills in place,
        // so the adapter never needs a new list.
        adapter = DepositAdapter(this, depositList)
        depositRecyclerView.layoutManager = LinearLayoutManager(this)
        depositRecyclerView.adapter = adapter
        // Puts a 15dp white divider between rows.
        depositRecyclerView.addItemDecoration(DividerItemDecoration(this, 1, DensityUtil.dp2px(this, 15f), R.color.white))
        adapter?.setOnItemClickListener(object : DepositAdapter.OnDepositItemClickListener {

            override fun onItemClick(data: RechargeDepositSelectResponse.ContentBean, groupPosition: Int, childPosition: Int) {
                // Recorded before the type dispatch so getDepositType reports the last tapped
                // type, then the list is redrawn.
                selectedType = data.type
                adapter?.notifyDataSetChanged()
                when (data.type) {
                    1 -> {
                        verifyStatus = data.veriftyStatus
                        // veriftyStatus 1 shows FaceAuthNoneDialog, 2 creates a
                        // FaceVerifyController, and any other value does nothing.
                        when (verifyStatus) {
                            1 -> {
                                val faceAuthDialog = FaceAuthNoneDialog()
                                faceAuthDialog.show(supportFragmentManager, "FaceAuthNoneDialog")

                            }
                            2 -> {
                                FaceVerifyController(this@DepositSelectActivity)
                            }
                        }
                    }
                    2 -> {
                        url = data.url
                        title = data.title
                        // Opens the card business page, then finishes so the user does not come
                        // back to this list.
                        IntentUtil.openWebPage(this@DepositSelectActivity, getString(R.string.card_business_title), InvoiceNoticeUrls.getCardBusinessUrl())
                        finish()
                    }
                    3 -> {
                        depositAmount = data.depositAmout
                        try {
                            // A zero amount closes the screen without offering payment. For
                            // example depositAmout 0.0 finishes, while 99.0 goes on to the pay
                            // type dialog.
                            if (depositAmount == 0.0) {
                                this@DepositSelectActivity.finish()

                                return
                            }

                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                        val selectPayTypeDialog = SelectPayTypeDialog()
                        selectPayTypeDialog.show(supportFragmentManager, "SelectPayTypeDialog")
                        // The listener is set after show(), and it only takes effect when the user
                        // picks a type.
                        selectPayTypeDialog.listener = (object : SelectPayTypeDialog.PayTypeListener {
                            override fun onPayTypeSelected(payType: Int) {
                                // The chosen type is stored before payDeposit so that the
                                // presenter's later getPayType call returns it.
                                this@DepositSelectActivity.payType = payType
                                presenter?.payDeposit()
                            }
                        })
                    }
                    4 -> {
                        // Type 4 does nothing locally and leaves the free deposit flow to the
                        // presenter.
                        presenter?.startFreeDeposit()
                    }
                }
            }
        })

    }

    // Fills the cash_pledge_details format with the session's deposit title.
    override fun getRightButtonText(): String = String.format(getString(R.string.cash_pledge_details), UserSession.depositTitle)

    override fun setRightButtonClickListener(view: View?) {
        super.setRightButtonClickListener(view)
        IntentUtil.openDepositPage(this)
    }

    override fun isAdoptSelect() = true

    override fun onRefresh() {

    }

    override fun onResume() {
        super.onResume()
        // All three loads are issued on every resume. Each is skipped if the presenter is still
        // null.
        presenter?.loadDepositList()
        presenter?.loadVerifyStatus()
        presenter?.loadPayInfo()
    }

    override fun onError(msg: String?) {}

    // -1 means no option has been tapped yet.
    private var selectedType: Int = -1
    private val depositList = ArrayList<RechargeDepositSelectResponse.FirstBean>()
    override fun setDepositList(mData: ArrayList<RechargeDepositSelectResponse.FirstBean>) {
        // The list is cleared before adding, so a call with an empty list empties the screen.
        depositList.clear()
        depositList.addAll(mData)
        adapter?.notifyDataSetChanged()

    }

    // @JvmField exposes payType as a plain public field to Java callers. It starts at 1 until a
    // pay type is chosen.
    @JvmField
    var payType = 1 // 支付方式

    override fun getPayType(): Int {
        return payType
    }

    override fun getDepositAmount(): Double {
        return depositAmount
    }

    private var presenter: DepositContract.DepositPresenter? = null

    override fun startWechatPay(appId: String, partnerId: String, prepayId: String, packageValue: String,
                                nonceStr: String, timeStamp: String, sign: String) {
        // Passes the seven signed order fields to WechatPayUtil unchanged.
        WechatPayUtil.pay(this, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign)
    }

    override fun startAlipay(orderInfo: String) {
        // A new AlipayHelper is created for each payment.
        AlipayHelper(this).pay(this, orderInfo)
    }

    override fun startWechatPayService(params: GetWechatPayServiceParams.DataBean) {
        PayServiceUtil.startPay(params.appId, this, params.businessType, params.query, params.extInfo)
    }

    override fun onPayResult(resultCode: Int, result: String) {

    }

    fun setPresenter(presenter: DepositContract.DepositPresenter?) {

    }

    // The wallet deposit presenter that the pay-type listener of app.callbacks.CallbackRouter pays
    // through; it reads the pay type and the amount back from this screen.
    val depositPresenter: WalletDepositPresenter by lazy {
        // lazy builds the presenter once, on first access. It wires this activity as its view and
        // wraps this activity in a DepositCallback.
        WalletDepositPresenter(this).apply {
            view = this@DepositSelectActivity
            depositCallback = DepositCallback(this@DepositSelectActivity)
        }
    }

    override fun setPresenter(presenter: Any?) {
    }

    // Returns the selected pay type, the same value as getPayType.
    override fun getDepositId(): Int = payType

    override fun getAmount(): Double = depositAmount

    // Returns -1 until an option has been tapped.
    override fun getDepositType(): Int = selectedType

    override fun showWechatOrderInfo(orderInfo: String) {
        startAlipay(orderInfo)
    }

    override fun showDepositOptions(options: ArrayList<RechargeDepositSelectResponse.FirstBean>?) {
        // A null list is turned into an empty one, which clears the displayed options.
        setDepositList(options ?: ArrayList())
    }

    // Both WalletDepositView pay callbacks below hand off to the same start methods that the
    // DepositContract flow uses.
    override fun showWechatPayParams(rentOrder: GetWechatPayServiceParams.DataBean) {
        startWechatPayService(rentOrder)
    }

    override fun invokeWechatPay(appId: String, partnerId: String, prepayId: String, packageValue: String,
                                 nonceStr: String, timestamp: String, sign: String) {
        startWechatPay(appId, partnerId, prepayId, packageValue, nonceStr, timestamp, sign)
    }
}
