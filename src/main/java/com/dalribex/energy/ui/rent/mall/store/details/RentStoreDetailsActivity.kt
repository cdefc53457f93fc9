/*
 * Store details screen: reads the store id from the launching intent, hands it to the view model
 * and starts a pull-to-refresh that requests the store and its bikes. Results come back through
 * the view model's LiveData, which fill the header text, the bike list, the bike count and the
 * checked rent period, while any loading value closes the refresh. The initial rent period and
 * take-type tab come from FiltrateState, the same values the view model copies when it is created.
 * Starter builds the launch intent with the id under the key storeId.
 */
package com.dalribex.energy.ui.rent.mall.store.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import listener.CarOwnerPageContract

import app.dispatch.BundleUtils
import compat.ColorCompat
import filtrate.FiltrateState
import app.navigation.StatusBarUtils
import app.util.CommonUtils
import app.view.ViewUtils

import com.dalribex.energy.R
import com.dalribex.energy.data.dataenum.RentTypeEnum
import com.dalribex.energy.databinding.ActivityRentStoreDetailsBinding
import com.dalribex.energy.ui.rent.home.CheckedChangeListener
import com.velnono.base.R as BaseR
import com.velnono.base.project.recyclerview.manager.WrapContentLinearLayoutManager
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.widget.RecycleViewDivider
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RentStoreDetailsActivity : BaseViewBindingActivity<RentStoreDetailsViewModel, ActivityRentStoreDetailsBinding>(),
    CarOwnerPageContract {

    override fun getLayoutId(): Int = R.layout.activity_rent_store_details

    private var bikeAdapter: RentStoreBikeListAdapter? = null

    /**
     * Stays DEFAULT_STORE_ID when the intent carries no storeId, which makes onRefresh skip the
     * request.
     */
    private var storeId: Int = DEFAULT_STORE_ID

    override fun initView(bundle: Bundle?) {

        binding.ivBg.let {
            val layoutParams = it.layoutParams
            // Header height is the status bar height plus 100dp in pixels, using system display
            // metrics; at density 3.0 a 75px status bar gives 75 + 300 = 375px.
            layoutParams.height = CommonUtils.getStatusBarHeight() +
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
            it.layoutParams = layoutParams
        }

        binding.topBarLayout.let {
            ViewUtils.postLayoutCheck(it)

            val backButton = it.addLeftImageButton(BaseR.mipmap.back_white_icon)
            backButton?.setOnClickListener(BackClickListener(backButton, this))
            it.setTitleTextColor(BaseR.color.white_color)



            it.setTitle(R.string.store_details)
        }

        StatusBarUtils.setImmersive(this)

        bikeAdapter = RentStoreBikeListAdapter()
        binding.rvStoreRentableBike.let {
            it.layoutManager = WrapContentLinearLayoutManager()
            it.adapter = bikeAdapter
            it.addItemDecoration(
                RecycleViewDivider(
                    this,
                    RecyclerView.VERTICAL,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    0
                )
            )
        }

        // Must run before autoRefresh below, since onRefresh reads the id from the view model.
        storeId = intent.getIntExtra("storeId", DEFAULT_STORE_ID)
        viewModel.storeId = storeId

        binding.btnPhone.setOnClickListener(
            CallStoreClickListener(
                binding.btnPhone,
                this
            )
        )
        binding.btnNavigator.setOnClickListener(
            NavigateStoreClickListener(
                binding.btnNavigator,
                this
            )
        )
        binding.viewGoStoreTakeBike.setOnClickListener(
            SelfTakeTabClickListener(
                binding.viewGoStoreTakeBike,
                this
            )
        )
        binding.viewSendBikeFamily.setOnClickListener(
            DeliveryTabClickListener(
                binding.viewSendBikeFamily,
                this
            )
        )

        binding.refreshLayout.setOnRefreshListener { onRefresh(it as SmartRefreshLayout) }
        binding.refreshLayout.setEnableLoadMore(false)

        // Starts the refresh through the listener registered above, so the first load goes through
        // onRefresh.
        binding.refreshLayout.autoRefresh()

        binding.rbMireBexTimeDay.isChecked = true
        // Day is checked before the listener is attached; the defaults switch below runs after it,
        // so a rent type other than day reaches the listener as a checked change, and an unknown
        // type leaves day checked.
        binding.rgMireBexTime.setOnCheckedChangeListener(CheckedChangeListener(1, this))

        when (FiltrateState.defaultRentType) {
            RentTypeEnum.HOUR_RENT.type -> binding.rbMireBexTimeHour.isChecked = true
            RentTypeEnum.DAY_RENT.type -> binding.rbMireBexTimeDay.isChecked = true
            RentTypeEnum.WEEK_RENT.type -> binding.rbMireBexTimeWeek.isChecked = true
            RentTypeEnum.MONTH_RENT.type -> binding.rbMireBexTimeMonth.isChecked = true
            RentTypeEnum.QUARTER_RENT.type -> binding.rbMireBexTimeQuarter.isChecked = true
        }

        // 0: pick up at the store, 1: delivery to home
        when (FiltrateState.selectedIndex) {
            0 -> {
                binding.ivTakeTypeTab.setImageResource(R.mipmap.tab_go_store_take_bike)
            }
            1 -> {
                binding.ivTakeTypeTab.setImageResource(R.mipmap.tab_send_bike_to_family)
            }
        }

    }

    override fun initObserve() {

        viewModel.storeLiveData.observe(this) { store ->
            binding.tvStoreName.text = store.storeName
            binding.tvBusinessHours.text = " ${store.bankingHourDesc}"
            binding.tvStoreAddress.text = store.address
            // Re-checks the button for the view model's rent type each time a store arrives; an
            // unmatched value leaves the current choice.
            when (viewModel.rentType) {
                RentTypeEnum.HOUR_RENT.type -> binding.rbMireBexTimeHour.isChecked = true
                RentTypeEnum.DAY_RENT.type -> binding.rbMireBexTimeDay.isChecked = true
                RentTypeEnum.WEEK_RENT.type -> binding.rbMireBexTimeWeek.isChecked = true
                RentTypeEnum.MONTH_RENT.type -> binding.rbMireBexTimeMonth.isChecked = true
                RentTypeEnum.QUARTER_RENT.type -> binding.rbMireBexTimeQuarter.isChecked = true
            }
        }

        // Replaces the whole list by clearing and then adding the new items, so a null list leaves
        // the adapter empty before the full redraw.
        viewModel.bikeListLiveData.observe(this) { bikeList ->
            bikeAdapter?.let {
                it.takeType = viewModel.takeType
                it.bikes.clear()
                bikeList?.let { list -> it.bikes.addAll(list) }
                it.notifyDataSetChanged()
            }
        }

        // The value is ignored; any post, which the view model makes after each response, ends the
        // refresh animation.
        viewModel.loadingLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }

        viewModel.bikeCountLiveData.observe(this) {
            binding.tvStoreRentBikeCount.text = getString(R.string.store_rent_bike_count, it)
        }

    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        viewModel.let {
            // Without a store id from the intent, no request is sent.
            if (it.storeId == DEFAULT_STORE_ID) {
                return
            }
            it.getStoreDetails()
        }
    }

    companion object {
        const val DEFAULT_STORE_ID = 0
    }

    /**
     * The accepted click time lives in the view's tag, set only when finish runs; with no tag yet
     * the last time counts as 0, so the first click always passes.
     */
    class BackClickListener(private val v: View, private val activity: Activity) : View.OnClickListener {
        override fun onClick(view: View?) {
            // ignore clicks within one second of the previous one
            val lastClickTime = (v.getTag(BaseR.id.view_click_tag) as? Long) ?: 0L
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 1000L) {
                activity.finish()
                v.setTag(BaseR.id.view_click_tag, currentTimeMillis)
            }
        }
    }

    /**
     * Does nothing for a null context; a context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity, and the id is passed under the storeId key that
     * initView reads.
     */
    object Starter {
        fun start(storeId: Int, context: Context?) {
            if (context == null) {
                return
            }
            val bundle = BundleUtils.create("storeId", storeId)
            val intent = Intent(context, RentStoreDetailsActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(bundle)
            ColorCompat.Launcher.startActivity(context, intent, null)
        }
    }

}
