package com.dalribex.mebikeapp.feature.usercenter.wallet.deposit

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import alipay.AlipayHelper
import app.face.FaceVerifyController
import app.net.ApiRequest
import app.util.CommonUtils
import app.wallet.DepositCallback
import app.wallet.DepositOptionsCallback
import app.wallet.PayOrderCallback
import app.wallet.WalletDepositPresenter
import app.wallet.WalletDepositView
import app.wallet.WechatParamsCallback
import com.dalribex.mebikeapp.base.ApiRequester
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.config.web.InvoiceNoticeUrls
import com.dalribex.mebikeapp.data.UserSession
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeDepositSelectResponse
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import com.dalribex.mebikeapp.util.IntentUtil
import com.dalribex.mebikeapp.util.PayServiceUtil
import com.dalribex.mebikeapp.util.decoration.DividerItemDecoration
import com.mmuu.travel.client.R
import com.velnono.base.util.DensityUtil
import wechatpay.WechatPayHelper

/**
 * Deposit choices (extra "intentType"). Option types: 1 face verification, 2 card business web
 * page, 3 pay a deposit (pay type chosen in SelectPayTypeDialog), 4 WeChat pay-score free deposit.
 * The list is reloaded on every resume, so returning from verification or payment shows the
 * current state.
 */
class DepositSelectActivity : BaseActivity(), WalletDepositView, SelectPayTypeDialog.PayTypeListener {

    /** Amount of the last tapped type 3 option; sent with the pay request. */
    private var depositAmount = 0.00
    private var intentType = 0

    /** Type of the last tapped option, -1 before any tap. */
    private var selectedType: Int = -1

    /** 1 WeChat, 2 Alipay; set from the pay type dialog. */
    var payType = 1

    private var depositPresenter: WalletDepositPresenter? = null
    private var adapter: DepositSelectTitleAdapter? = null
    private val depositList = ArrayList<RechargeDepositSelectResponse.FirstBean>()

    override fun getLayoutResId() = R.layout.activity_recharge_deposit_select

    override fun isAdoptSelect() = true

    override fun getRightButtonText(): String =
        String.format(getString(R.string.cash_pledge_details), UserSession.depositTitle)

    override fun setRightButtonClickListener(v: View?) {
        super.setRightButtonClickListener(v)
        IntentUtil.openDepositPage(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        intentType = intent.getIntExtra("intentType", 0)
        val p = WalletDepositPresenter(this)
        p.view = this
        p.depositCallback = DepositCallback(this)
        depositPresenter = p
        presenter = p
        // setDepositList-style refills keep this list object, so the adapter built here stays valid.
        val recyclerView = findViewById<RecyclerView>(R.id.depositRecyclerView)
        val titleAdapter = DepositSelectTitleAdapter(this, depositList)
        titleAdapter.contentListener = DepositSelectTitleAdapter.OnContentSelectedListener { onOptionSelected(it) }
        adapter = titleAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = titleAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(this, 1, DensityUtil.dp2px(this, 15f).toInt(), R.color.white)
        )
    }

    override fun setPresenter(presenter: Any) {
        if (presenter is WalletDepositPresenter) {
            depositPresenter = presenter
        }
    }

    private fun onOptionSelected(data: RechargeDepositSelectResponse.ContentBean) {
        selectedType = data.type
        adapter?.notifyDataSetChanged()
        when (data.type) {
            1 -> {
                // 1: not yet certified, 2: face check still needed; others need nothing.
                when (data.veriftyStatus) {
                    1 -> IntentUtil.openPage(this, 5, "")
                    2 -> FaceVerifyController(this)
                }
            }
            2 -> {
                // Always the card business page, whatever url the option carries; then this screen
                // closes.
                IntentUtil.openWebPage(this, getString(R.string.card_business_title), InvoiceNoticeUrls.getCardBusinessUrl())
                finish()
            }
            3 -> {
                depositAmount = data.depositAmout
                // A zero amount closes the screen without asking for a pay type.
                if (depositAmount == 0.0) {
                    finish()
                    return
                }
                val dialog = SelectPayTypeDialog()
                dialog.listener = this
                dialog.show(supportFragmentManager, "SelectPayTypeDialog")
            }
            4 -> {
                val p = depositPresenter ?: return
                ApiRequester(this).fetchServiceParams(0, WechatParamsCallback(p))
            }
        }
    }

    /** From SelectPayTypeDialog: pays the chosen deposit with the picked pay method. */
    override fun onPayTypeSelected(payType: Int) {
        this.payType = payType
        val p = depositPresenter ?: return
        p.addDisposable(
            p.depositCallback?.requestPay(
                0, payType, 2, 0, null, 0, 0L, null, null,
                getDepositAmount().toString(), null, -1, PayOrderCallback(p)
            )
        )
    }

    override fun onResume() {
        super.onResume()
        loadDepositOptions()
    }

    /**
     * Loads the deposit option groups.
     * NOTE: the endpoint name is not in the sources that were available; verify it.
     */
    private fun loadDepositOptions() {
        val p = depositPresenter ?: return
        val params = HashMap<String, Any?>()
        params["intentType"] = intentType
        p.addDisposable(
            ApiRequest.postWithDialog(this, "/bike/get/deposit/select/list", params, false, object : CommonUtils() {
                override fun onResult(result: Any?) {
                    val response = result as RechargeDepositSelectResponse? ?: return
                    DepositOptionsCallback(p).onResult(response.data ?: ArrayList<RechargeDepositSelectResponse.FirstBean>())
                }
            }, RechargeDepositSelectResponse::class.java)
        )
    }

    override fun showDepositOptions(options: ArrayList<RechargeDepositSelectResponse.FirstBean>?) {
        depositList.clear()
        if (options != null) {
            depositList.addAll(options)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun getDepositType(): Int = selectedType

    override fun getDepositAmount(): Double = depositAmount

    override fun showWechatOrderInfo(orderInfo: String) {
        AlipayHelper(this).pay(this, orderInfo)
    }

    override fun invokeWechatPay(
        appId: String, partnerId: String, prepayId: String, packageValue: String,
        nonceStr: String, timestamp: String, sign: String
    ) {
        WechatPayHelper.pay(this, appId, partnerId, prepayId, packageValue, nonceStr, timestamp, sign)
    }

    override fun showWechatPayParams(rentOrder: GetWechatPayServiceParams.DataBean) {
        PayServiceUtil.startPay(rentOrder.appId, this, rentOrder.businessType, rentOrder.query, rentOrder.extInfo)
    }
}
