/*
 * Shows a car owner home screen that places one of two page holders into a single shared
 * container, based on what the view model reports. The userInfo observer builds or reattaches the
 * owned-bike page and fills it with bike, map and battery-service data. The needBuyBike observer
 * removes that page and shows the shopping page instead. A pull-to-refresh and every resume call
 * getUserInfo through onRefresh, and loadingFinished stops the spinner. The owned-bike page's
 * MapView follows the fragment's lifecycle callbacks, each of which does nothing while that page
 * or its binding is null.
 */
package com.dalribex.energy.ui.mall.bike.carowner.home

import app.bike.map.BikeMapHelper
import app.util2.AppUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import listener.CarOwnerPageContract
import com.dalribex.energy.R
import com.dalribex.energy.databinding.FragmentCarOwnerHomeBinding
import com.dalribex.energy.databinding.LayoutCarOwnerHomeAlreadyBuyBinding
import com.dalribex.energy.databinding.LayoutCarOwnerHomeNoBuyBinding
import com.dalribex.energy.ui.mall.bike.product.list.BikeMallProductListActivity
import com.gyf.immersionbar.ImmersionBar
import com.velnono.common.project.ui.BaseViewBindingFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.arouter.ARouterManager

class CarOwnerFragment : BaseViewBindingFragment<CarOwnerViewModel, FragmentCarOwnerHomeBinding>(),
    CarOwnerPageContract {
    /**
     *  companion object静态内部类
     *
     */
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Created on the first needBuyBike emission and kept after that; its binding is set to null
     * whenever the owned-bike page takes the container, so the next switch back inflates a fresh
     * layout.
     */
    private var noBuyPage: CarOwnerNoBuyPage? = null
    /**
     * Created on the first user info that carries bikeInfo; the lifecycle overrides reach its
     * MapView only while its binding exists.
     */
    private var alreadyBuyPage: CarOwnerAlreadyBuyPage? = null

    override fun getLayoutId(): Int = R.layout.fragment_car_owner_home

    override fun initView(savedInstanceState: Bundle?) {
        // 刷新操作
        binding.refreshLayout.setOnRefreshListener { onRefresh(it as SmartRefreshLayout) }
        binding.refreshLayout.setEnableLoadMore(false)
        // Reaches a map only if alreadyBuyPage already holds a binding, which a fresh instance
        // does not, since both holders start null; maps inflated later get onCreate(null) in the
        // observer instead.
        alreadyBuyPage?.binding?.mapView?.onCreate(savedInstanceState)

    }

    override fun initObserve() {
        viewModel.apply {
            userInfo.observe(this@CarOwnerFragment) { entity ->
                entity.bikeInfo?.let {
                    // Empties the shared container and drops the shopping binding, so a later
                    // needBuyBike inflates that layout again rather than re-adding a detached
                    // view.
                    noBuyPage?.parentView?.apply {
                        removeAllViews()
                        noBuyPage?.binding = null
                    }
                    if (alreadyBuyPage == null) {
                        alreadyBuyPage = CarOwnerAlreadyBuyPage(binding.parentView)
                    }
                    alreadyBuyPage?.apply page@{
                        // Builds or reattaches only when the container is empty; if it already has
                        // a child, nothing is added and a repeated emission only refreshes the
                        // data below.
                        if (parentView.childCount == 0) {
                            // A null binding means first use or an earlier switch to the shopping
                            // page; otherwise the kept root view is just added back.
                            if (binding == null) {
                                parentView.removeAllViews()
                                binding =
                                    LayoutCarOwnerHomeAlreadyBuyBinding.inflate(
                                        LayoutInflater.from(parentView.context),
                                        null,
                                        false
                                    )
                                // The layout is inflated with a null parent, so layout params are
                                // set by hand to fill the container.
                                binding!!.root.layoutParams =
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                parentView.addView(binding!!.root)
                                // The map gets onCreate with no saved state because this view did
                                // not exist when initView ran; BikeMapHelper is bound to this
                                // particular MapView, so it is replaced on every fresh inflation.
                                binding?.mapView?.onCreate(null)
                                bikeMapHelper = BikeMapHelper(binding!!.mapView)
                                // Each of the four operation tiles exposes ivIcon and tvName,
                                // which are filled here with its icon and label.
                                binding?.apply {
                                    layoutLongPressOpenLock.apply {
                                        ivIcon.setImageResource(R.mipmap.icon_car_owner_operate_close_lock)
                                        tvName.text = context.getString(R.string.long_press_open_lock)
                                    }
                                    layoutLongPressCloseLock.apply {
                                        ivIcon.setImageResource(R.mipmap.icon_car_owner_operate_open_lock)
                                        tvName.text = context.getString(R.string.long_press_close_lock)
                                    }
                                    layoutLongPressOpenStorage.apply {
                                        ivIcon.setImageResource(R.mipmap.icon_car_owner_operate_open_storage)
                                        tvName.text = context.getString(R.string.long_press_open_storage)
                                    }
                                    layoutWhistleFindBike.apply {
                                        ivIcon.setImageResource(R.mipmap.icon_car_owner_operate_whistle_find_bike)
                                        tvName.text = context.getString(R.string.whistle_find_bike)
                                    }

                                }
                                // Listeners are given the page holder through the page label,
                                // because inside binding.apply a bare this would be the layout
                                // binding.
                                binding?.apply {
                                    layoutLongPressOpenLock.root.setOnLongClickListener(
                                        LongPressCloseLockListener(0, this@page)
                                    )
                                    layoutLongPressCloseLock.root.setOnLongClickListener(
                                        CloseLockLongPressListener(0, this@page)
                                    )
                                    layoutLongPressOpenStorage.root.setOnLongClickListener(
                                        LongPressOpenLockListener(0, this@page)
                                    )
                                    layoutWhistleFindBike.root.setOnClickListener(
                                        WhistleFindBikeClickListener(layoutWhistleFindBike.root, this@page)
                                    )
                                    bgDriveInfo.setOnClickListener(
                                        BgDriveInfoClickListener(bgDriveInfo, this@page)
                                    )
                                    ivMapViewRadius.setOnClickListener(
                                        MapRadiusClickListener(ivMapViewRadius, this@page)
                                    )
                                    tvBatteryRentServiceRenewal.setOnClickListener(
                                        BatteryRentRenewalClickListener(tvBatteryRentServiceRenewal, this@page)
                                    )
                                    ivChangeBatterySiteBg.setOnClickListener(
                                        ChangeBatterySiteClickListener(ivChangeBatterySiteBg, this@page)
                                    )
                                    ivChangeBatteryServiceBg.setOnClickListener(
                                        ChangeBatteryServiceClickListener(ivChangeBatteryServiceBg, this@page)
                                    )
                                }
                            } else {
                                parentView.addView(binding?.root)
                            }
                        }
                    }
                    // Reassigned on every emission; an operation is sent only while the view model
                    // holds a non-zero bikeId, so taps made before a bike is known do nothing.
                    alreadyBuyPage?.onOperate = {
                        if (viewModel.bikeId != 0) {
                            viewModel.bikeOperate(it)
                        }
                    }
                    alreadyBuyPage?.userInfo = entity
                    entity.bikeInfo?.let {
                        alreadyBuyPage?.apply {
                            latitude = it.latitude
                            longitude = it.longitude
                            // Any exception thrown while filling the texts and image or placing
                            // the marker is caught and discarded, leaving the remaining
                            // assignments in this block unset.
                            runCatching {
                                binding?.apply {
                                    tvBikeModelName.text = it.modelName
                                    // A defendStatus of 1 shows the locked label and any other
                                    // value the unlocked one, followed by a slash and the address.
                                    tvBikeLocation.text = "${
                                        if (it.defendStatus == 1) "已关锁" else "已开锁"
                                    }/${it.address}"
                                    tvEndurance.text = it.extensionMileageDesc
                                    tvSurplusElectric.text = it.batteryLevelDesc
                                    pbSurplusElectric.progress = it.batteryLevel.toInt()
                                    tvTodayDriveTime.text = it.todayMinute.toString()
                                    tvTodayDriveMileage.text = it.todayMileageDesc
                                    AppUtils.loadImage(ivBike, 0, it.modelImageUrl, 0)
                                }
                                // The marker is placed at the bike's coordinates, the same values
                                // copied into the page's latitude and longitude above.
                                bikeMapHelper?.showMarker(it.latitude, it.longitude)
                            }
                        }
                    }
                    // This block sits outside runCatching, so a null binding skips it silently but
                    // an exception here is not caught.
                    alreadyBuyPage?.binding?.apply {
                        // A hasCard of 1 shows validTime; any other value clears the text, so no
                        // date from an earlier emission is left behind.
                        tvChangeBatteryServicePackageContent.text =
                            if (entity.hasCard == 1) {
                                entity.validTime
                            } else {
                                ""
                            }
                        // Without batteryService, the overdue block, the rent section and the
                        // expiry date keep whatever they last showed.
                        entity.batteryService?.let { batteryService ->
                            // 超期信息展示
                            if (batteryService.overdueStatus == 1) {
                                clOverdueStatusInfo.isVisible = true
                                tvBatteryServiceInfo.text = batteryService.overdueDesc
                            } else {
                                clOverdueStatusInfo.isVisible = false
                            }
                            // The rent service section is shown only when hasBatteryService is
                            // exactly 1.
                            clBatteryRentService.isVisible = batteryService.hasBatteryService == 1
                            tvBatteryRentServiceExpirationDate.text =
                                batteryService.productExpiryDate
                        }
                    }

                }
            }
            loadingFinished.observe(
                this@CarOwnerFragment
            ) {
                // Ends the spinner started either by a user pull or by autoRefresh in onResume.
                binding.refreshLayout.finishRefresh()
            }
            // Switches the shared container to the shopping page, following the same
            // build-or-reattach steps as the bike page.
            needBuyBike.observe(this@CarOwnerFragment) {

                // Removes the bike page and drops its binding, so the MapView lifecycle forwarding
                // stops reaching it and a later bikeInfo inflates a new map.
                alreadyBuyPage?.parentView?.apply {
                    removeAllViews()
                    alreadyBuyPage?.binding = null
                }
                if (noBuyPage == null) {
                    noBuyPage = CarOwnerNoBuyPage(binding.parentView)
                }
                noBuyPage?.apply {
                    if (parentView.childCount == 0) {
                        if (binding == null) {
                            binding = LayoutCarOwnerHomeNoBuyBinding.inflate(
                                LayoutInflater.from(parentView.context), null, false
                            )
                            binding!!.root.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            parentView.addView(binding!!.root)
                            binding?.btnGoShopping?.let { btnGoShopping ->
                                btnGoShopping.setOnClickListener(GoShoppingClickListener(btnGoShopping, this))
                            }
                        } else {
                            parentView.addView(binding?.root)
                        }
                    }
                }
                // A non-empty AppUtils.token opens the product list; otherwise the login route is
                // requested, and any exception from that navigation is ignored.
                noBuyPage?.onGoShopping = {
                    val context = requireContext()
                    if (!AppUtils.token.isNullOrEmpty()) {
                        val intent = Intent(context, BikeMallProductListActivity::class.java)
                        // FLAG_ACTIVITY_NEW_TASK is needed only when starting from a context that
                        // is not an Activity.
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        ContextCompat.startActivity(context, intent, null)
                    } else {
                        try {
                            ARouterManager.getInstance().build("/app/login").with(null).navigation()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }


    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        // Asks for light status bar text and icons on this screen.
        immersionBar.statusBarDarkFont(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each map lifecycle call is forwarded only while the bike page binding exists; after a
        // switch to the shopping page it is skipped.
        alreadyBuyPage?.binding?.mapView?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        alreadyBuyPage?.binding?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        alreadyBuyPage?.binding?.mapView?.onResume()
        // onResume刷新页面
        binding.refreshLayout.autoRefresh()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Map state is saved into the same bundle, but initView passes it on only if the bike page
        // already exists at that point.
        alreadyBuyPage?.binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        // Nothing is returned here; the screen changes only through the view model's observed
        // values.
        viewModel.getUserInfo(false)
    }

}
