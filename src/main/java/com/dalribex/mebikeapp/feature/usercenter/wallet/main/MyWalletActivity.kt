/*
 * MyWalletActivity shows the wallet screen and turns each tap into a navigation step or a dialog,
 * using the state held by a WalletPresenter. initData logs an analytics event, binds the layout,
 * builds the presenter with its pledge fields reset and a WalletRequester attached, and registers
 * the tappable views. onResume posts the wallet query, with a WalletCallback wrapping a
 * WalletDataHandler built on the presenter. The presenter keeps this activity as mvpView, and the
 * WalletView overrides below update the bound views. mBinding is lateinit, so setViewClick and
 * every setter depend on initData having run first.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.invoice.ui.home.InvoiceHomeActivity
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams
import com.dalribex.mebikeapp.data.response.center.wollet.WolletInfoResponse
import com.dalribex.mebikeapp.databinding.ActivityWallet530Binding
import com.dalribex.mebikeapp.dialog.CloseWechatDialog
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.WithdrawDepositActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin.CobinDetailActivity
import com.velnono.common.CommonApplication
import com.velnono.common.project.data.dateenum.WechatPayServiceEnum
import com.mmuu.travel.client.R
import com.umeng.analytics.MobclickAgent
import screen.ScreenUtils
import listener.DialogActionListener
import app.net.ApiRequest
import share.ShareListener
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import wallet.WalletCallback
import wallet.WalletDataHandler
import wallet.WalletPresenter
import wallet.WalletRequester
import wallet.WalletView
import wallet.WechatPayCallback
import java.util.LinkedHashMap

class MyWalletActivity : BaseActivity(), WalletView, ShareListener {

    /**
     * The presenter is created once in initData, and every use below checks it for null first.
     */
    var presenter: WalletPresenter? = null

    lateinit var mBinding: ActivityWallet530Binding

    override fun initData(savedInstanceState: Bundle?) {
        // A userId of 0 is left out, so in that case the event is sent with an empty map.
        val map = LinkedHashMap<String, Any>()
        val userId = AppUtils.userId
        if (userId != 0) {
            map["userId"] = userId
        }
        MobclickAgent.onEventObject(CommonApplication.getInstance(), "showMyWalletVC", map)

        // bind needs R.id.parentView to already be in the view tree, so this must run after the
        // content view from getLayoutResId is set.
        mBinding = ActivityWallet530Binding.bind(findViewById(R.id.parentView))
        // These defaults hold until data arrives. For example, a pledge tap before any response
        // passes pledgeAmount 0.0 to openPledge as the text "0.0".
        val newPresenter = WalletPresenter(this)
        newPresenter.mvpView = this
        newPresenter.pledgeAmount = 0.0
        newPresenter.faceFreeTips = ""
        newPresenter.infoText = ""
        newPresenter.pledgeCode = ""
        newPresenter.requester = WalletRequester(this)
        presenter = newPresenter

        // This title stays until setPritaRixTitle replaces it with server data.
        mBinding.pritaRixButton.setMenuTitle(ScreenUtils.pritaRixTitle)

        // All nine views are registered with the same argument, and setViewClick tells them apart
        // by reference.
        debounceClick(1, mBinding.myCardButton)
        debounceClick(1, mBinding.cashBonusButton)
        debounceClick(1, mBinding.pritaRixButton)
        debounceClick(1, mBinding.cashDepositButton)
        debounceClick(1, mBinding.walletDetailsButton)
        debounceClick(1, mBinding.rechargeButton)
        debounceClick(1, mBinding.mibiTitle)
        debounceClick(1, mBinding.invoiceButton)
        debounceClick(1, mBinding.wechatButton)
    }

    override fun onResume() {
        super.onResume()
        // The wallet query is posted again on every resume, so the figures are re-fetched each
        // time the screen comes back to the front.
        val presenter = this.presenter
        if (presenter != null) {
            val requester = presenter.requester
            val subscription = if (requester != null) {
                val handler = WalletDataHandler(presenter)
                ApiRequest.postRequest(
                    requester.context,
                    "/bike/search/my/wallet",
                    null,
                    true,
                    WalletCallback(handler, requester),
                    WolletInfoResponse::class.java
                )
            } else {
                // When there is no requester, the subscription is null and is still handed to
                // addSubscription.
                null
            }
            presenter.addSubscription(subscription)
        }
        val current = this.presenter
        // needRefresh works as a one-shot flag. It is cleared before getUserServiceState runs, so
        // the service-state request is made once per raise of the flag, not on every resume.
        if (current != null && current.needRefresh) {
            current.needRefresh = false
            current.requester?.getUserServiceState(false, null)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_wallet_530
    }

    override fun onDataEmpty() {

    }

    override fun setViewClick(v: View?) {
        // Views are matched by reference. A null or unregistered view matches no branch, and
        // nothing happens.
        if (v == mBinding.myCardButton) {
            ActivityNavigator.openCard(0, this)
        } else if (v == mBinding.cashBonusButton) {
            val presenter = this.presenter
            if (presenter != null) {
                val amount = presenter.bonusAmount
                val pritaRixStatus = presenter.pritaRixStatus
                val withdrawApplicationId = presenter.withdrawApplicationId.toString()
                val refundGuaranteeStatus = presenter.refundGuaranteeStatus
                val conversionFlag = presenter.conversionFlag
                val conversionRatio = presenter.conversionRatio
                // The intent is built from presenter.activity, and prepareIntent runs on it before
                // startActivity, the same order the details branch uses.
                val context: Context = presenter.activity
                val intent = Intent(context, WithdrawDepositActivity::class.java)
                intent.putExtra("intentStatus", 2)
                intent.putExtra("amount", amount)
                intent.putExtra("conversionFlag", conversionFlag)
                intent.putExtra("conversionRatio", conversionRatio)
                // A negative pritaRixStatus omits both status extras, so refundGuaranteeStatus
                // is only sent together with pritaRixStatus.
                if (pritaRixStatus >= 0) {
                    intent.putExtra("pritaRixStatus", pritaRixStatus)
                }
                if (pritaRixStatus >= 0) {
                    intent.putExtra("refundGuaranteeStatus", refundGuaranteeStatus)
                }
                if (!TextUtils.isEmpty(withdrawApplicationId)) {
                    intent.putExtra("withdrawApplicationId", withdrawApplicationId)
                }
                ActivityNavigator.prepareIntent(context, intent)
                context.startActivity(intent)
            }
        } else if (v == mBinding.pritaRixButton) {
            val presenter = this.presenter
            if (presenter != null) {
                // Only pledgeStatus 1 and 2 act; any other value ignores the tap. For example,
                // with pledgeStatus 1, pritaRixFlag 0, wechatPayStatus 1, wechatSignStatus 0 and
                // faceFreeFlag 1, the first test fails and the face-free tips dialog opens.
                if (presenter.pledgeStatus == 1) {
                    // && binds tighter than ||, so this reads pritaRixFlag == 1 or
                    // (wechatPayStatus == 1 and wechatSignStatus == 1). Face-free users who match
                    // neither fall through to the face-free tips.
                    if (presenter.pritaRixFlag == 1 || presenter.wechatPayStatus == 1 && presenter.wechatSignStatus == 1) {
                        presenter.mvpView.showFaceFreeDepositTips(presenter.faceFreeTips)
                    } else if (presenter.faceFreeFlag == 1) {
                        presenter.mvpView.showFaceFreeTips(presenter.faceFreeTips)
                    } else {
                        // sdkVersion is a shared value written just before openPritaRix is called,
                        // so it is already set when that navigation starts.
                        CommonUtils.sdkVersion = 2
                        ActivityNavigator.openPritaRix(presenter.activity)
                    }
                } else if (presenter.pledgeStatus == 2) {
                    if (presenter.pritaRixFlag == 1 || presenter.faceFreeFlag == 1 || presenter.wechatPayStatus == 1 && presenter.wechatSignStatus == 1) {
                        ActivityNavigator.openPledge(
                            presenter.activity, 2, presenter.pledgeAmount.toString(), presenter.pledgeCode
                        )
                    } else {
                        ActivityNavigator.openPledge(presenter.activity, 1, presenter.pledgeAmount.toString(), presenter.pledgeCode)
                    }
                }
            }
        } else if (v == mBinding.cashDepositButton) {
            val presenter = this.presenter
            if (presenter != null) {
                // pritaRixStatus is passed here without the non-negative check that the cash bonus
                // branch applies.
                ActivityNavigator.openCashDeposit(
                    presenter.activity,
                    presenter.depositType,
                    presenter.pritaRixStatus,
                    presenter.withdrawApplicationId.toString(),
                    presenter.refundGuaranteeStatus,
                    presenter.guaranteeAmount
                )
            }
        } else if (v == mBinding.walletDetailsButton) {
            val intent = Intent()
            intent.setClass(this, CobinDetailActivity::class.java)
            ActivityNavigator.prepareIntent(this, intent)
            startActivity(intent)
        } else if (v == mBinding.mibiTitle) {
            val presenter = this.presenter
            if (presenter != null) {
                val context = presenter.activity
                ActivityNavigator.openWebPage(
                    context, context.resources.getString(R.string.text_mibi_details), presenter.mibiDetailsUrl
                )
            }
        } else if (v == mBinding.rechargeButton) {
            ActivityNavigator.openRecharge(this)
        } else if (v == mBinding.invoiceButton) {
            val intent = Intent(this, InvoiceHomeActivity::class.java)
            // No launch options are passed, so this behaves like a plain startActivity.
            ContextCompat.startActivity(this, intent, null)
        } else if (v == mBinding.wechatButton) {
            val presenter = this.presenter
            // With wechatPayStatus 1, the service-params request is made only after the user
            // confirms in CloseWechatDialog. With any other status and a presenter, the same
            // request goes out at once. Both use WALLET_PAGE_TYPE.
            if (presenter != null && presenter.wechatPayStatus == 1) {
                val manager = supportFragmentManager
                val dialog = CloseWechatDialog()
                val bundle = Bundle()
                bundle.putString("buttonInfo", "关闭微信支付分服务")
                dialog.setArguments(bundle)
                dialog.show(manager, "CloseWechatDialog")
                // The listener is assigned after show(), which only schedules the fragment
                // transaction, so it is in place before any tap can reach it.
                dialog.clickListener = object : DialogActionListener() {
                    override fun onConfirm() {
                        // The presenter is read again when the user confirms, not captured when
                        // the dialog opens.
                        val current = this@MyWalletActivity.presenter
                        if (current != null) {
                            current.requester?.requestWechatPayServiceParams(
                                WechatPayServiceEnum.WALLET_PAGE_TYPE.type,
                                WechatPayCallback(current)
                            )
                        }
                    }
                }
            } else if (presenter != null) {
                presenter.requester?.requestWechatPayServiceParams(
                    WechatPayServiceEnum.WALLET_PAGE_TYPE.type,
                    WechatPayCallback(presenter)
                )
            }
        }
    }

    override fun setAmount(amount: String) {
        mBinding.amountTextView.text = amount
    }

    override fun setInvoiceVisible(visible: Boolean) {
        mBinding.invoiceButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPritaRixTitle(title: String?) {
        mBinding.pritaRixButton.setMenuTitle(title)
    }

    override fun setPritaRixInfo(info: String?) {
        mBinding.pritaRixButton.setMenuInfo(info)
    }

    /**
     * The value goes straight to visibility, so callers must pass a View constant such as
     * View.GONE.
     */
    override fun setCashDepositVisibility(status: Int) {
        mBinding.cashDepositButton.visibility = status
    }

    /**
     * Always returns true for this screen.
     */
    override fun isAdoptSelect(): Boolean {
        return true
    }

    /**
     * Both tips dialogs show faceFreeTips with an empty title and second label, and differ only in
     * their icon.
     */
    override fun showFaceFreeTips(faceFreeTips: String?) {
        CommonTipsDialog.showTips(
            this@MyWalletActivity,
            supportFragmentManager,
            "",
            faceFreeTips,
            "好的",
            "",
            R.mipmap.icon_free_deposite_face,
            true,
            null
        )
    }

    override fun showFaceFreeDepositTips(faceFreeTips: String?) {
        CommonTipsDialog.showTips(
            this@MyWalletActivity,
            supportFragmentManager,
            "",
            faceFreeTips,
            "好的",
            "",
            R.mipmap.icon_free_deposite,
            true,
            null
        )
    }

    /**
     * The server's appId, businessType, query and extInfo are handed to launchWechatPay unchanged.
     */
    override fun openWechatPay(params: GetWechatPayServiceParams.DataBean) {
        AppUtils.launchWechatPay(
            params.appId,
            this@MyWalletActivity,
            params.businessType,
            params.query,
            params.extInfo
        )
    }

    override fun onMessageEmpty(message: String?) {

    }

    override fun setWechatInfo(
        wechatVisible: Boolean,
        wechatStatus: Boolean,
        wechatContent: String?,
        wechatInfoText: String?
    ) {
        // When the button is hidden, its title, info and color are left as they were. The info
        // text is green when wechatStatus is true, otherwise it uses the third text color.
        mBinding.wechatButton.visibility = if (wechatVisible) View.VISIBLE else View.GONE
        if (wechatVisible) {
            mBinding.wechatButton.setMenuInfo(wechatInfoText)
            mBinding.wechatButton.setMenuTitle(wechatContent)
            mBinding.wechatButton.setMenuInfoColor(ResourceUtils.getColor(if (wechatStatus) R.color.color_26C319 else R.color.text_third_color))
        }
    }
}
