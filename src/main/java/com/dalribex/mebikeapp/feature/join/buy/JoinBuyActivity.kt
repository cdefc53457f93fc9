/*
 * Takes payment for a join purchase and then offers either agreement signing or the income screen.
 * start packs the amount, contract name, ID card, mobile and order number into extras. initData
 * shows them, locks the name and ID fields that arrived non-empty, and preselects WeChat Pay.
 * Confirm runs validateInput and then presenter.pay(). The presenter reads the form through
 * joinBuyView and answers through it: showOrder launches the WeChat or Alipay SDK, and showData
 * opens the success dialog with a signing URL. presenter.onResume is forwarded on each resume.
 */
package com.dalribex.mebikeapp.feature.join.buy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.mmuu.travel.client.R
import alipay.AlipayHelper
import com.dalribex.mebikeapp.callback.DialogCallback
import com.dalribex.mebikeapp.callback.PayView
import app.join.buy.JoinBuyPresenter
import app.join.buy.JoinBuyView
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.TipsDialog
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import com.dalribex.mebikeapp.util.ActivityStack
import com.dalribex.mebikeapp.util.IntentUtil
import com.dalribex.mebikeapp.util.ToastUtil
import com.dalribex.mebikeapp.util.WechatPayUtil
import kotlinx.android.synthetic.main.activity_join_pay_new.*

class JoinBuyActivity : BaseActivity(), PayView {

    companion object {

        private const val PARAM_JOIN_MONEY = "joinMoney"
        private const val PARAM_PHONE_NUMBER = "contractMobile"
        private const val PARAM_CONTRACT_REAL_NAME = "contractRealName"
        private const val PARAM_ID_CARD = "contractIdCard"
        private const val PARAM_ORDER_NO = "orderNo"

        /**
         * Null arguments are stored as null extras and become empty strings in initData.
         */
        @JvmStatic
        fun start(activity: Activity, realName: String?, idCard: String?, joinMoney: String?, mobile: String?, orderNo: String?) {
            activity.startActivity(Intent(activity, JoinBuyActivity::class.java).apply {
                putExtra(PARAM_JOIN_MONEY, joinMoney)
                putExtra(PARAM_PHONE_NUMBER, mobile)
                putExtra(PARAM_CONTRACT_REAL_NAME, realName)
                putExtra(PARAM_ID_CARD, idCard)
                putExtra(PARAM_ORDER_NO, orderNo)
            })
        }
    }

    private var joinMoney = ""
    private var contractMobile = ""
    private var orderNo = ""
    private var contractRealName = ""
    private var contractIdCard = ""
    private var payUrl = ""
    // Defaults to 1 (WeChat Pay), matching the selectPayChannel(1) call in initData; 2 means
    // Alipay.
    private var payChannel = 1

    /**
     * The presenter's view. A separate object, because JoinBuyView.getTitle() clashes with the
     * final Activity.getTitle().
     */
    private val joinBuyView = object : JoinBuyView {
        // Every getter reads the live field text or state at call time, so the presenter sees any
        // edits the user made after the screen opened.
        override val name: String
            get() = getRealName()

        override fun showData(data: String) = showSuccessDialog(data)

        override fun getPayAmount(): String = joinMoney

        // The presenter's title slot carries the phone number typed by the user, and getCode
        // carries the ID card number.
        override fun getTitle(): String = getPhone()

        override fun getCode(): String = getIdCard()

        override fun getType(): Int = getPayChannel()

        override fun showOrder(orderDataBean: PayByOtherResponse.DataBean) = onPayInfoReceived(orderDataBean)

        override fun setPresenter(presenter: Any) {}
    }

    // Built lazily on first access by onResume or a pay click, by which time the view object above
    // already exists.
    private val presenter: JoinBuyPresenter by lazy { JoinBuyPresenter(this, joinBuyView) }

    override fun isAdoptSelect(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_join_pay_new
    }

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        intent?.run {
            joinMoney = getStringExtra(PARAM_JOIN_MONEY) ?: ""
            contractRealName = getStringExtra(PARAM_CONTRACT_REAL_NAME) ?: ""
            contractMobile = getStringExtra(PARAM_PHONE_NUMBER) ?: ""
            contractIdCard = getStringExtra(PARAM_ID_CARD) ?: ""
            orderNo = getStringExtra(PARAM_ORDER_NO) ?: ""
        }

        // For example, a joinMoney extra of "1000" shows as ￥1000. No formatting is applied, and a
        // missing extra leaves only the sign.
        topMoneyTv.text = "￥$joinMoney"
        phoneNumberEt.setText(contractMobile)
        realNameEt.setText(contractRealName)
        idCardEt.setText(contractIdCard)

        // A name or ID card supplied by the caller cannot be edited, while the phone field always
        // stays editable.
        if (!TextUtils.isEmpty(contractRealName)){
            realNameEt.isEnabled = false
        }

        if (!TextUtils.isEmpty(contractIdCard)){
            idCardEt.isEnabled = false
        }

        selectPayChannel(1)
        debounceClick(1, wechatPayLayout)
        debounceClick(1, aliPayLayout)
        debounceClick(1, confirmPayTv)
        debounceClick(1, topBackgroundIv)
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when(view){
            wechatPayLayout->{
                selectPayChannel(1)
            }
            aliPayLayout->{
                selectPayChannel(2)
            }
            confirmPayTv->{
                // True means a required field is empty and a hint was shown. Fields are checked in
                // the order name, ID card, phone, and only the first gap is reported.
                if (validateInput()) return
                presenter.pay()
            }
            // Tapping the top image closes the screen without paying.
            topBackgroundIv->finish()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }



    private fun validateInput(): Boolean {
        if (realNameEt.text.toString().isEmpty()) {
            ToastUtil.show(this, "请输入您的姓名")
            return true
        }
        if (idCardEt.text.toString().isEmpty()) {
            ToastUtil.show(this, "请输入您的身份证号")
            return true
        }
        if (phoneNumberEt.text.toString().isEmpty()) {
            ToastUtil.show(this, "请输入您的手机号")
            return true
        }
        return false
    }

    /** 1 selects WeChat Pay, any other value selects Alipay. */
    private fun selectPayChannel(channel: Int) {
        if (channel == 1) {
            wechatSelectImageView.setImageResource(R.mipmap.selected_icon)
            aliSelectImageView.setImageResource(R.mipmap.unselected_icon)
        } else {
            aliSelectImageView.setImageResource(R.mipmap.selected_icon)
            wechatSelectImageView.setImageResource(R.mipmap.unselected_icon)
        }
        // Only the check marks and this field change, and nothing is sent until confirm is tapped.
        payChannel = channel
    }

    fun onPayInfoReceived(dataBean: PayByOtherResponse.DataBean) {
        // The SDK is chosen by the channel id in the server's order data, not by the local
        // payChannel. Any id other than 1 or 2 starts no payment.
        if (dataBean.payChannelId == 1) {
            WechatPayUtil.pay(
                this, dataBean.appid, dataBean.partnerid,
                dataBean.prepayid, dataBean.wxpackage, dataBean.noncestr,
                dataBean.timestamp, dataBean.sign
            )
        } else if (dataBean.payChannelId == 2) {
            AlipayHelper(this).pay(this, dataBean.orderInfo)
        }
    }

    fun onPayCancel() {

    }

    fun showMessage(message: String?) {
        ToastUtil.show(this,message)
    }

    fun getPayChannel(): Int {
        return payChannel
    }

    fun getOrderNo(): String {
        return orderNo
    }

    fun getRealName(): String {
        return realNameEt.text.toString()
    }

    fun getIdCard(): String {
        return idCardEt.text.toString()
    }

    fun getPhone(): String {
        return phoneNumberEt.text.toString()
    }

    fun showSuccessDialog(url:String) {
        // The URL is kept in payUrl so that the sign button's callback can open it later.
        payUrl = url
        TipsDialog.show(
            supportFragmentManager, "",
            "支付成功,请签署相关协议",
            2, R.drawable.icon_tips_succeed, "查看收益",
            "立即签署", false
        ).also {
            it.setCallback(object : DialogCallback() {
                override fun onSignClick() {
                    super.onSignClick()
                    // Both buttons close any open CommonWebViewActivity and this screen before
                    // starting the next one, so neither remains below the new screen.
                    ActivityStack.getInstance().finishActivity(CommonWebViewActivity::class.java)
                    finish()
                    IntentUtil.toSignPage(this@JoinBuyActivity, payUrl)
                }

                override fun onIncomeClick() {
                    super.onIncomeClick()
                    ActivityStack.getInstance().finishActivity(CommonWebViewActivity::class.java)
                    finish()
                    JoinIncomeActivity.start(this@JoinBuyActivity)
                }
            })
        }
    }
}
