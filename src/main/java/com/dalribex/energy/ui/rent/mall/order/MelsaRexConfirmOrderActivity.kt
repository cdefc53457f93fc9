/*
 * Shows the rental order confirmation screen for one product and price and submits the order. The
 * launcher checks for a login token and passes product, price, pick-up type and groupon IDs as
 * extras. The view model receives those IDs, loads the order details and recalculates the price
 * whenever the scheme, count, insurance plan or pick-up time changes. Observers redraw the views
 * from each LiveData emission, adding the optional cards to the layout once and reusing them. A
 * failed submit can open a real-name or tips dialog, and a successful one opens the order details
 * page and closes this screen.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.energy.R
import com.dalribex.energy.databinding.ActivityMelsaRexConfirmOrderBinding
import com.dalribex.energy.databinding.LayoutMelsaRexConfirmOrderZhimaCreditDepositFeeBinding
import com.dalribex.energy.databinding.LayoutRentSchemeSendBikeInfoBinding
import com.dalribex.energy.databinding.LayoutRentSchemeTakeBikeInfoBinding
import com.dalribex.energy.dialog.JiaAutoRentBikeImageDialog
import com.dalribex.energy.dialog.RealNameAuthenticationDialog
import com.dalribex.energy.ui.rent.order.details.MelsaRexOrderDetailsActivity
import com.gyf.immersionbar.ImmersionBar
import com.velnono.base.R as BaseR
import com.velnono.base.ext.setSingleClickListener
import com.velnono.base.util.ClickSpan
import com.velnono.base.util.DensityUtil
import com.velnono.common.data.response.PromoCodeEntity
import com.velnono.common.project.data.dateenum.RequestResultCodeEnum
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.ui.dialog.CommonCenterTipsDialog
import com.velnono.common.project.widget.RecycleViewDivider
import com.velnono.common.utils.WebNavigator
import counter.CounterBinder
import melsarex.ui.InsuranceSection
import melsarex.ui.ServiceRuleSection
import statusbar.paddingStatusBar

/**
 * The screen state lives in the view model and is filled from the intent extras in initView. The
 * UI reacts only through the observers set up in initObserve. The view bindings held here cache
 * cards that are inflated on demand, so each card is added to the layout at most once.
 */
class MelsaRexConfirmOrderActivity : BaseViewBindingActivity<MelsaRexConfirmOrderViewModel, ActivityMelsaRexConfirmOrderBinding>() {

    companion object {
        /**
         * @param activity 当前页面
         * @param productId 单品ID
         * @param priceId 规格ID
         * @param pickUpType 取车方式（0 到店取车 / 1 送车上门）
         * @param grouponId 拼团ID
         */
        fun launch(
            activity: Context?,
            productId: Int,
            priceId: Int,
            pickUpType: Int,
            grouponId: Int
        ) {
            // A null context makes the launch a silent no-op.
            activity ?: return

            // 未登录时跳转登录页
            if (AppUtils.userToken.isNullOrEmpty()) {
                // An empty or null token sends the user to the login route instead. Any routing
                // exception is swallowed, and the method returns without opening this screen
                // either way.
                try {
                    ARouter.getInstance()
                        .build("/app/login")
                        .with(null)
                        .navigation()
                } catch (e: Exception) {
                    // 路由跳转失败时忽略
                }
                return
            }

            val intent = Intent(activity, MelsaRexConfirmOrderActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            if (activity !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // initView reads these keys back and uses 0 for any key that is missing, so the names
            // here must match the ones read there.
            intent.putExtra("productId", productId)
            intent.putExtra("priceId", priceId)
            intent.putExtra("pickUpType", pickUpType)
            intent.putExtra("grouponId", grouponId)
            ContextCompat.startActivity(activity, intent, null)
        }
    }

    //租车协议是否已同意
    var isAgreed: Boolean = false

    /**
     * The section is created lazily on first use because it needs binding.llContent, which exists
     * only after the binding is set up. The orderRules and services observers both add into this
     * same section.
     */
    private val orderDetailsPage: ServiceRuleSection by lazy {
        ServiceRuleSection(binding.llContent)
    }

    private val mRentSchemeAdapter by lazy {
        RentBikeSchemeAdapter()
    }

    /**
     * The section is built in binding.llContent, next to the deposit card that the deposit
     * observer adds to that same container.
     */
    private val mInsurancePage by lazy {
        InsuranceSection(binding.llContent)
    }

    /**
     * Stays null until a deposit emission has both flags set to 1. After that it is reused, so
     * later emissions only update its texts.
     */
    private var zhimaCreditDepositFeeBinding: LayoutMelsaRexConfirmOrderZhimaCreditDepositFeeBinding? =
        null

    private var takeBikeInfoBinding: LayoutRentSchemeTakeBikeInfoBinding? =
        null

    private var sendBikeInfoBinding: LayoutRentSchemeSendBikeInfoBinding? =
        null

    /**
     * Holds the open dialog so that the authSuccess observer can dismiss it and then clear the
     * reference.
     */
    private var realNameDialog: RealNameAuthenticationDialog? = null

    /**
     * Registered as a property initializer, which satisfies the rule that
     * registerForActivityResult runs before the activity is started. It is launched from
     * llRecommend.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The delivery address picked in the address list ("address")
            MelsaRexActivityResultCallback(this, 0).onActivityResult(result)
            // A cancelled result, or an OK result without a "data" parcelable, leaves tvRecommend
            // and viewModel.promoCode as they were.
            if (result.resultCode == Activity.RESULT_OK) {
                val promoCode: PromoCodeEntity? =
                    result.data?.getParcelableExtra("data")

                if (promoCode != null) {
                    binding.tvRecommend.text = promoCode.userMobile
                    viewModel.promoCode = promoCode
                }
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_rent_mall_confirm_order
    }

    /**
     * Copies the launch extras into the view model, wires every click handler, then starts the
     * detail load. The "pickUpType" extra lands in viewModel.storeId, which the priceLoaded
     * observer checks for 0 or 1. A missing extra gives 0, which selects the take-bike card.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //商品ID
        viewModel.productId = intent.getIntExtra("productId", 0)
        //规格ID
        viewModel.priceId = intent.getIntExtra("priceId", 0)
        //取车方式
        viewModel.storeId = intent.getIntExtra("pickUpType", 0)
        //拼团ID
        viewModel.couponId = intent.getIntExtra("grouponId", 0)

        // Sizes the header background to the status bar height plus 100dp.
        binding.ivBg.run {
            layoutParams = layoutParams.apply {
                val resId =
                    Resources.getSystem().getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                    )
                // When the system has no status_bar_height dimen, 24dp is used instead. Each part
                // is truncated to Int separately. For example, at density 3.0 that gives 72 + 300
                // = 372 px.
                height =
                    (if (resId > 0) Resources.getSystem()
                        .getDimensionPixelSize(resId)
                    else TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f, Resources.getSystem().displayMetrics
                    ).toInt()) + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f, Resources.getSystem().displayMetrics
                    ).toInt()
            }
        }

        //顶部导航栏
        binding.topBarLayout.run {
            paddingStatusBar()

            addLeftImageButton(BaseR.mipmap.back_white_icon)?.setSingleClickListener {
                finish()
            }

            setTitleTextColor(BaseR.color.white_color)

            setTitle(R.string.confirm_order_page)
        }

        // The listener gets this activity as well as the view.
        binding.tvRentAgree.setOnClickListener(MelsaRexAgreeClickListener(binding.tvRentAgree, this))

        // Runs before any insurance data arrives, so viewModel.insurance.value is still null here
        // and the single-agreement text is shown. The insurance observer calls setAgree again once
        // data loads.
        setAgree()

        binding.llRecommend.setSingleClickListener {
            resultLauncher.launch(Intent(this, ShowSelectShopActivity::class.java))
        }

        //车辆图片布局
        binding.tvCheckBikeDetails.setSingleClickListener {
            // Passes a snapshot of the view model's current image URLs, taken at click time.
            val dialog = JiaAutoRentBikeImageDialog.newInstance()
            dialog.setImageUrl(viewModel.bikeImageUrls.toTypedArray())
            dialog.show(supportFragmentManager, "")
        }

        //地址定位
        binding.ivNavigator.setSingleClickListener {
            // Does nothing until fgLocWgs84 is set. The map page gets the user's position as the
            // "from" point and the store's coordinates and name as the destination.
            viewModel.fgLocWgs84?.run {
                WebNavigator.openWeb(
                    url = "company_map_page/index?fromLat=$latitude&fromLng=$longitude&latitude=${viewModel.storeLat}&longitude=${viewModel.storeLng}&storeName=${viewModel.storeName}"
                )
            }
        }

        binding.tvPay.setOnClickListener(MelsaRexSubmitOrderClickListener(binding.tvPay, this))

        binding.llReturnBikeStore.setOnClickListener(MelsaRexReturnStoreClickListener(binding.llReturnBikeStore, this))

        // A horizontal list of rent schemes with a 5dp gap between items.
        binding.rvRentScheme.run {
            layoutManager = LinearLayoutManager(this@MelsaRexConfirmOrderActivity, LinearLayoutManager.HORIZONTAL, false)

            adapter = mRentSchemeAdapter

            addItemDecoration(
                RecycleViewDivider(
                    this@MelsaRexConfirmOrderActivity,
                    RecyclerView.HORIZONTAL,
                    DensityUtil.dp2px(5F),
                    0
                )
            )
        }

        // Choosing a scheme resets the count to 1 and shows it with the scheme unit. For example,
        // unit "day" gives "1day", and a null unit gives "1". The price is recalculated with the
        // new priceId, and the counter is rebound so it uses the new schemeUnit.
        mRentSchemeAdapter.onItemClick = {
            viewModel.schemeType = it.type
            viewModel.schemeUnit = it.unit

            binding.tvRentDuration.text = "1${it.unit ?: ""}"

            viewModel.priceId = it.priceId

            viewModel.rentCount = 1

            viewModel.calculateRentData()

            addAndMinusClickListener()
        }

        // Called after the intent IDs are stored in the view model, because the request depends on
        // them.
        viewModel.getConfirmOrderDetails()

        // Each selected insurance plan ID triggers a price recalculation.
        mInsurancePage.onPlanSelected = {
            viewModel.insurancePlanId = it

            viewModel.calculateRentData()
        }
    }

    /**
     * Binds the counter to the duration text and its plus and minus buttons, passing the current
     * schemeUnit. It is called again after a scheme click and after each price load so that it
     * picks up a changed unit.
     */
    private fun addAndMinusClickListener() {
        CounterBinder.bindCounter(
            binding.tvRentDuration,
            binding.ivRentDurationAdd,
            binding.ivRentDurationMinus,
            999,
            viewModel.schemeUnit
        ) {
            // Every count change from the counter is stored and triggers a price recalculation.
            viewModel.rentCount = it

            viewModel.calculateRentData()
        }
    }

    /**
     * Each observer only writes views. Any follow-up work goes back through the view model, for
     * example calculateRentData, whose priceLoaded emission redraws the price area.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initObserve() {
        //商品详情
        viewModel.product.observe(this) {
            AppUtils.loadImage(0, binding.ivBikeImg, it.listPic)

            binding.tvBikeName.text = it.productName

            binding.tvExtensionMileage.text = it.enduranceStr

            // Takes remoteReturnStoreDesc from the view model at the moment the product is
            // emitted, not from the product itself.
            binding.tvReturnBikeStore.text = viewModel.remoteReturnStoreDesc
        }

        viewModel.orderRules.observe(this) {
            orderDetailsPage.addRules(it)
        }

        viewModel.store.observe(this) {
            binding.tvShopAddress.text = it.storeName

            binding.tvShopRentIntroduce.text = it.returnDesc
        }

        viewModel.bikeSchemes.observe(this) { list ->
            mRentSchemeAdapter.run {
                // The whole list is replaced on every emission, so it is redrawn in full with
                // notifyDataSetChanged.
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()

                // When the last scheme is the checked one, the list scrolls to it so it is
                // visible. For example, with four schemes it scrolls to position 3.
                if (list.isNotEmpty() && list.last().checked == 1) {
                    binding.rvRentScheme.smoothScrollToPosition(this.items.size - 1)
                }
            }
        }

        viewModel.deposit.observe(this) {
            // The card is shown only when both depositEnable and scoreFree equal 1. An emission
            // with other values leaves any card already shown unchanged.
            if (it.depositEnable == 1 && it.scoreFree == 1) {
                if (zhimaCreditDepositFeeBinding == null) {
                    zhimaCreditDepositFeeBinding =
                        LayoutMelsaRexConfirmOrderZhimaCreditDepositFeeBinding.inflate(
                            LayoutInflater.from(this), null, false
                        )

                    // A 10dp top margin separates the card from the section above it in llContent.
                    val margin = 10F

                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    params.topMargin = DensityUtil.dp2px(margin)

                    binding.llContent.addView(
                        zhimaCreditDepositFeeBinding?.root,
                        params
                    )
                }

                zhimaCreditDepositFeeBinding?.run {
                    tvTitle.text = it.title

                    tvCreditReturn.text = it.refundDesc

                    tvDepositAmount.text = "\uffe5${it.amountStr}"

                    // The highlight is used only when both desc and descHighL are non-empty.
                    // Otherwise desc is shown as plain text.
                    if (!it.desc.isNullOrEmpty() && !it.descHighL.isNullOrEmpty()) {
                        AppUtils.setHighlightText(
                            tvCreditIntroduce, it.desc,
                            R.color.color_148FFF, it.descHighL
                        )
                    } else {
                        tvCreditIntroduce.text = it.desc
                    }
                }
            }
        }

        viewModel.services.observe(this) {
            orderDetailsPage.addServices(it)
        }

        viewModel.priceLoaded.observe(this) {
            binding.tvRentAllDuration.text = viewModel.rentTime

            // 0 shows the take-bike card and 1 shows the send-bike card. Any other value shows
            // neither card but still updates the duration and price below.
            when (viewModel.storeId) {
                0 -> {
                    // The card is inflated and attached on the first emission only. It is anchored
                    // under tvRentDurationTitle inside clRentScheme.
                    if (takeBikeInfoBinding == null) {
                        takeBikeInfoBinding =
                            LayoutRentSchemeTakeBikeInfoBinding.inflate(
                                LayoutInflater.from(this), null, false
                            )

                        val params = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        params.topToBottom = binding.tvRentDurationTitle.id

                        params.startToStart = binding.tvRentDurationTitle.id

                        binding.clRentScheme.addView(takeBikeInfoBinding?.root, params)
                    }

                    takeBikeInfoBinding?.tvTakeBikeTime?.text = viewModel.pickUpTime

                    takeBikeInfoBinding?.tvReturnBikeTime?.text = viewModel.returnTime

                    // A null or empty delivery fee hides both the fee value and its title.
                    // Otherwise both are shown together.
                    if (viewModel.deliveryFee.isNullOrEmpty()) {
                        takeBikeInfoBinding?.run {
                            tvDeliveryMoney.visibility = View.GONE

                            tvDeliveryMoneyTitle.visibility = View.GONE
                        }
                    } else {
                        takeBikeInfoBinding?.run {
                            tvDeliveryMoney.text = viewModel.deliveryFee

                            tvDeliveryMoney.visibility = View.VISIBLE

                            tvDeliveryMoneyTitle.visibility = View.VISIBLE
                        }
                    }

                    // The listener is set again on every price load. A picked time is stored as
                    // pickUpTime and triggers a recalculation.
                    takeBikeInfoBinding?.tvTakeBikeTime?.setSingleClickListener {
                        AppUtils.showTimePicker(this) { time ->
                            viewModel.pickUpTime = time

                            takeBikeInfoBinding?.tvTakeBikeTime?.text = viewModel.pickUpTime

                            viewModel.calculateRentData()
                        }
                    }
                }

                // Uses the same one-time inflation and anchoring as the take-bike card. The time,
                // address and contact are copied from the view model on each emission.
                1 -> {
                    if (sendBikeInfoBinding == null) {
                        sendBikeInfoBinding =
                            LayoutRentSchemeSendBikeInfoBinding.inflate(
                                LayoutInflater.from(this), null, false
                            )

                        val params = ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        params.topToBottom = binding.tvRentDurationTitle.id

                        params.startToStart = binding.tvRentDurationTitle.id

                        binding.clRentScheme.addView(sendBikeInfoBinding?.root, params)
                    }

                    sendBikeInfoBinding?.tvSendBikeTime?.text = viewModel.pickUpTime

                    sendBikeInfoBinding?.tvSendBikeAddress?.text =
                        viewModel.deliveryDoorAddress

                    sendBikeInfoBinding?.tvContactPeople?.text =
                        viewModel.deliveryDoorContact

                    if (viewModel.deliveryFee.isNullOrEmpty()) {
                        sendBikeInfoBinding?.run {
                            tvDeliveryMoney.visibility = View.GONE

                            tvDeliveryMoneyTitle.visibility = View.GONE
                        }
                    } else {
                        sendBikeInfoBinding?.run {
                            tvDeliveryMoney.text = viewModel.deliveryFee

                            tvDeliveryMoney.visibility = View.VISIBLE

                            tvDeliveryMoneyTitle.visibility = View.VISIBLE
                        }
                    }

                    // The time and address click handlers are given this activity along with the
                    // view they are attached to.
                    sendBikeInfoBinding?.tvSendBikeTime?.let {
                        it.setOnClickListener(MelsaRexSendBikeInfoClickListener(it, this))
                    }

                    sendBikeInfoBinding?.tvSendBikeAddress?.let {
                        it.setOnClickListener(MelsaRexSelectAddressClickListener(it, this))
                    }
                }
            }

            // Combines the count with the unit. For example, rentCount 3 with unit "day" gives
            // "3day", and a null unit gives just "3".
            binding.tvRentDuration.text = "${viewModel.rentCount}${viewModel.schemeUnit ?: ""}"

            binding.tvAmount.text = "\uffe5${viewModel.rentPriceStr}"

            // A null discount description clears the text instead of showing "null".
            binding.tvDiscount.text = viewModel.grouponDiscountAmountDesc ?: ""

            addAndMinusClickListener()
        }

        // Handles only the codes 473 and 7001. Any other error code is ignored here.
        viewModel.submitErrorResult.observe(this) {
            when (it.code) {
                // A new real-name dialog is shown and remembered. Its confirm callback forwards
                // the entered data to viewModel.realNameAuth.
                RequestResultCodeEnum.CODE_473.code ->
                    RealNameAuthenticationDialog().apply {
                        show(supportFragmentManager, "RealNameAuthenticationDialog")
                        realNameDialog = this
                        onConfirm = { name, idCard, idCardType, promoCode, shareId ->
                            viewModel.realNameAuth(name, idCard, promoCode, idCardType, shareId)
                        }
                    }

                // Shows the server message centered, or an empty message when it is null.
                RequestResultCodeEnum.CODE_7001.code ->
                    CommonCenterTipsDialog.Builder(this@MelsaRexConfirmOrderActivity)
                        .apply {
                            content = it.message ?: ""
                            contentGravity = Gravity.CENTER
                        }
                        .build().show(
                            supportFragmentManager,
                            "CommonCenterTipsDialog"
                        )
            }
        }

        // Closes the dialog opened for code 473, if there is one, and drops the reference to it.
        viewModel.authSuccess.observe(this) {
            realNameDialog?.dismiss()
            realNameDialog = null
        }

        // Opens the details of the new order and closes this screen, so going back does not return
        // to the confirmation page.
        viewModel.submitResult.observe(this) {
            MelsaRexOrderDetailsActivity.start(1, it.orderNo, this)
            finish()
        }

        viewModel.insurance.observe(this) {
            mInsurancePage.refresh(it, false)

            // The agreement text depends on showInsurancePlan, so it is rebuilt after each
            // insurance emission.
            setAgree()
        }
    }

    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        // A false value keeps light status bar icons over the header background.
        immersionBar.statusBarDarkFont(false)
    }

    /**
     * Builds the clickable agreement text. When showInsurancePlan equals 1 there are two links,
     * and otherwise only the lease agreement link.
     */
    private fun setAgree() {
        if (viewModel.insurance.value?.showInsurancePlan == 1) {
            binding.tvRentAgreeRule.let {
                AppUtils.setClickableText(
                    it, "《电动车租赁用户协议》 《投保须知》", R.color.color_F70000,
                    ClickSpan("《电动车租赁用户协议》") {
                        WebNavigator.openWeb("电动车租赁用户协议", viewModel.leaseAgreement)
                    },

                    ClickSpan("《投保须知》") {
                        WebNavigator.openWeb("投保须知", viewModel.insuranceNotice)
                    },
                )
            }
        } else {
            binding.tvRentAgreeRule.let {
                AppUtils.setClickableText(
                    it, "《电动车租赁用户协议》", R.color.color_F70000,
                    ClickSpan("《电动车租赁用户协议》") {
                        // This branch passes only the URL, with no page title, unlike the two-link
                        // branch.
                        WebNavigator.openWeb(url = viewModel.leaseAgreement)
                    }
                )
            }
        }
    }

    /**
     * This reads the same "data" PromoCodeEntity extra as resultLauncher, and applies it only on
     * RESULT_OK with a non-null entity; the return store picked in RentReturnBikeStoreActivity
     * comes back here as "storeName".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call keeps the base class's handling of results before this screen applies its
        // own.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val promoCode = data?.getParcelableExtra<PromoCodeEntity>("data")
            if (promoCode != null) {
                binding.tvRecommend.text = promoCode.userMobile
                viewModel.promoCode = promoCode
            }
            // A missing "storeName" extra leaves the return store text unchanged.
            data?.getStringExtra("storeName")?.let { binding.tvReturnBikeStore.text = it }
        }
    }
}
