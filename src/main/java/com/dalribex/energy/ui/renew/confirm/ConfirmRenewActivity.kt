/*
 * Shows the confirmation screen for renewing an order and hands payment to WeChat Pay or Alipay.
 * initView reads the order number and intentType from the launch extras into the view model, sizes
 * the header background and wires the back, agree and pay clicks. initObserve then reacts to the
 * view model's LiveData: calculation results fill the price and duration fields, insurance data
 * refreshes the insurance section, agreeChecked adds the auto-renew section and rebuilds the
 * agreement text, renewSubmit picks a pay type, and payParams starts the matching payment helper.
 * The observers branch on viewModel.intentType, so they depend on initView having copied it from
 * the intent.
 */
package com.dalribex.energy.ui.renew.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.dalribex.energy.R
import com.dalribex.energy.databinding.ActivityConfirmRenewBinding
import com.dalribex.energy.databinding.LayoutOrderRenewAutoBinding
import com.gyf.immersionbar.ImmersionBar
import com.velnono.base.R as BaseR
import com.velnono.base.util.ClickSpan
import com.velnono.base.util.DensityUtil
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.ui.dialog.SelectPaymentModeDialog
import com.velnono.common.utils.WebNavigator

import alipay.AlipayHelper
import app.util2.AppUtils
import callback.ActivityCallbacks
import counter.CounterBinder
import melsarex.ui.InsuranceSection
import melsarex.ui.ServiceRuleSection
import melsarex.ui.ServiceSwitchListener
import textspan.setClickableSpans
import app.view.postLayoutCheck
import wechatpay.WechatPayHelper

/**
 * Implements ActivityCallbacks, but both of its callbacks, onRetry and onReceiveMessage, are empty
 * here.
 */
class ConfirmRenewActivity :
    BaseViewBindingActivity<ConfirmRenewViewModel, ActivityConfirmRenewBinding>(),
    ActivityCallbacks {

    /**
     * Entry point for other screens: it packs orderNo and intentType into extras under the same
     * keys that initView reads back.
     */
    object Launcher {

        fun launch(intentType: Int, orderNo: String?, context: Context?) {
            // A null context launches nothing and gives no error.
            val ctx = context ?: return
            val bundle = Bundle().apply {
                putString("orderNo", orderNo)
                putInt("intentType", intentType)
            }
            val intent = Intent(ctx, ConfirmRenewActivity::class.java).apply {
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
                // not an Activity, such as an application or service context.
                if (ctx !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtras(bundle)
            }
            ContextCompat.startActivity(ctx, intent, null)
        }
    }

    companion object {
        /**
         * Used as the not-found threshold for resource ids, because getIdentifier returns 0 when
         * no resource matches.
         */
        const val DEFAULT_INT = 0
    }


    // 自动续费选项区域
    var autoRenewView: ServiceRuleSection? = null

    var initialized = false

    // 投保方案区域
    val insurancePage by lazy { InsuranceSection(binding.llContent) }

    override fun getLayoutId(): Int = R.layout.activity_confirm_renew

    /**
     * The header background height is the status bar height plus 100dp, so the image also fills
     * the area behind the status bar.
     */
    override fun initView(bundle: Bundle?) {
        binding.ivBg.apply {
            val lp = layoutParams
            val statusBarHeight = run {
                // This reads the platform's status_bar_height dimen from the system resources. If
                // the id is missing, it falls back to 24dp converted with the system display
                // metrics.
                val resourceId = Resources.getSystem()
                    .getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > DEFAULT_INT) {
                    Resources.getSystem().getDimensionPixelSize(resourceId)
                } else {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24.0F,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                }
            }

            // For example, at density 3.0 with the fallback in use, this gives 24×3 = 72 px of
            // status bar plus 100×3 = 300 px, so the height is 372 px.
            val otherHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100.0f,
                Resources.getSystem().displayMetrics
            ).toInt()

            lp.height = statusBarHeight + otherHeight
            // The layoutParams object is changed in place and then assigned back, which asks the
            // view to lay itself out again with the new height.
            layoutParams = lp
        }

        binding.topBarLayout.apply {
            postLayoutCheck(this)
            // The returned button may be null, so the listener is attached only through a safe
            // call. The listener gets both the button and this activity.
            val rightButton = addLeftImageButton(BaseR.mipmap.back_white_icon)
            rightButton?.setOnClickListener(ConfirmRenewBackClickListener(rightButton, this@ConfirmRenewActivity))
            setTitleTextColor(BaseR.color.white_color)
            setTitle("续租确认订单")
        }
        viewModel.orderNo = intent.getStringExtra("orderNo")
        // If the extra is missing, intentType defaults to 0 and the screen takes the
        // adjustable-duration path. orderNo may be null.
        viewModel.intentType = intent.getIntExtra("intentType", 0)

        // For intentType 1 the duration is fixed, so the counter and its label are hidden. The
        // calculateResult observer also skips binding the counter in this case.
        if (viewModel.intentType == 1) {
            binding.ivRentDurationAdd.visibility = View.GONE
            binding.ivRentDurationMinus.visibility = View.GONE
            binding.tvRentDuration.visibility = View.GONE
        }
        // The click listeners get the view and this activity. What they do is defined in their own
        // classes.
        binding.tvRentAgree.setOnClickListener(ConfirmRenewAgreeClickListener(binding.tvRentAgree, this))

        binding.tvPay.setOnClickListener(ConfirmRenewSubmitClickListener(binding.tvPay, this))

        // 投保方案选中回调
        insurancePage.onPlanSelected = { planId ->
            viewModel.selectedPlanId = planId
            viewModel.calculate()
        }
    }

    override fun initObserve() {
        // 观察续租费用计算结果
        viewModel.calculateResult.observe(this, Observer {
            // For intentType 1 the screen shows the expiry date, a preformatted unit price and the
            // start time. The other path shows the rent time, the editable duration and the
            // pick-up time.
            if (viewModel.intentType == 1) {
                binding.tvRentAllDuration.text = it.expiryDateStr
                binding.tvRenewPrice.text = it.rentPriceUnitStr
                binding.tvRenewStartTime.text = it.startTime
            } else {
                binding.tvRentAllDuration.text = it.rentTime
                // This joins the count with the unit suffix from the result, so a rentDuration of
                // 3 is shown as 3 followed by rentTypeUnit.
                binding.tvRentDuration.text = "${viewModel.rentDuration}${it.rentTypeUnit}"
                // The unit price and its unit come as separate fields, and AppUtils.setTextConcat
                // writes them into one text view.
                AppUtils.setTextConcat(it.rentUnitPrice, it.rentPriceUnit, binding.tvRenewPrice)
                binding.tvRenewStartTime.text = it.pickUpTime

                // 绑定修改租借时长点击
                CounterBinder.bindCounter(
                    binding.tvRentDuration,
                    binding.ivRentDurationAdd,
                    binding.ivRentDurationMinus,
                    999,
                    viewModel.rentDurationUnit
                ) { value ->
                    viewModel.rentDuration = value
                    // Each counter change stores the new duration and recalculates. The new
                    // calculateResult comes back into this observer, which binds the counter again
                    // with the current rentDurationUnit and an upper bound of 999.
                    viewModel.calculate()
                }
            }


            // 订单总金额
            binding.tvAmount.text = "￥${it.rentPriceStr}"
            // If the auto-renew section has not been inflated yet, this does nothing. Its text is
            // set when it is inflated in the agreeChecked observer.
            autoRenewView?.renewBinding?.tvIntroduce?.text = it.autoRenewDesc
        })

        // 观察续租可选保险套餐信息，并响应给insurancePage更新
        viewModel.insuranceData.observe(this, Observer { data ->
            insurancePage.refresh(data, false)
        })

        // Adds the auto-renew section the first time agreeChecked is true, and rebuilds the
        // agreement row on every change.
        viewModel.agreeChecked.observe(this, Observer { isChecked ->
            if (isChecked) {
                // The section is created once and reused on later emissions, so its state carries
                // over between them.
                if (autoRenewView == null) {
                    autoRenewView = ServiceRuleSection(binding.llContent)
                }
                autoRenewView?.let {
                    // 首次显示时添加自动续费布局
                    val model = viewModel.calculateResult.value
                    // The description is read from the current result when the layout is first
                    // inflated; later results update it in the calculateResult observer.
                    val desc = model?.autoRenewDesc
                    // Inflating only while renewBinding is null keeps repeated true emissions from
                    // adding a second auto-renew layout.
                    if (it.renewBinding == null) {
                        val renewBinding = LayoutOrderRenewAutoBinding.inflate(
                            LayoutInflater.from(it.context),
                            null,
                            false
                        )
                        it.renewBinding = renewBinding
                        val root = renewBinding.root
                        val container = it.container
                        // An index of -1 means the root is not yet a child of the container. It is
                        // added full width with a 10dp top margin.
                        if (container.indexOfChild(root) == -1) {
                            val topMargin = DensityUtil.dp2px(10.0F)
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            params.topMargin = topMargin
                            container.addView(it.renewBinding!!.root, params)
                        }
                        it.renewBinding?.tvIntroduce?.text = desc
                        // Checkbox changes go to a ServiceSwitchListener built on the section.
                        // renewSubmit later reads the section's autoRenew value.
                        it.renewBinding?.cbAutoRenew?.setOnCheckedChangeListener(ServiceSwitchListener(it))
                    }
                }
            }


            // 设置协议栏
            if (viewModel.intentType == 1) {
                // For intentType 1, the row shows only the auto-renew agreement link when
                // agreeChecked is true. Otherwise the whole agreement row is hidden.
                if (viewModel.agreeChecked.value == true) {
                    binding.tvRentAgreeRule.setClickableSpans(
                        "《电动自行车电池租赁自动续费服务协议》",
                        R.color.color_F70000,
                        ClickSpan("《电动自行车电池租赁自动续费服务协议》") {
                            WebNavigator.openWeb(
                                title = "电动自行车电池租赁自动续费服务协议",
                                url = viewModel.autoRenewAgreementUrl
                            )
                        },
                    )
                } else {
                    binding.llRentAgree.visibility = View.GONE
                }
            } else {
                // 如果有保险方案则提供保险服务协议
                if ((viewModel.insuranceData.value?.showInsurancePlan
                        ?: 0) == 1 && viewModel.agreeChecked.value == true
                ) {
                    // The text depends on two inputs: showInsurancePlan == 1 (null counts as 0)
                    // and agreeChecked. When both are true, the row shows the rent agreement, the
                    // insurance notice and the auto-renew agreement links.
                    binding.tvRentAgreeRule.setClickableSpans(
                        "《电动车租赁用户协议》 《投保须知》 《电动自行车电池租赁自动续费服务协议》",
                        R.color.color_F70000,
                        ClickSpan("《电动车租赁用户协议》") {
                            WebNavigator.openWeb(
                                title = "电动车租赁用户协议",
                                url = viewModel.rentAgreementUrl
                            )
                        },
                        ClickSpan("《投保须知》") {
                            WebNavigator.openWeb(
                                title = "投保须知",
                                url = viewModel.insuranceNoticeUrl
                            )
                        },

                        ClickSpan("《电动自行车电池租赁自动续费服务协议》") {
                            WebNavigator.openWeb(
                                title = "电动自行车电池租赁自动续费服务协议",
                                url = viewModel.autoRenewAgreementUrl
                            )
                        }
                    )
                } else if((viewModel.insuranceData.value?.showInsurancePlan
                        ?: 0) == 1){
                    // With insurance shown but agreeChecked not true, the auto-renew agreement
                    // link is left out.
                    binding.tvRentAgreeRule.setClickableSpans(
                        "《电动车租赁用户协议》 《投保须知》",
                        R.color.color_F70000,
                        ClickSpan("《电动车租赁用户协议》") {
                            WebNavigator.openWeb(
                                title = "电动车租赁用户协议",
                                url = viewModel.rentAgreementUrl
                            )
                        },
                        ClickSpan("《投保须知》") {
                            WebNavigator.openWeb(
                                title = "投保须知",
                                url = viewModel.insuranceNoticeUrl
                            )
                        }
                    )
                } else if (viewModel.agreeChecked.value == true){
                    // With no insurance plan but agreeChecked true, the row shows the rent
                    // agreement and the auto-renew agreement links.
                    binding.tvRentAgreeRule.setClickableSpans(
                        "《电动车租赁用户协议》 《电动自行车电池租赁自动续费服务协议》",
                        R.color.color_F70000,
                        ClickSpan("《电动车租赁用户协议》") {
                            WebNavigator.openWeb(
                                url = viewModel.rentAgreementUrl
                            )
                        },

                        ClickSpan("《电动自行车电池租赁自动续费服务协议》") {
                            WebNavigator.openWeb(
                                title = "电动自行车电池租赁自动续费服务协议",
                                url = viewModel.autoRenewAgreementUrl
                            )
                        }
                    )
                } else {
                    // With neither condition met, only the rent agreement link remains.
                    binding.tvRentAgreeRule.setClickableSpans(
                        "《电动车租赁用户协议》",
                        R.color.color_F70000,
                        ClickSpan("《电动车租赁用户协议》") {
                            WebNavigator.openWeb(
                                url = viewModel.rentAgreementUrl
                            )
                        },
                    )
                }
            }
        })

        // Copies the section's autoRenew into viewModel.autoRenewChecked. If there is no section,
        // the value is false.
        viewModel.renewSubmit.observe(this, Observer {
            val view = autoRenewView
            viewModel.autoRenewChecked = view?.autoRenew ?: false
            val plugin = view?.autoRenew
            // When auto-renew is on, the dialog is skipped and payType 2 is used. That is the
            // Alipay branch of the payParams observer.
            if (plugin == true) { //直接调支付方式
                viewModel.submitOrder(payType = 2)
                return@Observer
            }

            // Otherwise the user picks a mode in the dialog, and the chosen type goes straight to
            // submitOrder.
            SelectPaymentModeDialog.Helper.show(supportFragmentManager).apply {
                onPaymentSelected = { type ->
                    viewModel.submitOrder(payType = type)
                }
            }
        })

        viewModel.payParams.observe(this, Observer {
            // The branch follows viewModel.payType, not a field of the emitted params. Any type
            // other than 1 or 2 is ignored.
            when (viewModel.payType) {
                1 -> { //微信支付
                    WechatPayHelper.pay(
                        context = this,
                        appId = it.appid,
                        partnerId = it.partnerid,
                        prepayId = it.prepayid,
                        packageValue = it.`package`,
                        nonceStr = it.noncestr,
                        timeStamp = it.timestamp.toString(),
                        sign = it.sign
                    )
                }

                2 -> { //支付宝支付
                    // Alipay needs only the signed orderInfo string from the params.
                    AlipayHelper(this).pay(this, it.orderInfo)
                }

            }
        })
    }

    /**
     * Empty: a retry does nothing on this screen.
     */
    override fun onRetry() {
    }

    override fun onReceiveMessage(success: String) {
    }

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        // Light status bar icons, so they show against the header background, which extends behind
        // the status bar.
        immersionBar.statusBarDarkFont(false)
    }

}
