/*
 * Confirms a vehicle before the ride starts. It fills price, battery and pay-score views from
 * AppSession.bikeDetails and hosts a map view. A ride is submitted through the view model in two
 * ways: the debounced confirm button, or a true value on the "FaceAuthentication" bus. Results
 * come back on eventLiveData as string codes and are passed to BikeRepository2. The map view's
 * lifecycle is forwarded by hand, and the shared LocationHelper2 runs only between onResume and
 * onPause.
 */
package com.dalribex.mebikeapp.feature.confirmbike.bike

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import bus.LiveDataBus
import com.dalribex.mebikeapp.api.repository.BikeRepository2
import com.dalribex.mebikeapp.databinding.ActivityBikeConfirmUseBinding
import com.dalribex.mebikeapp.dialog.areaintroduce.AreaIntroduceDialog
import com.dalribex.mebikeapp.map.LocationHelper2
import com.velnono.base.util.DensityUtil
import com.velnono.common.data.BikeTypeEnum
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R
import prefs.SpUtils
import session.AppSession
import app.util2.AppUtils

class BikeConfirmUseActivity : BaseViewBindingActivity<BikeConfirmUseViewModel, ActivityBikeConfirmUseBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_bike_confirm_use
    /**
     * Null until initView creates it; the lifecycle methods skip all map and location work while
     * it is null.
     */
    var mapController: LocationUpdateListener? = null

    override fun initView(savedInstanceState: Bundle?) {

        // The map view's lifecycle is forwarded by hand from here; onResume, onPause and onDestroy
        // below continue it.
        binding.mapView.onCreate(savedInstanceState)
        mapController = LocationUpdateListener(binding.mapView)

        //设置导航栏
        binding.mTopBarLayout.setTopBarBackgroundColor(
            ContextCompat.getColor(this, R.color.transparent)
        )
        //设置返回按钮
        val backIcon = DensityUtil.dp2px(10.0f)
        binding.mTopBarLayout.topBar?.addLeftImageButton(R.mipmap.icon_back_white_bg, backIcon)
            ?.setOnClickListener { finish() }

        // The area intro dialog is shown only while this stored flag reads false.
        if (!SpUtils.getBoolean("CONFIRM_USE_BIKE_AREA_INTRODUCE_TIP_KEY")) {
            AreaIntroduceDialog.Launcher.show(
                this@BikeConfirmUseActivity, true
            )
        }
        binding.mapView.map.setOnMapLoadedListener(MapLoadedListener(this))


        //确认用车 刷脸成功回来 调  开始用车接口
        val liveDataBus = LiveDataBus.Holder.instance.with<Boolean>("FaceAuthentication")
        // A true value triggers the same submit as the confirm button; a false value is ignored.
        // onDestroy removes this key from the bus.
        liveDataBus.observe(this@BikeConfirmUseActivity) {
            if (it) {
                mViewModel.submit()
            }
        }

        AppSession.bikeDetails?.let {
            // Only a type equal to BikeTypeEnum.CAR gets the battery and start-price block; any
            // other type takes the bicycle branch.
            if (it.getCarType() == BikeTypeEnum.CAR.value) {  //车
                binding.ivBattery.visibility = View.VISIBLE
                binding.clBikeStartPrice.visibility = View.VISIBLE
                binding.tvPriceRuleBegin.visibility = View.INVISIBLE
                binding.tvBicyclePriceUnit.visibility = View.GONE
                binding.ivBattery.setImageResource(
                    when (it.getBatteryLevelNums()) {
                        3 -> R.mipmap.confirm_use_bike_battery_3
                        2 -> R.mipmap.confirm_use_bike_battery_2
                        1 -> R.mipmap.confirm_use_bike_battery_1
                        0 -> R.mipmap.confirm_use_bike_battery_0
                        else -> R.mipmap.confirm_use_bike_battery_3
                    }
                )
                binding.tvStartPriceAmount.text = it.getPriceRuleBeginAmount()
                binding.tvBikeStartPriceIntroduce.text = it.getPriceRuleBeginTitleDetail()
                // The amount is set first and then hidden with its unit when null or empty, so no
                // bare unit is ever shown.
                if (it.getPriceRuleBeginAmount().isNullOrEmpty()) {        //起步金额为空就不显示
                    binding.tvStartPriceAmount.visibility = View.GONE
                    binding.tvStartPriceUnit.visibility = View.GONE
                }
            } else {                //自行车
                binding.ivBattery.visibility = View.GONE
                binding.clBikeStartPrice.visibility = View.GONE
                binding.tvPriceRuleBegin.visibility = View.VISIBLE
                binding.tvBicyclePriceUnit.visibility = View.VISIBLE
                AppUtils.loadImage(binding.ivBicyclePicture, 0, it.getImageUrl(), 0)
                binding.tvPriceRuleBegin.text = it.getPriceRuleBeginStr()
                binding.tvPriceRuleBegin.setOnClickListener(
                    PriceRuleClickListener(binding.tvPriceRuleBegin, this, it)
                )
            }
            binding.tvBikeIntroduce.text = it.getDetailTitle()
            // Shown only for the flag pair 1 and 0; any other pair, such as 1 and 1, hides it.
            // payScoreStatus in initObserve can change this later.
            if (it.getWxPayScoreWithOutPasswordShowFlag() == 1 && it.getWxPayScoreUserOpenFlag() == 0) {
                binding.ivWechatPayScore.visibility = View.VISIBLE
                AppUtils.loadImage(binding.ivWechatPayScore, 0, it.getUrl(), 0)
            } else {
                binding.ivWechatPayScore.visibility = View.GONE
            }
            // The listener is attached even when the banner is hidden.
            binding.ivWechatPayScore.setOnClickListener(
                WechatScoreClickListener(binding.ivWechatPayScore, this)
            )
        }

        binding.btnStopBikePoint.setOnClickListener(
            StopBikePointClickListener(binding.btnStopBikePoint, this)
        )
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(binding.btnConfirm, this))
    }



    override fun initObserve() {

        // Each notice makes the image visible and replaces its click listener with one bound to
        // the latest notice; nothing here hides it again.
        mViewModel.noticeLiveData.observe(this@BikeConfirmUseActivity) {
            binding.ivNotice.visibility =
                View.VISIBLE
            AppUtils.loadImage(binding.ivNotice, 0, it.getImgUrl(), 0)
            binding.ivNotice.setOnClickListener(
                NoticeClickListener(binding.ivNotice, this@BikeConfirmUseActivity, it)
            )
        }

        mViewModel.payScoreStatus.observe(this@BikeConfirmUseActivity) {
            binding.ivWechatPayScore.visibility = if (it) View.VISIBLE else View.GONE
        }

        mViewModel.wechatCouponList.observe(this@BikeConfirmUseActivity) {
            // A null list is passed on as an empty one.
            binding.cardCouponRecommendView.setData(it ?: emptyList())
        }

        // Only the two string codes are handled and any other value is ignored. On success nothing
        // happens while submitOrder is null; on failure the error code and message are read when
        // the event arrives.
        mViewModel.eventLiveData.observe(this@BikeConfirmUseActivity) {
            if (it == "SUBMIT_ORDER_SUCCESS") {
                mViewModel.submitOrder?.let { entity ->
                    BikeRepository2.onSubmitSuccess(this@BikeConfirmUseActivity, entity)
                }
            } else if (it == "SUBMIT_ORDER_FAIL") {
                BikeRepository2.onSubmitFail(
                    this@BikeConfirmUseActivity,
                    mViewModel.errorCode,
                    mViewModel.errorMessage
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mapController?.let {
            it.mapView.onResume()
            val locationHelper = LocationHelper2.InstanceHolder.instance
            // Paired with stopLocation in onPause, so the shared helper updates locations only
            // while this screen is resumed. The listener is likewise removed on pause, so a paused
            // screen stays off the helper's list.
            locationHelper.startLocation(2000L)
            // 注册监听器
            locationHelper.listeners.add(it)
        }
    }

    override fun onPause() {
        super.onPause()
        mapController?.let {
            it.mapView.onPause()
            val locationHelper = LocationHelper2.InstanceHolder.instance
            locationHelper.stopLocation()
            locationHelper.listeners.remove(it)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        mapController?.mapView?.onDestroy()
        // Clears the bus key that the observer in initView listens on.
        LiveDataBus.Holder.instance.remove("FaceAuthentication")
    }

    companion object Launcher {
        fun start(context: Context?) {
            context?.let { ctx ->
                Intent(ctx, BikeConfirmUseActivity::class.java).apply {
                    // A non-Activity context, such as the application context, needs
                    // FLAG_ACTIVITY_NEW_TASK to start an activity. A null context starts nothing.
                    if (ctx !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }.also { intent -> ContextCompat.startActivity(ctx, intent, null) }
            }
        }
    }

    class ConfirmClickListener(view: TextView, val activity: BikeConfirmUseActivity) : View.OnClickListener {
        val view: View = view

        override fun onClick(v: View?) {
            val viewClickTag = com.velnono.base.R.id.view_click_tag
            // A missing tag, or one that isn't a Long, reads as 0, so the first click always
            // passes.
            val lastClickTime = view.getTag(viewClickTag) as? Long ?: 0L
            val currentTime = System.currentTimeMillis()

            // 防止重复点击，间隔 1 秒
            if (currentTime - lastClickTime > 1000L) {
                activity.mViewModel.submit()
                view.setTag(viewClickTag, currentTime)
            }
        }
    }
}
