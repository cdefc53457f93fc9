/*
 * Shows the wallet's amount, deposit and WeChat pay-score rows, and sends each row's tap either to
 * another screen or to a presenter. The presenter is built in onInitView with this activity as
 * both context and view. It pushes data back through the WalletContract.WalletView setters, such
 * as setAmount, setPritaRixInfo, setCashDepositVisible and setWechatButton, and can start the
 * pay-score flow through startWechatPayService. Every onResume asks it to refresh, so values
 * changed in screens opened from here are read again on return.
 */
package com.dalribex.mebike.feature.usercenter.wallet.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebike.callback.DialogCallback
import com.dalribex.mebike.callback.PayCallback
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.base.BasePresenter
import com.dalribex.mebike.data.UserSession
import com.dalribex.mebike.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebike.dialog.CommonDialog
import com.dalribex.mebike.dialog.DialogHelper
import com.dalribex.mebike.feature.usercenter.invoice.SelectInvoiceTypeActivity
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.PayServiceUtil
import com.dalribex.mebike.util.ResourceUtil
import kotlinx.android.synthetic.main.activity_wallet_530.*

class MyWalletActivity : BaseActivity(), PayCallback, WalletContract.WalletView {

    override fun bindPresenter(presenter: BasePresenter) {
        // The cast fails with ClassCastException if a presenter of any other contract is bound.
        setPresenter(presenter as WalletContract.WalletPresenter)
    }

    override fun getLayoutResId() = R.layout.activity_wallet_530

    // Stays null until onInitView runs, and every use goes through ?. so calls made before then do
    // nothing.
    private var presenter: WalletContract.WalletPresenter? = null

    override fun onInitView(savedInstanceState: Bundle?) {
        presenter = WalletPresenterImpl(this, this)
        // This starting title can later be replaced by setPritaRixTitle.
        pritaRixButton.setMenuTitle(UserSession.depositTitle)
        // Each view registered here has a matching branch in setViewClick.
        clickWithDelay(myCardButton, 1)
        clickWithDelay(cashBonusButton, 1)
        clickWithDelay(pritaRixButton, 1)
        clickWithDelay(cashDepositButton, 1)
        clickWithDelay(walletDetailsButton, 1)
        clickWithDelay(rechargeButton, 1)
        clickWithDelay(mibiTitle, 1)
        clickWithDelay(invoiceButton, 1)
        clickWithDelay(wechatButton, 1)
    }

    override fun isToolbarEnabled() = true

    override fun onRefresh() {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, including returns from the pages opened in
        // setViewClick.
        presenter?.refresh()
    }

    override fun onError(msg: String?) {
    }

    /**
     * 点击事件
     */
    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            myCardButton -> {
                //我的卡包
                IntentUtil.openMyCard(this)
            }
            cashBonusButton -> {
                //现金奖励
                presenter?.onCashBonusClick()
            }
            pritaRixButton -> {
                //现金押金
                presenter?.onPritaRixClick()
            }
            cashDepositButton -> {
                //现金押金
                presenter?.onCashDepositClick()
            }
            walletDetailsButton -> {
                //钱包明细
                IntentUtil.openWalletDetails(this)

            }
            mibiTitle -> {
                //米币
                presenter?.onMibiClick()
            }
            rechargeButton -> {
                //去充值
                IntentUtil.openRecharge(this)
            }
            invoiceButton -> {
                //发票
                startActivity(Intent(this, SelectInvoiceTypeActivity::class.java))
            }
            wechatButton -> {
                //微信支付分服务
                if (presenter?.getWechatStatus() == 1) {
                    // The dialog text asks whether to close the WeChat pay-score service, and
                    // onWechatClick only runs from onConfirm.
                    DialogHelper.show(supportFragmentManager, "关闭微信支付分服务").callback = object : DialogCallback() {
                        override fun onConfirm() {
                            super.onConfirm()
                            presenter?.onWechatClick()
                        }
                    }
                } else presenter?.onWechatClick()

            }
        }
    }

    override fun setAmount(amount: String) {
        amountTextView.text = amount
    }

    override fun setPritaRixInfo(amount: String?) {
        pritaRixButton.setMenuInfo(amount)
    }

    fun setPresenter(presenter: WalletContract.WalletPresenter?) {
        setPageCallback(presenter)
    }

    // Takes one of the View visibility constants, such as View.VISIBLE or View.GONE, unchanged.
    override fun setCashDepositVisible(visibility: Int) {
        cashDepositButton.visibility = visibility
    }

    override fun showFaceDepositDialog(message: String?) {
        // The face and free deposit dialogs differ only in their icon; both have a single "好的"
        // (OK) button and no action.
        CommonDialog.show(this, supportFragmentManager, "", message, "好的", "",
            R.mipmap.icon_free_deposite_face, null)
    }

    override fun showFreeDepositDialog(message: String?) {
        CommonDialog.show(this, supportFragmentManager, "", message, "好的", "",
            R.mipmap.icon_free_deposite, null)
    }

    override fun startWechatPayService(params: GetWechatPayServiceParams.DataBean) {
        PayServiceUtil.startPay(params.appId, this, params.businessType, params.query, params.extInfo)
    }

    /**
     * 显示微信支付
     */
    override fun setWechatButton(isVisible: Boolean, status: Boolean,
        rightTitle: String?, title: String?) {
        // When the row is hidden, its text and colour keep their earlier values.
        wechatButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            // title fills the info text and rightTitle fills the menu title.
            wechatButton.setMenuInfo(title)
            wechatButton.setMenuTitle(rightTitle)
            // The info text is green when status is true and uses the third text colour otherwise.
            wechatButton.setMenuInfoColor(ResourceUtil.getColor(if (status) R.color.color_26C319 else R.color.text_third_color))
        }
    }

    override fun setPritaRixTitle(title: String?) {
        pritaRixButton.setMenuTitle(title)
    }
}
