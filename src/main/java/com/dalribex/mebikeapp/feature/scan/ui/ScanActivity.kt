/*
 * Runs a camera screen that reads QR and Data Matrix codes and, depending on the integer
 * intentType given at launch, either hands the text straight back to the caller or passes it to
 * ScanViewModel for a server check. initView reads the launch extras, builds a RemoteView with a
 * centered bounding box, adds it to binding.rim and registers its result callback. initObserve
 * then turns the view model's LiveData into dialogs, navigation or a finished Activity. resumeScan
 * restarts continuous scanning and the scan line; onResume, the failure observer and several
 * dialog callbacks call it so scanning goes on after a rejected code, and each Activity lifecycle
 * step is forwarded to the RemoteView.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import kotlin.jvm.internal.Ref
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.callbacks.CallbackRouter
import app.image.ImageLoader
import app.navigation.ActivityNavigator
import screen.ScreenUtils
import app.util2.AppUtils
import wechatpay.WechatPayHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.energy.ui.rent.mall.order.MelsaRexConfirmOrderActivity
import com.dalribex.mebikeapp.api.repository.BikeRepository2
import com.dalribex.mebikeapp.databinding.ActivityScanNewBinding
import com.dalribex.mebikeapp.dialog.VerticalButtonDialog
import com.dalribex.mebikeapp.feature.confirmbike.bike.BikeConfirmUseActivity
import com.dalribex.mebikeapp.feature.main.ActionRunnable
import com.dalribex.mebikeapp.feature.main.MainClickListener
import com.dalribex.mebikeapp.feature.scan.dialog.CompanyConfirmMireBexDialog
import com.dalribex.mebikeapp.feature.scan.dialog.UnavailableBikeDialog
import com.velnono.base.BaseApplication
import com.velnono.base.util.DensityUtil
import com.velnono.common.dialog.DoubleButtonTipsDialog
import com.velnono.common.project.data.dateenum.RequestResultCodeEnum
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.velnono.common.project.ui.dialog.CommonCenterTipsDialog
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScanBase
import bus.LiveDataBus
import com.mmuu.travel.client.R

/**
 * Registered under this ARouter path; Launcher.start below uses an explicit Intent instead.
 */
@Route(path = "/app/scan")
class ScanActivity : BaseViewBindingActivity<ScanViewModel, ActivityScanNewBinding>() {
    private val layoutId: Int = R.layout.activity_scan_new
    /**
     * Null until initView builds it, so the lifecycle forwards below use safe calls and do nothing
     * if they run first.
     */
    var scanView: RemoteView? = null
    var scanLineAnimator: ObjectAnimator? = null

    /**
     * Filled by ARouter injection, but initView overwrites it with the "intentType" extra,
     * defaulting to 1.
     */
    @JvmField
    @Autowired
    var intentType: Int = 1
    /**
     * Comes from the "otherData" bundle; intentType 4 needs it, and the personal confirm dialog
     * uses it to pick its data source.
     */
    var orderNo: String? = null

    override fun getLayoutId(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        val backIcon = binding.topBarLayout.addLeftImageButton(R.mipmap.back_white_icon)
        if (backIcon != null) {
            backIcon.setOnClickListener(BackClickListener(backIcon, this))
        }
        // Reads the same key that Launcher.start writes.
        intentType = intent.getIntExtra("intentType", 1)
        val bundle = intent.getBundleExtra("otherData")
        if (bundle != null) orderNo = bundle.getString("orderNo")
        viewModel.rideMode = intentType
        // Types 1 maps to pageSize 1, types 2 and 3 to pageSize 2; every other type leaves
        // pageSize as the view model set it.
        when (intentType) {
            1 -> viewModel.pageSize = 1
            2 -> viewModel.pageSize = 2
            3 -> viewModel.pageSize = 2
        }
        // square scan area of 300dp centered on the screen
        val scannerWidth = DensityUtil.dpToPx(300f)
        // Width comes from DensityUtil and height from AppUtils. With a 1080px-wide screen and a
        // 300dp box of 900px at density 3, left = 540 - 450 = 90 and right = 540 + 450 = 990; top
        // and bottom are centered on the screen height in the same way.
        val transparentRect = Rect().apply {
            left = DensityUtil.getScreenWidth(BaseApplication.context) / 2 - scannerWidth / 2
            right = DensityUtil.getScreenWidth(BaseApplication.context) / 2 + scannerWidth / 2
            top = AppUtils.getScreenHeight() / 2 - scannerWidth / 2
            bottom = AppUtils.getScreenHeight() / 2 + scannerWidth / 2
        }
        // Continuous scanning keeps the camera decoding after each hit, and decoding is limited to
        // QR and Data Matrix codes inside the box.
        scanView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(transparentRect)
            .setContinuouslyScan(true)
            .enableReturnBitmap()
            .setFormat(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
            .build()
        // The RemoteView gets onCreate with the saved state before it is attached; the later
        // lifecycle calls come from the matching overrides.
        scanView?.onCreate(savedInstanceState)
        // -1 for both sizes is MATCH_PARENT, so the scanner fills binding.rim.
        val params = FrameLayout.LayoutParams(-1, -1)
        binding.rim.addView(scanView, params)
        // Decoded results reach the Activity through CallbackRouter, built with the index 9 and
        // this Activity.
        scanView?.setOnResultCallback(CallbackRouter(9, this))

        // The same pair of runnables that resumeScan posts; posting queues them on the view's
        // message queue, so they run after initView returns.
        binding.imgScanLine.post(ActionRunnable(5, this))
        binding.imgScanLine.post(ScanLineAnimator(this, 0))

        binding.llPlateNumber.setOnClickListener(ManualInputClickListener(binding.llPlateNumber, this))
        binding.llCaptureFlash.setOnClickListener(FlashlightToggleListener(binding.llCaptureFlash, this))
        // INVISIBLE hides the flash toggle on devices without a camera flash but keeps its space
        // in the layout.
        val hasFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (!hasFlash) {
            binding.llCaptureFlash.visibility = View.INVISIBLE
        }

        // The result arrives through noticesLiveData.
        viewModel.getNotice()
        // Types 8 and 9 check promo and product codes, so the manual plate entry is hidden for
        // them.
        if (intentType == 8 || intentType == 9) {
            binding.llPlateNumber.visibility = View.INVISIBLE
        }
    }

    override fun initObserve() {
        // After a failed request, scanning and the scan line restart so the user can try another
        // code.
        viewModel.failureLiveData.observe(this) {
            resumeScan()
        }
        // A nonzero type opens the personal bike page for submittedBikeId; zero opens the order
        // page.
        viewModel.orderPageLiveData.observe(this) { type ->
            if (type != 0) {
                ActivityNavigator.startPersonalBikePage(viewModel.submittedBikeId, null, this)
            } else {
                ActivityNavigator.startOrderPage(0, null, this)
            }
        }
        // 416 and 404 go straight to login; 418 and 417 set login type 1 first; 473 sets login
        // type 1 and opens the verify page; other codes are ignored here.
        viewModel.errorCodeLiveData.observe(this) { code ->
            when (code) {
                RequestResultCodeEnum.CODE_416.code,
                RequestResultCodeEnum.CODE_404.code ->
                    ActivityNavigator.startLoginPage(this)

                RequestResultCodeEnum.CODE_418.code -> {
                    ScreenUtils.setLoginType(1)
                    ActivityNavigator.startLoginPage(this)
                }

                RequestResultCodeEnum.CODE_417.code -> {
                    ScreenUtils.setLoginType(1)
                    ActivityNavigator.startLoginPage(this)
                }

                RequestResultCodeEnum.CODE_473.code -> {
                    ScreenUtils.setLoginType(1)
                    ActivityNavigator.startVerifyPage(this)
                }
            }
        }
        // Only the first notice is shown; with an empty list ivAdvert keeps its layout visibility
        // and gets no click listener.
        viewModel.noticesLiveData.observe(this) { notices ->
            if (notices.isNotEmpty()) {
                val notice = notices[0]
                binding.ivAdvert.visibility = View.VISIBLE
                ImageLoader.loadImage(binding.ivAdvert, notice.imgUrl)
                binding.ivAdvert.setOnClickListener(MainClickListener(2, this, notice))
            }
        }
        // Each event string picks one reaction; unknown strings do nothing.
        viewModel.eventLiveData.observe(this) { action ->
            when (action) {
                "show_appointment_tips_dialog" -> {
                    // Without bikeDetails no dialog appears.
                    viewModel.bikeDetails?.let {
                        val dialog = VerticalButtonDialog.Launcher.show(
                            supportFragmentManager,
                            getString(R.string.no_appointment_bike),
                            it.reservationScanMessage,
                            getString(R.string.confirm_use_bike),
                            getString(R.string.button_think_again)
                        )
                        // The top button goes on to the confirm page; the bottom button closes the
                        // scanner.
                        dialog.topButtonListener = {
                            dialog.dismissAllowingStateLoss()
                            BikeConfirmUseActivity.Launcher.start(this)
                        }
                        dialog.bottomButtonListener = {
                            dialog.dismissAllowingStateLoss()
                            finish()
                        }
                    }
                }

                "show_wechat_mini_program_dialog" -> {
                    val errorMessage = viewModel.lastErrorMessage
                    val bike = viewModel.bikeDetails
                    // The dialog cannot be dismissed by back or outside tap, so the user must
                    // choose: confirm opens the mini program with the bike's app ids, which may be
                    // null if bikeDetails is null; cancel resumes scanning.
                    val dialog = CommonCenterTipsDialog.Builder(this).apply {
                        content = errorMessage
                        contentGravity = Gravity.CENTER
                        confirmText = "确定"
                        confirmListener = {
                            WechatPayHelper.openMiniProgram(
                                this@ScanActivity,
                                bike?.fromAppId,
                                bike?.toOriginAppId,
                                bike?.toEnergyHome
                            )
                        }
                        cancelText = "取消"
                        cancelListener = {
                            resumeScan()
                        }
                        cancelable = false
                    }.build()
                    dialog.show(supportFragmentManager, "SHOW_WECHAT_MINI_PROGRAM_DIALOG")

                }

                "go_to_confirm_use_bike_page" -> {
                    BikeConfirmUseActivity.Launcher.start(this)
                }

                "show_company_confirm_use_bike_dialog" -> {
                    // Shows the confirm dialog only when bikeDetails is set, converting
                    // extensionMileage with toInt.
                    viewModel.bikeDetails?.let {
                        val dialog = CompanyConfirmMireBexDialog.Creator.showDialog(
                            supportFragmentManager,
                            it.bikeId,
                            it.extensionMileage.toInt(),
                            it.batteryLevel,
                            it.plateNo,
                            it.imageUrl
                        )
                        // The callback keeps both the Activity and the bike entity for its
                        // response.
                        dialog.listener = CompanyBikeCallback(this, it)
                    }
                }

                "go_to_personal_bike" -> {
                    ActivityNavigator.startPersonalBikePage(0, "", this)
                }

                "show_personal_confirm_use_bike_dialog" -> {
                    // These defaults are what the dialog shows when the chosen data source is
                    // null.
                    var plateNo = ""
                    var vehicleId = 0
                    var mileage = 0
                    var battery = 0
                    var plateNoForDialog = ""
                    var imageUrl = ""
                    // With an order number the data comes from confirmTakeBikeData; without one it
                    // comes from bikeDetails.
                    if (!orderNo.isNullOrEmpty()) {
                        viewModel.confirmTakeBikeData?.let {
                            vehicleId = it.bikeId
                            mileage = it.extensionMileage
                            battery = it.batteryLevel
                            plateNo = it.plateNo
                            plateNoForDialog = it.plateNo
                            imageUrl = it.imgUrl
                        }
                    } else {
                        viewModel.bikeDetails?.let {
                            vehicleId = it.bikeId
                            mileage = it.extensionMileage.toInt()
                            battery = it.batteryLevel
                            plateNo = it.plateNo
                            plateNoForDialog = it.plateNo
                            imageUrl = it.imageUrl
                        }
                    }
                    // The same dialog class as the company branch, shown even when both sources
                    // are null.
                    val dialog = CompanyConfirmMireBexDialog.Creator.showDialog(
                        supportFragmentManager,
                        vehicleId,
                        mileage,
                        battery,
                        plateNo,
                        imageUrl
                    )
                    // The plate is passed to the callback inside a Ref.ObjectRef holder.
                    dialog.listener = PlateConfirmCallback(this, Ref.ObjectRef<String>().apply { element = plateNoForDialog })
                }

                "show_helmet_dialog" -> {
                    val errorMessage = viewModel.lastErrorMessage
                    // A single-button warning whose callback, RestartScanCallback, receives this
                    // Activity.
                    DoubleButtonTipsDialog.TipsDialogBuilder(supportFragmentManager).apply {
                        buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.ONE_BUTTON
                        confirmText = "我知道了"
                        content = errorMessage
                        title = "未检测到头盔"
                        iconRes = R.mipmap.icon_tips_warning
                        listener = RestartScanCallback(this@ScanActivity)
                        createDialog()
                    }.show()
                }

                "SUBMIT_ORDER_SUCCESS" -> {
                    // submitOrderResult is checked and then read again with !!.
                    if (viewModel.submitOrderResult != null) {
                        BikeRepository2.onSubmitOrderSuccess(
                            this,
                            viewModel.submitOrderResult!!
                        )
                    }
                }

                "SUBMIT_ORDER_FAIL" -> {
                    BikeRepository2.onSubmitOrderFail(
                        this,
                        viewModel.submitOrderErrorCode,
                        viewModel.submitOrderMessage
                    )
                }

                "show_scan_error_dialog" -> {
                    val errorMessage = viewModel.lastErrorMessage
                    // With a null or empty message no dialog opens.
                    if (!errorMessage.isNullOrEmpty()) {
                        val dialog = UnavailableBikeDialog.Creator.showDialog(
                            supportFragmentManager,
                            errorMessage
                        )
                        dialog.listener = ScanCancelCallback(this)
                    }
                }

                "go_to_webview" -> {
                    // Title and URL are both null when bikeDetails is null.
                    ActivityNavigator.startWebPage(this, viewModel.bikeDetails?.h5_title, viewModel.bikeDetails?.h5_url)
                }
            }
        }
        // Only mode 7 reacts: a non-empty plate is posted on the "plateNo" bus and the screen
        // closes, while an empty one resumes scanning. In other modes the entity is ignored.
        viewModel.plateCheckLiveData.observe(this) { entity ->
            if (viewModel.rideMode == 7) {
                val result = entity.plateNo.isNullOrEmpty()

                if (!result) {
                    LiveDataBus.get<String?>("plateNo").post(entity.plateNo)
                    finish()
                } else {
                    resumeScan()
                }
            }
        }
        // The checked promo entity is returned to the caller under "data".
        viewModel.promoCodeLiveData.observe(this) { entity ->
            val intent = Intent().apply {
                putExtra("data", entity)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        // A valid product code opens the order confirmation for that product and closes the
        // scanner.
        viewModel.productCodeLiveData.observe(this) {
            MelsaRexConfirmOrderActivity.launch(this, it.productId, it.priceId, it.pickUpType, it.grouponId)
            finish()
        }
    }

    /**
     * Shared restart path for onResume, the failure observer and the dialog cancel actions.
     */
    fun resumeScan() {
        scanView?.resumeContinuouslyScan()
        binding.imgScanLine.post(ActionRunnable(5, this))
        binding.imgScanLine.post(ScanLineAnimator(this, 0))
    }

    /**
     * Routes a decoded string by intentType. Type 2 returns the raw text, which may be null, both
     * as the "SCAN_RESULT" result and on the "plateNo" bus, then finishes. Type 4 queries only
     * when orderNo is non-empty. Types 7, 8 and 9 check a plate, promo code or product code, and
     * every other type, for example 1 or 3, looks up bike details; these skip null or empty text.
     */
    fun handleScanResult(result: String?) {
        when (intentType) {
            2 -> {
                val intent = Intent().apply {
                    putExtra("SCAN_RESULT", result)
                }
                setResult(RESULT_OK, intent)
                LiveDataBus.get<String?>("plateNo").post(result)
                finish()
            }

            4 -> {
                val orderNumber = orderNo
                if (!orderNumber.isNullOrEmpty()) {
                    viewModel.personalMireBexSearchReceive(orderNumber, result!!)
                }
            }

            7 -> {
                if (!result.isNullOrEmpty()) {
                    viewModel.checkPlate(result)
                }
            }

            8 -> {
                if (!result.isNullOrEmpty()) {
                    viewModel.checkPromoCode(result)
                }
            }

            9 -> {
                if (!result.isNullOrEmpty()) {
                    viewModel.checkProductCode(result)
                }
            }

            else -> {
                if (!result.isNullOrEmpty()) {
                    viewModel.getBikeDetails(result)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        scanView?.onStart()
    }

    /**
     * Coming back to the screen restarts scanning after onPause paused it.
     */
    override fun onResume() {
        super.onResume()
        scanView?.onResume()
        resumeScan()
    }

    /**
     * Pauses decoding together with the camera; only ActionRunnable is posted here, not
     * ScanLineAnimator.
     */
    override fun onPause() {
        super.onPause()
        scanView?.onPause()
        scanView?.pauseContinuouslyScan()
        binding.imgScanLine.post(ActionRunnable(5, this))
    }

    override fun onStop() {
        super.onStop()
        scanView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanView?.onDestroy()
    }

    companion object Launcher {
        /**
         * A null context does nothing. With a token, the screen opens with "intentType" and the
         * optional "otherData" bundle, the keys initView reads; a non-Activity context needs
         * FLAG_ACTIVITY_NEW_TASK to start an Activity. With an empty or null token the login route
         * opens instead.
         */
        fun start(context: Context?, intent: Bundle?, intType: Int) {
            if (context != null) {
                if (!AppUtils.getToken().isNullOrEmpty()) {
                    val intentObj = Intent(context, ScanActivity::class.java)
                    if (context !is Activity) {
                        intentObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intentObj.putExtra("intentType", intType)
                    if (intent != null) {
                        intentObj.putExtra("otherData", intent)
                    }
                    ContextCompat.startActivity(context, intentObj, null)
                } else {
                    // not logged in: open the login page, navigation errors are ignored
                    try {
                        ARouter.getInstance().build("/app/login").with(null).navigation()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
