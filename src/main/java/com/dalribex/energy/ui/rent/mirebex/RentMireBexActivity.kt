/*
 * Shows the rental vehicle the user currently has, or an empty page if there is none, inside
 * binding.parentView. Pull-to-refresh, which also runs automatically in onResume, calls
 * viewModel.getUserBikeList(). LiveData observers then swap between the two page holders:
 * bikeDetails builds and fills the in-use page, and emptyState builds the no-vehicle page. Each
 * observer clears the other holder's container and binding, so only one layout is attached at a
 * time. The MapView inside the in-use layout is driven by hand: onCreate at inflation, and
 * onResume, onPause, onSaveInstanceState and onDestroy forwarded from the activity.
 */
package com.dalribex.energy.ui.rent.mirebex

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import compat.ColorCompat
import app.arouter.ARouterManager
import app.util2.AppUtils
import com.dalribex.energy.ui.mall.bike.carowner.home.CloseLockLongPressListener
import com.dalribex.energy.ui.mall.bike.carowner.home.LongPressCloseLockListener
import com.dalribex.energy.ui.mall.bike.carowner.home.LongPressOpenLockListener
import listener.CarOwnerPageContract as RefreshListener
import com.dalribex.energy.R
import com.dalribex.energy.databinding.ActivityRentMireBexBinding
import com.dalribex.energy.databinding.LayoutCarOwnerHomeNoBuyBinding
import com.dalribex.energy.databinding.LayoutRentRecommendCardItemBinding
import com.dalribex.energy.databinding.LayoutRentMireBexAlreadyBuyBinding
import com.dalribex.energy.ui.rent.order.RentRequestReturnBikeUtils
import com.dalribex.energy.ui.rent.mirebex.page.AlreadyBuyPage
import com.dalribex.energy.ui.rent.mirebex.page.BikeInfoClickListener
import com.dalribex.energy.ui.rent.mirebex.page.BuyCardClickListener
import com.dalribex.energy.ui.rent.mirebex.page.ChangeBatteryServiceClickListener
import com.dalribex.energy.ui.rent.mirebex.page.ChangeBatterySiteClickListener
import com.dalribex.energy.ui.rent.mirebex.page.ChangeServiceClickListener
import com.dalribex.energy.ui.rent.mirebex.page.GoShoppingClickListener
import com.dalribex.energy.ui.rent.mirebex.page.MapViewRadiusClickListener
import com.dalribex.energy.ui.rent.mirebex.page.NoBuyPage
import com.dalribex.energy.ui.rent.mirebex.page.RecommendCardClickListener
import com.dalribex.energy.ui.rent.mirebex.page.RenewClickListener
import com.dalribex.energy.ui.rent.mirebex.page.RequestReturnBikeClickListener
import com.dalribex.energy.ui.rent.mirebex.page.WhistleFindBikeClickListener
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.ui.dialog.CommonCenterTipsDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.velnono.base.R as BaseR
import com.velnono.common.R as CommonR

/**
 * 租车页面-使用中的车辆
 */
class RentMireBexActivity : BaseViewBindingActivity<RentMireBexViewModel, ActivityRentMireBexBinding>(),
    RefreshListener {
    companion object {
        const val DEFAULT_CODE = 0

    }

    /**
     * 未有车辆时的页面
     */
    private var noBuyPage: NoBuyPage? = null

    /**
     * 使用中的车辆
     */
    private var alreadyBuyPage: AlreadyBuyPage? = null

    //还车工具类
    private val requestReturnBikeUtils by lazy { RentRequestReturnBikeUtils(lifecycle,this) }
    /**
     * Sets up a debounced back button and a refresh layout that only supports pull-to-refresh.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.addBackButton()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                v?.run {
                    val currentTime = System.currentTimeMillis()
                    // The last accepted click time is kept in the view's own tag. A missing tag
                    // reads as 0L, so the first click always passes.
                    val recordTime = getTag(BaseR.id.view_click_tag) as? Long ?: 0L
                    // 点击间隔要大于1秒才有效
                    if (currentTime - recordTime > 1000) {
                        finish()
                        setTag(BaseR.id.view_click_tag, currentTime)
                    }
                }
            }

        })
        binding.refreshLayout.setEnableLoadMore(false)
        // The listener hands over a RefreshLayout, which is cast so it can be passed to onRefresh
        // from RefreshListener, whose parameter is a SmartRefreshLayout.
        binding.refreshLayout.setOnRefreshListener { onRefresh(it as SmartRefreshLayout) }
    }


    override fun initObserve() {
        // Runs on every bikeDetails emission. Switching bikes, a finished return order and a
        // closed product dialog all call getBikeDetails again, which lands back here.
        viewModel.bikeDetails.observe(this) {
            // Removes the no-vehicle layout and drops its binding, so the emptyState observer
            // inflates a fresh one the next time it is needed.
            if (this.noBuyPage != null) {
                this.noBuyPage?.container?.removeAllViews()
                this.noBuyPage?.binding = null
            }
            // The page holder is created once and reused for later emissions. Only its inflated
            // layout may be thrown away and rebuilt.
            if (this.alreadyBuyPage == null) {
                this.alreadyBuyPage =
                    AlreadyBuyPage(binding.parentView, supportFragmentManager)
            }
            this.alreadyBuyPage?.let {
                // A non-empty container means the layout is already attached, so inflation and
                // listener wiring are skipped and only the callbacks and data below are reapplied.
                if (it.container.childCount == 0) {
                    if (it.binding == null) {
                        it.container.removeAllViews()
                        // Inflated with no parent and attachToRoot false, so layout params are set
                        // by hand just below before the root is added to the container.
                        it.binding = LayoutRentMireBexAlreadyBuyBinding.inflate(
                            LayoutInflater.from(
                                it.container.context
                            ), null, false
                        )
                        it.binding?.root?.layoutParams =
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        it.container.addView(it.binding?.root)
                        // The MapView must get onCreate before use. Passing null means no saved
                        // map state is restored.
                        it.binding?.mapView?.onCreate(null)
                        // operateAreaMap is later used by the operateArea observer to draw the
                        // area. The !! is backed by the binding assigned just above.
                        it.operateAreaMap = OperateAreaMap(it.binding!!.mapView)
                        val binds = it.binding
                        // Captured here because the inner let blocks rebind it to each sub-layout
                        // binding.
                        val context = it.context
                        binds?.layoutLongPressOpenLock?.let {
                            it.ivIcon.setImageResource(R.mipmap.icon_car_owner_operate_close_lock)
                            it.tvName.text = context.getString(R.string.long_press_open_lock)
                        }
                        binds?.layoutLongPressCloseLock?.let {
                            it.ivIcon.setImageResource(R.mipmap.icon_car_owner_operate_open_lock)
                            it.tvName.text = context.getString(R.string.long_press_close_lock)
                        }
                        binds?.layoutLongPressOpenStorage?.let {
                            it.ivIcon.setImageResource(R.mipmap.icon_car_owner_operate_open_storage)
                            it.tvName.text = context.getString(R.string.long_press_open_storage)
                        }
                        binds?.layoutWhistleFindBike?.let {
                            it.ivIcon.setImageResource(R.mipmap.icon_car_owner_operate_whistle_find_bike)
                            it.tvName.text = context.getString(R.string.whistle_find_bike)
                        }
                        //设置点击事件
                        binds?.run {
                            // Inside binds?.run the receiver is the layout binding, so it still
                            // refers to the AlreadyBuyPage, and every listener is handed that
                            // page.
                            layoutLongPressOpenLock.root.setOnLongClickListener(
                                LongPressOpenLockListener(
                                    1,
                                    it
                                )
                            )
                            layoutLongPressCloseLock.root.setOnLongClickListener(
                                LongPressCloseLockListener(
                                    1,
                                    it
                                )
                            )
                            //打开座桶
                            layoutLongPressOpenStorage.root.setOnLongClickListener(
                                CloseLockLongPressListener(
                                    1,
                                    it
                                )
                            )
                            //鸣笛寻车
                            layoutWhistleFindBike.root.setOnClickListener(
                                WhistleFindBikeClickListener(
                                    layoutWhistleFindBike.root, it
                                )
                            )
                            //地图操作
                            ivMapViewRadius.setOnClickListener(
                                MapViewRadiusClickListener(
                                    ivMapViewRadius,
                                    it
                                )
                            )
                            //变更服务中心
                            clRentChangeService.setOnClickListener(
                                ChangeServiceClickListener(
                                    clRentChangeService,
                                    it
                                )
                            )
                            //车辆信息
                            llBikeInfo.setOnClickListener(
                                BikeInfoClickListener(
                                    llBikeInfo,
                                    it
                                )
                            )
                            //变更电池站点
                            ivChangeBatterySiteBg.setOnClickListener(
                                ChangeBatterySiteClickListener(
                                    ivChangeBatterySiteBg,
                                    it
                                )
                            )
                            //变更换电服务包
                            ivChangeBatteryServiceBg.setOnClickListener(
                                ChangeBatteryServiceClickListener(
                                    ivChangeBatteryServiceBg,
                                    it
                                )
                            )
                            //请求还车
                            tvRequestReturnBike.setOnClickListener(
                                RequestReturnBikeClickListener(
                                    tvRequestReturnBike,
                                    it
                                )
                            )
                            //续租
                            tvRenew.setOnClickListener(
                                RenewClickListener(
                                    tvRenew,
                                    it
                                )
                            )
                        }
                    } else {
                        // The binding survived but its root was detached from the container, so
                        // the existing view is re-added rather than inflated again.
                        it.container.addView(it.binding?.root)
                    }
                }
            }
            //设置回调
            this.alreadyBuyPage?.run {
                //车辆操作指令
                onBoxInstructClick = {
                    viewModel.bikeOperate(it)
                }
                //点击刷新车辆ID
                onBikeIdChanged = {
                    viewModel.bikeId = it
                    viewModel.getBikeDetails()
                }
                //点击跳转轻享卡详情
                onCabinetProductClick = {
                    viewModel.getCabinetProductDetails(it)
                }
                //点击还车
                onRequestReturnBike = { orderNo, bikeId ->
                    requestReturnBikeUtils.getRequestReturnBikeInfo(bikeId, orderNo)
                    requestReturnBikeUtils.orderCallback = {
                        viewModel.getBikeDetails()
                    }
                }
            }
            //赋值
            this.alreadyBuyPage?.run {
                // Here it is the observed details value, not the page. The value is asserted
                // non-null, and so is userBikeList, which means the bike list must already be
                // posted before details arrive.
                val details = it!!
                val bikeList = viewModel.userBikeList.value!!
                // Both values are stored on the page so its click listeners can read the current
                // bike and the list of bikes.
                userBikeList = bikeList
                bikeDetails = details
                // An exception thrown while filling the views is caught and discarded, which
                // leaves any views after the failing line unfilled.
                runCatching {
                    binding?.run {
                        tvBikeModelName.text = details.modelName
                        tvPlateNo.text = details.plateNo
                        // The dropdown arrow appears only when there is more than one bike to
                        // switch between. A list of 2 gets the arrow, while 1 or 0 clears every
                        // compound drawable.
                        if (bikeList.size > 1) {
                            tvPlateNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_bottom_60, 0)
                        } else {
                            tvPlateNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                        //1=关锁，其他为开锁
                        val isCloseStr = if (details.defendStatus == 1) "已关锁" else "已开锁"
                        // Status and address are joined with a slash. For example, defendStatus 1
                        // gives "已关锁/" followed by the address, and any other value gives "已开锁/"
                        // followed by the address.
                        tvBikeLocation.text = isCloseStr + '/' + details.address
                        tvEndurance.text = details.extensionMileageDesc
                        tvSurplusElectric.text = details.batteryLevelDesc
                        // Converted with toInt() because ProgressBar.progress takes an Int.
                        pbSurplusElectric.progress = details.batteryLevel.toInt()
                        AppUtils.loadImage(
                            ivBike,
                            0,
                            details.modelImageUrl,
                            0
                        )
                        tvRentTime.text = details.rentTime
                        tvRentSurplusTime.text = details.remainingTime
                        // This is hidden when remainingTime is null or empty.
                        tvRentSurplusTime.isVisible = !details.remainingTime.isNullOrEmpty()
                        //更换服务包
                        tvChangeBatteryServicePackageContent.text =
                            if (details.hasCard == 1) details.validTime else ""
                    }
                }
            }
        }
        // Any emission, whatever its value, ends the refresh animation started by pull-to-refresh
        // or autoRefresh.
        viewModel.loading.observe(this) {
            binding.refreshLayout.finishRefresh()
        }
        // Mirrors the bikeDetails observer. It detaches the in-use layout and nulls its binding,
        // so the MapView lifecycle calls below find no binding and do nothing.
        viewModel.emptyState.observe(this) {
            if (this.alreadyBuyPage != null) {
                this.alreadyBuyPage?.container?.removeAllViews()
                this.alreadyBuyPage?.binding = null
            }
            if (this.noBuyPage == null) {
                this.noBuyPage = NoBuyPage(binding.parentView)
            }
            this.noBuyPage?.let {
                if (it.container.childCount == 0) {
                    // This runs only when the container is empty and no binding exists. The
                    // layout's button text and introduction are replaced with rental-specific
                    // strings.
                    if (it.binding == null) {
                        it.binding = LayoutCarOwnerHomeNoBuyBinding.inflate(
                            LayoutInflater.from(
                                it.container.context
                            ), null, false
                        )
                        it.binding?.root?.layoutParams =
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        it.binding?.btnGoShopping?.text =
                            it.container.context.getString(R.string.go_rent_mall)
                        it.binding?.tvIntroduce?.text =
                            it.container.context.getString(R.string.no_rent_bike_use_bike_introduce)
                        it.container.addView(it.binding?.root)
                        it.binding?.btnGoShopping?.setOnClickListener(
                            GoShoppingClickListener(
                                it.binding!!.btnGoShopping, it
                            )
                        )
                        // The shopping button gets its listener but is then hidden, so it cannot
                        // be tapped on this screen.
                        it.binding?.btnGoShopping?.isVisible = false
                    } else {
                        it.container.addView(it.binding?.root)
                    }
                }
            }
            // Set to an empty lambda, so any empty action the page triggers does nothing.
            this.noBuyPage?.emptyAction = {}
        }
        //轻享卡推荐
        viewModel.cabinetProductList.observe(this) {
            // Recommendations are only drawn while the in-use page holder exists. Emissions before
            // that are dropped.
            this.alreadyBuyPage?.run {
                // Saved because inside the binding and item run blocks this no longer refers to
                // the page.
                val page = this
                if (!it.isNullOrEmpty()) {
                    // Existing cards are cleared first, so repeated emissions replace the list
                    // instead of appending duplicates.
                    binding?.llRecommendCardList?.removeAllViews()
                    binding?.llRecommendCardList?.isVisible = true
                    binding?.ivRecommendCardTitle?.isVisible = true
                    it.forEach { item ->
                        val recommendCardItem = LayoutRentRecommendCardItemBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), null, false
                        )
                        recommendCardItem.run {
                            tvCardName.text = item.productName
                            tvPrice.text = item.realAmountStr
                            tvCardIntroduce.text = item.useCityNameDesc
                            tvBattery.text = item.modelName
                            // The buy button and the card itself get separate listeners. Both
                            // receive the page and the same product item.
                            tvBuy.setOnClickListener(
                                BuyCardClickListener(
                                    tvBuy,
                                    page,
                                    item
                                )
                            )
                            root.setOnClickListener(
                                RecommendCardClickListener(
                                    root,
                                    page,
                                    item
                                )
                            )
                        }
                        binding?.llRecommendCardList?.addView(recommendCardItem.root)
                    }
                } else {
                    // A null or empty list hides both the card list and its title image.
                    binding?.llRecommendCardList?.isVisible = false
                    binding?.ivRecommendCardTitle?.isVisible = false
                }
            }
        }
        //柜内业务
        viewModel.cabinetProductDetails.observe(this) {
            // A new dialog is created for each emission. The details travel as a Parcelable under
            // the key "data", and the callback reloads the bike details.
            val dialog = CabinetProductDetailsDialog()
            val bundle = Bundle()
            bundle.putParcelable("data", it!!)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "CabinetProductDetailsDialog")
            dialog.callback = {
                viewModel.getBikeDetails()
            }
        }
        //可运营区域
        viewModel.operateArea.observe(this) {
            // It is the operating-area result, asserted non-null. The area and bike location are
            // drawn through operateAreaMap, which exists once the in-use layout has been inflated.
            alreadyBuyPage?.run {
                val area = it!!
                operateAreaMap?.showArea(area.bikeLocation, area.operateArea)
                // The status label is shown only when tips has text. inOperate equal to 1 selects
                // the 26ACFF stroke and text colour, and any other value selects F70000.
                if (!area.tips.isNullOrEmpty()) {
                    binding?.tvRentBikeOperateAreaStatus?.isVisible = true
                    binding?.tvRentBikeOperateAreaStatus?.text = area.tips
                    if (area.inOperate == 1) {
                        binding?.tvRentBikeOperateAreaStatus?.setBackgroundResource(R.drawable.radius_transparent_stroke_26acff)
                        binding?.tvRentBikeOperateAreaStatus?.setTextColor(
                            ColorCompat.getColor(
                                context,
                                R.color.color_26ACFF
                            )
                        )
                    } else {
                        binding?.tvRentBikeOperateAreaStatus?.setBackgroundResource(R.drawable.radius_transparent_stroke_f70000)
                        binding?.tvRentBikeOperateAreaStatus?.setTextColor(
                            ColorCompat.getColor(
                                context,
                                R.color.color_F70000
                            )
                        )
                    }
                } else {
                    binding?.tvRentBikeOperateAreaStatus?.isVisible = false
                }
            }
        }
        //提示信息弹窗
        viewModel.errorMessage.observe(this) {
            // Empty or null messages are ignored. Otherwise a non-cancelable centered dialog is
            // shown with only a confirm button and no confirm listener.
            if (!it.isNullOrEmpty()) {
                val builder = CommonCenterTipsDialog.Builder(this)
                builder.content = it
                builder.contentGravity = Gravity.CENTER
                builder.confirmText = getString(CommonR.string.i_know)
                builder.confirmListener = null
                builder.cancelable = false
                builder.build().show(supportFragmentManager, "CommonCenterTipsDialog")
            }
        }
    }

    /**
     * The MapView lifecycle is forwarded only while the in-use binding exists. After emptyState
     * nulls it, these calls are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.alreadyBuyPage?.binding?.mapView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        this.alreadyBuyPage?.binding?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.alreadyBuyPage?.binding?.mapView?.onResume()
        // Each return to the foreground triggers a refresh, which calls onRefresh and reloads the
        // bike list.
        binding.refreshLayout.autoRefresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.alreadyBuyPage?.binding?.mapView?.onSaveInstanceState(outState)
    }

    /**
     * Entry point for opening this screen. A null activity does nothing.
     */
    object Starter {
        @JvmStatic
        fun start(activity: FragmentActivity?) {
            activity?.run {
                //判断是否登录
                if (!AppUtils.token.isNullOrEmpty()) {
                    val intent = Intent(this, RentMireBexActivity::class.java)
                    ColorCompat.Launcher.startActivity(this, intent, null)
                } else {
                    try {
                        ARouterManager.getInstance().build("/app/login")
                            .with(null)
                            .navigation()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Reached from pull-to-refresh and from autoRefresh in onResume. It starts the load whose
     * results come back through the observers in initObserve.
     */
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        viewModel.getUserBikeList()
    }

    override fun getLayoutId() = R.layout.activity_rent_use_bike
}
