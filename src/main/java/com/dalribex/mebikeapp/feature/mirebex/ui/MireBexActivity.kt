/*
 * Runs the screen for a bike order in progress, from the order number and bike id in the launching
 * intent. The activity owns the views, the map controller and the open dialogs, and the view model
 * owns the data. initView sets the order, starts the map and wires the buttons, and initObserve
 * turns each LiveData emission into a view change, a dialog or a move to another screen. On entry,
 * an optional warning dialog runs first, then the one-time guide, then an optional real-name
 * warning, and only then the helmet check. Nullable dialog fields and the view model's
 * isNormalArea flag keep repeated emissions from stacking dialogs or redoing work.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import listener.DialogActionListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.data.dataenum.ReturnFailedDialogTypeEnum
import com.dalribex.mebikeapp.databinding.ActivityMireBexNewBinding
import com.dalribex.mebikeapp.dialog.RechargeOrUnlockDialog
import com.dalribex.mebikeapp.feature.main.AreaImp
import com.dalribex.mebikeapp.feature.pay.succeed.CompanyFinishActivity
import com.dalribex.mebikeapp.feature.mirebex.MireBexMapController
import com.dalribex.mebikeapp.feature.mirebex.camera.CameraReturnActivity
import com.dalribex.mebikeapp.feature.mirebex.dialog.CannotReturnBikeDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenAlreadyDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.LockRemindDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.NoticeDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.WelleLorOutsideDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.PrepareReturnBikeDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.ReturnAngleErrorDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.ReturnCarFailureAcceptDispatchDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.UserCarFeedBackDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.WearHelmetCanDriveDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.helmet.CheckHelmetStateDialog
import com.dalribex.mebikeapp.widget.RoundedSpan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velnono.base.util.DensityUtil
import com.velnono.common.data.BoxInstructEnum
import com.velnono.common.dialog.DoubleButtonTipsDialog
import com.velnono.common.map.LocationConfig
import com.velnono.common.project.ui.BaseViewBindingActivity
import com.mmuu.travel.client.R
import bus.LiveEventBus
import forbidarea.ForbidAreaLoader
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import app.navigation.StatusBarUtils
import app.wellelor.WelleLorLoader
import powerarea.PowerAreaLoader
import returnarea.ReturnAreaLoader
import session.AppSession
import prefs.SpUtils
import app.util2.AppUtils
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.energy.ui.mall.address.edit.CallbackDispatcher

/**
 * Implements the map controller's center listener, so each move of the map centre feeds back into
 * the return-area searches in onCenterLocationChanged.
 */
class MireBexActivity : BaseViewBindingActivity<MireBexViewModel, ActivityMireBexNewBinding>(),
    MireBexMapController.CenterLocationListener {

    /**
     * Stays null until initView builds it. Every use goes through a safe call, so map work before
     * that point, or after a failed build, is skipped silently.
     */
    var mapController: MireBexMapController? = null

    /** The page's view model, for the click listeners and actions of this package. */
    fun viewModel(): MireBexViewModel = viewModel
    /**
     * Receives the markers emitted on returnAreaMarkersLiveData.
     */
    private var areaImp: AreaImp? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Holds the open failure dialog so later errorTypeLiveData emissions do not open a second one.
     * Only its cancel callback clears this field.
     */
    var returnFailureDialog: ReturnCarFailureAcceptDispatchDialog? = null
    /**
     * Kept so a false emission on helmetDispatchLiveData can dismiss the dialog that an earlier
     * true emission opened.
     */
    private var checkHelmetStateDialog: CheckHelmetStateDialog? = null
    var wearHelmetDialog: WearHelmetCanDriveDialog? = null
    /**
     * Created on the first true loadingLiveData emission and set to null on false, so each loading
     * phase builds a new dialog.
     */
    private var loadingDialog3: RechargeOrUnlockDialog? = null
    /**
     * While this is non-null, pageStateLiveData emissions show nothing. It is reset only when the
     * order details leave returnCode 414.
     */
    var cannotReturnBikeDialog: CannotReturnBikeDialog? = null
    /**
     * At most one countdown runs. It is cancelled before a new one starts, when returnCode leaves
     * 414, and in onStop.
     */
    private var shortPowerTimer: RideCountdownTimer? = null
    var welleLorDialog: WelleLorOutsideDialog? = null
    var lastCode = 0 //默认值设置为 0
    override fun getLayoutId() = R.layout.activity_use_bike_new
    /**
     * Runs before initObserve in the base activity's flow, so orderId and bikeId are set before
     * any view-model request below.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val orderNo = intent.getStringExtra("orderNo")
        val bikeId = intent.getIntExtra("bikeId", 0)
        // A missing orderNo becomes an empty string, and a missing bikeId reads as 0.
        viewModel.orderId = orderNo ?: ""
        viewModel.bikeId = bikeId
        AppSession.isFirstEnter = false
        //特殊警告
        val specialMsg = intent.getStringExtra("specialMsg")

        // The guide, and so the helmet check in finishGuide, starts only after the warning
        // dialog's button reports onCancel.
        if (!specialMsg.isNullOrEmpty()) {
            //显示弹窗之后调用 initGuide()
            showWarningDialog(specialMsg) {
                initGuide()
            }
        } else {
            //正常流程，直接调用 initGuide()
            initGuide()
        }
        // Both requests return through noticeDialogLiveData and topNoticeLiveData, which are
        // observed in initObserve.
        viewModel.getNoticeDialog()
        viewModel.getNoticeTop()
        // The map view must receive onCreate with the saved state before the controller built on
        // it below draws anything.
        binding.mapView.onCreate(savedInstanceState)
        mapController = MireBexMapController(binding.mapView).apply {
            // Centre changes come back to this activity, and zoom changes go to a separate
            // MireBexDataListener.
            centerListener = this@MireBexActivity
            zoomListener = MireBexDataListener(this@MireBexActivity)
        }
        areaImp = AreaImp(binding.mapView, this, false)
        binding.mapView.getMap().setOnMapLoadedListener { }

        // The status spacer is the status bar height plus 7 dp converted to pixels, so the top
        // views clear the system bar with a small margin.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dpToPx(this, 7f)
        )
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        binding.viewStatus.layoutParams = params

        // An empty listener still makes the view clickable, so taps on the sheet background are
        // consumed and do not reach the map below.
        binding.bottomSheetBg.setOnClickListener {
        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet starts expanded. setBottomSheetState later moves it to collapsed or hidden as
        // the short-power content appears or goes away.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.btnLocation.setOnClickListener(NavigateClickListener(binding.btnLocation, this))
        binding.btnBikeLock.setOnClickListener(BikeLockTitleClickListener(binding.btnBikeLock, binding, this))
        binding.btnBikeLockSecond.setOnClickListener(BikeLockSecondClickListener(binding.btnBikeLockSecond, binding, this))
        binding.btnOpenHelmetLock.setOnClickListener(HelmetLockClickListener(binding.btnOpenHelmetLock, this))
        binding.btnReturnBike.setOnClickListener(ReturnBikeClickListener(binding.btnReturnBike, binding, this))
        binding.btnReturnBikeSecond.setOnClickListener(SecondReturnBikeClickListener(binding.btnReturnBikeSecond, binding, this))
        binding.llBreakdown.setOnClickListener(BreakdownClickListener(binding.llBreakdown, this))
        binding.btnCannotOpenCloseLock.setOnClickListener {
            FeedBackActivity.goMe(this)
        }
        binding.ivNotice.setOnClickListener {
            viewModel.getNoticeDialog()
        }
        binding.rechargeLayout.setOnClickListener {
            HelpActivity.goMe(this@MireBexActivity)
        }
        binding.searchAreaLayout.setOnClickListener(SearchParksClickListener(binding.searchAreaLayout, this))

        LiveEventBus.with<Boolean>("MireBexStudyFinish").observe(this) { }
    }

    /**
     * The action is chosen by comparing the shown title with string resources. The tempLock
     * observer sets that title: 0 means lock, 1 means start. The first button passes
     * tvBikeLockTitle, the second its own text (set alongside), and a title matching neither
     * string does nothing.
     */
    fun handleBikeLockClick(text: CharSequence) {
        // A title that reads as "lock" only sends the lock instruction. A "start" title also asks
        // for the helmet status, with true, whereas finishGuide asks with false.
        if (text == getString(R.string.use_bike_lock)) {
            viewModel.sendBoxInstruct(BoxInstructEnum.LOCK_BIKE)
        } else if (text == getString(R.string.use_bike_start)) {
            viewModel.sendBoxInstruct(BoxInstructEnum.START_BIKE)
            viewModel.checkBikeHelmetStatus(true)
        }
    }

    override fun initObserve() {
        // Each page-event key maps to one navigation. Keys that match no branch are ignored.
        viewModel.pageEvent.observe(this) {
            when (it) {
                // Both camera keys open the same camera screen. The four-colour variant adds type
                // 1, and results go through cameraLauncher.
                viewModel.aiReturnPageKey -> {
                    val intent = Intent(this, CameraReturnActivity::class.java)
                    cameraLauncher.launch(intent)
                }

                viewModel.aiReturnPageFourColorKey -> {
                    val intent = Intent(this, CameraReturnActivity::class.java)
                    intent.putExtra("type", 1)
                    cameraLauncher.launch(intent)
                }

                viewModel.paymentPageKey -> {
                    //智能还车支付跳我的界面
                    ActivityNavigator.toReturnPage(this, viewModel.orderId)
                    // Finishing after the jump keeps this screen off the back stack.
                    finish()
                }

                viewModel.paymentFinishPageKey -> {
                    if (ResourceUtils.isCompanyUser()) {
                        val intent = Intent(this, CompanyFinishActivity::class.java)
                        if (this !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        ContextCompat.startActivity(this, intent, null)
                        finish()
                    } else {
                        // herfType 1 opens the order detail page. Any other value opens herUrl in
                        // a web page with an empty title.
                        if (viewModel.herfType == 1) {
                            ActivityNavigator.toOrderDetail(this, viewModel.orderId)
                        } else {
                            ActivityNavigator.toWebPage(this, "",viewModel.herUrl)
                        }
                        finish()
                    }
                }

                viewModel.showFeedBackDialogKey -> {
                    UserCarFeedBackDialog().run {
                        show(supportFragmentManager, "UserCarFeedBackDialog")
                        // The feedback dialog's confirm opens the feedback screen and leaves this
                        // page open, while its cancel closes this page.
                        onConfirmCallback = {
                            FeedBackActivity.goMe(this@MireBexActivity)
                        }
                        onCancelCallback = {
                            finish()
                        }
                    }
                }

                viewModel.goToMainPageKey -> {
                    ActivityNavigator.toMainPage(this@MireBexActivity)
                }
            }
        }

        viewModel.topNoticeLiveData.observe(this) {
            // The notice icon stays hidden until the first top notice arrives, and then it shows
            // that notice's image.
            binding.ivNotice.visibility = View.VISIBLE
            AppUtils.loadImage(0, binding.ivNotice, it.imgUrl)
        }
        viewModel.noticeDialogLiveData.observe(this) {
            NoticeDialog.Opener.show(supportFragmentManager, it.noticeTitle, it.noticeContent, it.imgUrl)
        }
        viewModel.orderDetailsLiveData.observe(this) { bean ->
            val areaController = mapController
            // Operation and return areas load only while the controller's lists are empty, so
            // repeated order-detail emissions do not reload them. Forbidden areas reload on every
            // emission.
            if (areaController != null && CollectionUtils.isEmpty(areaController.operationPolygons2)) {
                WelleLorLoader.getInstance(this).getAreas(bean.operateAreaId, MireBexDataListener(this))
            }
            val returnAreaController = mapController
            if (returnAreaController != null && CollectionUtils.isEmpty(returnAreaController.returnPolygons)) {
                ReturnAreaLoader.getInstance(this).load(bean.operateAreaId) { }
            }
            ForbidAreaLoader.getInstance(this).load(bean.operateAreaId) { }
            binding.tvPlateNo.text = bean.plantNo
            binding.tvBattery.text = "${bean.extensionMileage}公里"
            binding.tvMireBexTime.text = bean.orderTime.toString()
            binding.tvMireBexAmount.text = bean.baseOrderAmount
            // The tip shows only when tempLock is non-zero and a message is present. In every
            // other case it is hidden.
            if (bean.tempLock != 0 && !bean.tempLockMessage.isNullOrEmpty()) {
                binding.tvLockBikeTips.visibility = View.VISIBLE
                binding.tvLockBikeTips.text = bean.tempLockMessage
            } else {
                binding.tvLockBikeTips.visibility = View.GONE
            }
            // 首次拿到车辆位置时移动地图
            val isFirstLocation = viewModel.bikeLatitude == 0.0
            if (bean.boxLatitude != 0.0 && bean.boxLongitude != 0.0) {
                viewModel.bikeLatitude = bean.boxLatitude
                viewModel.bikeLongitude = bean.boxLongitude
                showBikeLocation(
                    bean.boxLatitude,
                    bean.boxLongitude,
                    isFirstLocation,
                    bean.carLocationStatus,
                    bean.carLocationString
                )
            }
            // The forbidden-travel state 5 and the zoom fire once for each new area id, not on
            // every emission for the same area.
            if (bean.forbidTravelAreaId > 0 && viewModel.forbidTravelAreaId != bean.forbidTravelAreaId) {
                viewModel.forbidTravelAreaId = bean.forbidTravelAreaId
                viewModel.pageStateLiveData.value = 5
                mapController?.zoomToForbiddenAreaById(bean.forbidTravelAreaId)
            }
            // The polygon is drawn when returnCode is 412 or areaType is 3. Example: returnCode
            // 200 with areaType 3 still draws, and returnCode 200 with areaType 1 clears it with
            // null.
            if (bean.returnCode != 412 && bean.areaType != 3) {
                mapController?.drawForbiddenArea(null)
            } else {
                mapController?.drawForbiddenArea(bean.regionLocations)
            }
            if (bean.returnCode == 414) {
                if (bean.shortPowerSupplyFlag == 0) {
                    // isNormalArea makes each entry into code 414 act once. The message is stored
                    // before the page state because the pageState observer reads returnCodeMsg for
                    // code 3 during the same assignment.
                    if (viewModel.isNormalArea) {
                        viewModel.isNormalArea = false
                        viewModel.returnCodeMsg = bean.returnCodeMsg
                        viewModel.pageStateLiveData.value = 3
                    }
                } else {
                    if (viewModel.isNormalArea) {
                        viewModel.isNormalArea = false
                        if (bean.shortPowerSupplyFlushSecondTitle.isNullOrEmpty()) {
                            val dialog = WelleLorOutsideDialog()
                            dialog.show(supportFragmentManager, "WelleLorOutsideDialog")
                            welleLorDialog = dialog
                            dialog.onConfirmCallback = { ShortPowerStartAction(this).invoke() }
                            welleLorDialog?.onCancelCallback = { ShortPowerCloseAction(this).invoke() }
                        }
                    }
                    if (!bean.shortPowerSupplyFlushSecondTitle.isNullOrEmpty()) {
                        if (bean.shortPowerSupplySecond > 0) {
                            // splitTwoParts returns the title's pieces. When there are three, the
                            // middle one is replaced with the formatted remaining seconds before
                            // display, and any other count is shown as split.
                            val contents = viewModel.splitTwoParts(bean.shortPowerSupplyFlushSecondTitle)
                            val secondText = viewModel.formatTime(bean.shortPowerSupplySecond)
                            if (contents.size == 3) {
                                contents[1] = secondText
                            }
                            showShortPowerContent(contents)
                        } else {
                            showShortPowerContent(arrayOf(bean.shortPowerSupplyFlushSecondTitle))
                        }
                    } else {
                        binding.tvShortPowerContent.visibility = View.GONE
                        // Without a title, the short-power text and the bottom sheet are both
                        // hidden.
                        setBottomSheetState(false)
                    }
                    if (bean.shortPowerSupplySecond > 0) {
                        val second = bean.shortPowerSupplySecond
                        val title = bean.shortPowerSupplyFlushSecondTitle
                        shortPowerTimer?.run {
                            cancel()
                            shortPowerTimer = null
                        }
                        val contents = viewModel.splitTwoParts(title)
                        // Each emission with seconds left restarts the timer from the server
                        // value. second * 1000L is computed in Long, so 90 seconds becomes 90000
                        // ms without Int overflow.
                        shortPowerTimer = RideCountdownTimer(this, contents, second * 1000L)
                        shortPowerTimer?.start()
                    }
                }
                viewModel.boxLatitude = bean.boxLatitude
                viewModel.boxLongitude = bean.boxLongitude
                val powerController = mapController
                // Power areas load only while the controller has none, as with the other area
                // loaders above.
                if (powerController != null && CollectionUtils.isEmpty(powerController.shortPowerAreaList)) {
                    PowerAreaLoader.getInstance(this).load(bean.operateAreaId) { }
                }
            } else {
                // Leaving code 414 always closes the WelleLor dialog, hides the countdown text and
                // stops the timer.
                welleLorDialog?.dismiss()
                showShortPowerContent(null)
                shortPowerTimer?.run {
                    cancel()
                    shortPowerTimer = null
                }
                // The map is restored only on the first emission after leaving code 414. The
                // cannot-return dialog is closed, short-power areas are cleared, camera moves are
                // re-enabled, and the map is recentred with a fresh search.
                if (!viewModel.isNormalArea) {
                    viewModel.isNormalArea = true
                    cannotReturnBikeDialog?.dismiss()
                    cannotReturnBikeDialog = null
                    mapController?.clearShortPowerArea()
                    mapController?.moveCameraEnabled = true
                    viewModel.searchReturnArea()
                    showBikeLocation(
                        bean.boxLatitude,
                        bean.boxLongitude,
                        true,
                        bean.carLocationStatus,
                        bean.carLocationString
                    )
                    viewModel.boxLatitude = bean.boxLatitude
                    viewModel.boxLongitude = bean.boxLongitude
                }
            }
        }
        viewModel.pageStateLiveData.observe(this) {
            val code: Int = it
            // Only code 3 carries the stored message. Other codes put no "content" in the
            // arguments.
            val content = if (code == 3) viewModel.returnCodeMsg else ""
            // One dialog serves every page-state code. While it is open, a later code, such as 5
            // after 3, is not shown.
            if (cannotReturnBikeDialog == null) {
                val dialog = CannotReturnBikeDialog()
                val bundle = Bundle()
                bundle.putInt("cannotReturnBikeCase", code)
                if (!content.isNullOrEmpty()) {
                    bundle.putString("content", content)
                }
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "CannotReturnBikeDialog")
                cannotReturnBikeDialog = dialog
                dialog.confirmListener = CannotReturnBikeDialog.ConfirmListener { }
            }
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                if (null == loadingDialog3) {
                    loadingDialog3 = RechargeOrUnlockDialog(this, 1)
                }
                // The isShowing check stops a second true emission from calling show on a dialog
                // that is already visible.
                if (null != loadingDialog3 && !loadingDialog3!!.isShowing) {
                    loadingDialog3?.show()
                }
            } else {
                loadingDialog3?.dismiss()
                loadingDialog3 = null
            }
        }
        viewModel.lockedLiveData.observe(this) {
            // The lock reminder needs both a true value and a logged-in user.
            if (it && AppUtils.isLoggedIn()) {
                LockRemindDialog().show(supportFragmentManager, "LockRemindDialog")
            }
        }
        viewModel.tempLockLiveData.observe(this) {
            // Both lock buttons get the same title, which handleBikeLockClick compares. Values
            // other than 0 and 1 leave the current titles as they are.
            if (it == 0) {
                binding.tvBikeLockTitle.text = getString(R.string.use_bike_lock)
                binding.tvBikeLockTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_lock_bike, 0, 0, 0)
                binding.btnBikeLockSecond.text = getString(R.string.use_bike_lock)
            } else if (it == 1) {
                binding.tvBikeLockTitle.text = getString(R.string.use_bike_start)
                binding.tvBikeLockTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_open_lock_bike, 0, 0, 0)
                binding.btnBikeLockSecond.text = getString(R.string.use_bike_start)
            }
        }
        // State 0 swaps to the second row of buttons, which has no helmet-lock button. The
        // wear-helmet dialog is shown once until its confirm clears the field. States 1 and 2 show
        // a new dialog on every emission until the helmet has been checked.
        viewModel.helmetLockLiveData.observe(this) {
            if (it == 0) {
                binding.btnOpenHelmetLock.visibility = View.GONE
                binding.btnBikeLock.visibility = View.GONE
                binding.btnReturnBike.visibility = View.GONE

                binding.btnBikeLockSecond.visibility = View.VISIBLE
                binding.btnReturnBikeSecond.visibility = View.VISIBLE
            } else {
                if (it == 3) {
                    if (null == wearHelmetDialog) {
                        wearHelmetDialog = WearHelmetCanDriveDialog().apply {
                            show(supportFragmentManager, "WearHelmetCanDriveDialog")
                            onConfirmCallback = WearHelmetCloseAction(this@MireBexActivity)
                        }
                    }
                }
                if (!viewModel.isHelmetChecked) {
                    if (it == 1) {
                        HelmetOpenAlreadyDialog().apply {
                            show(supportFragmentManager, "HelmetOpenAlreadyDialog")
                        }
                    } else if (it == 2) {
                        HelmetOpenDialog().apply {
                            show(supportFragmentManager, "HelmetOpenDialog")
                            onCloseCallback = HelmetOpenAction(this@MireBexActivity)
                        }
                    }
                }
            }
        }
        viewModel.returnFinishedLiveData.observe(this) {
            // Both return buttons follow the same flag, whichever row is visible.
            binding.btnReturnBike.isEnabled = it
            binding.btnReturnBikeSecond.isEnabled = it
        }
        // Dispatch and trouble emissions open the same prepare-return dialog, whatever the emitted
        // value.
        viewModel.dispatchLiveData.observe(this) {
            showPrepareReturnBikeDialog()
        }
        viewModel.troubleDialogLiveData.observe(this) {
            showPrepareReturnBikeDialog()
        }
        viewModel.helmetDispatchLiveData.observe(this) {
            if (it) {
                // A true value opens the check dialog and keeps it for a later dismissal. A false
                // value closes it if one is open.
                CheckHelmetStateDialog().apply {
                    show(supportFragmentManager, "CheckHelmetStateDialog")
                    checkHelmetStateDialog = this
                    onCancelCallback = CheckHelmetStateAction(this@MireBexActivity)
                }
            } else {
                checkHelmetStateDialog?.dismiss()
                checkHelmetStateDialog = null
            }
        }
        viewModel.helmetAmountLiveData.observe(this) {
            // The dialog gets the amount as text. Its three callbacks open helmet selection, open
            // help, or close this page.
            HelmetDialog().apply {
                val bundle = Bundle()
                bundle.putString("helmetAmount", it)
                arguments = bundle
                show(supportFragmentManager, "HelmetDialog")
                onBackHelmetError = {
                    SelectHelmetActivity.goMe(this@MireBexActivity)
                }
                onTopClick = {
                    HelpActivity.goMe(this@MireBexActivity)
                }
                onBottomClick = {
                    finish()
                }
            }
        }
        viewModel.cardCouponListLiveData.observe(this) {
            binding.cardCouponRecommendView.setData(it)
        }
        viewModel.returnAreaListLiveData.observe(this) {
            // The map controller takes return areas through queueReturnAreas, and forbidden areas
            // are drawn by drawReturnAreas with true.
            mapController?.queueReturnAreas(it)
        }
        viewModel.returnAreaMarkersLiveData.observe(this) {
            areaImp?.addMarkers(it)
        }
        viewModel.forbiddenAreaListLiveData.observe(this) {
            mapController?.drawReturnAreas(it, true)
        }
        viewModel.errorTypeLiveData.observe(this) {
            if (it > 0) {
                // The failure dialog needs a positive error type, no dialog already open, and
                // pre-return data to serialize into it.
                if (returnFailureDialog == null && viewModel.preReturnBikeData != null) {
                    val bean = viewModel.preReturnBikeData!!
                    val dialog = ReturnCarFailureAcceptDispatchDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("DATA_BEAN", bean)
                    dialog.arguments = bundle
                    dialog.show(supportFragmentManager, "ReturnCarFailureAcceptDispatchDialog")
                    returnFailureDialog = dialog
                    // Confirm retries the pre-return and keeps the field set, cancel clears the
                    // field and retries, and dismiss retries with isNeedDispatchDialogRequest =
                    // true.
                    dialog.onConfirmDispatch = {
                        viewModel.preReturnBike()
                    }
                    returnFailureDialog?.onCancelDispatch = {
                        returnFailureDialog = null
                        viewModel.preReturnBike()
                    }
                    returnFailureDialog?.onDismissDispatch = {
                        viewModel.preReturnBike(isNeedDispatchDialogRequest = true)
                    }
                }
            }
        }

        viewModel.returnFailedTypeLiveData.observe(this) {
            // The message depends on the failure type. All four dispatch types show aiphoneMsg as
            // the picture, and any other type gets empty strings for both. The ?: "" below covers
            // pre-return data that is null.
            val returnAngleContent: String? = when (it) {
                ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH.type,
                ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH_FOUR_COLOR.type -> viewModel.preReturnBikeData?.aiphoneDispatchContent
                ReturnFailedDialogTypeEnum.RFID_NEED_DISPATCH.type -> viewModel.preReturnBikeData?.rfidDispatchContent
                ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.type -> viewModel.preReturnBikeData?.cameraDispatchContent
                else -> ""
            }

            val returnPic: String? = when (it) {
                ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH.type,
                ReturnFailedDialogTypeEnum.AI_TAKE_PHOTO_RETURN_FAILURE_NEED_DISPATCH_FOUR_COLOR.type,
                ReturnFailedDialogTypeEnum.RFID_NEED_DISPATCH.type,
                ReturnFailedDialogTypeEnum.CAMERA_NEED_DISPATCH.type -> viewModel.preReturnBikeData?.aiphoneMsg
                else -> ""
            }

            ReturnAngleErrorDialog.Factory
                .showDialog(
                    supportFragmentManager,
                    it,
                    returnAngleContent ?: "",
                    returnPic
                ).apply {
                    onReturnBikeClick = {
                        FeedBackActivity.goMe(this@MireBexActivity)
                    }
                    onDispatchClick = {
                        viewModel.preReturnBike()
                    }
                }
        }

    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        CallbackDispatcher(3, this).onActivityResult(it)
    }

    fun setBottomSheetState(isShow: Boolean) {
        // The state change is posted to the sheet's message queue, so it runs after the pending
        // layout and not during the observer that triggered it.
        binding.bottomSheet.post {
            BottomSheetBehavior.from(binding.bottomSheet).state =
                if (isShow) BottomSheetBehavior.STATE_COLLAPSED
                else BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * dataBean is added only when pre-return data exists and message only when it is non-empty.
     * code is always added.
     */
    fun showPrepareReturnBikeDialog() {
        PrepareReturnBikeDialog().apply {
            arguments = Bundle().apply {
                viewModel.preReturnBikeData?.let { putSerializable("dataBean", it) }
                if (viewModel.errorMessage.run { isNullOrEmpty().not() })
                    putString("message", viewModel.errorMessage)
                putInt("code", viewModel.errorCode)
            }
            show(supportFragmentManager, "prepareReturnCarDialog")
            listener = PrepareReturnBikeHandler(this, this@MireBexActivity)
        }
    }

    /**
     * A null list hides the text and the sheet. Any list collapses the sheet into view, but only
     * sizes 1 and 3 change the text, so other sizes keep the previous text.
     */
    fun showShortPowerContent(list: Array<out String?>?) {
        if (list == null) {
            binding.tvShortPowerContent.visibility = View.GONE
            setBottomSheetState(false)
        } else {
            setBottomSheetState(true)
            binding.tvShortPowerContent.visibility = View.VISIBLE
            when (list.size) {
                1 -> {
                    binding.tvShortPowerContent.text = list[0]
                }
                // The spans are fixed at offsets after list[0], so the middle part must be five
                // characters. Example: with a 4-character first part, characters 4–5 get span1,
                // character 6 the transparent spacer, and 7–8 span2. A text that ends before
                // list[0].length + 5 makes setSpan throw, and a null first element throws at !!.
                3 -> {
                    val fullText = "${list[0]}${list[1]}${list[2]}"
                    val spannable = SpannableString(fullText)

                    val backgroundColor1 = ContextCompat.getColor(this, R.color.white_color_80)
                    val textColor1 = ContextCompat.getColor(this, R.color.color_E73828)
                    val cornerRadius1 = DensityUtil.dpToPx(this, 4f).toFloat()  // 第一个部分圆角
                    val strokeWidth1 = DensityUtil.dpToPx(this, 2f).toFloat()  // 圆角描边宽度
                    val span1 = RoundedSpan(cornerRadius1, backgroundColor1, textColor1, strokeWidth1)

                    val backgroundColor2 = ContextCompat.getColor(this, R.color.white_color_80)
                    val textColor2 = ContextCompat.getColor(this, R.color.color_E73828)
                    val cornerRadius2 = DensityUtil.dpToPx(this, 4f).toFloat()  // 第二部分圆角
                    val strokeWidth2 = DensityUtil.dpToPx(this, 2f).toFloat()  // 圆角描边宽度
                    val span2 = RoundedSpan(cornerRadius2, backgroundColor2, textColor2, strokeWidth2)

                    val strokeColor = ContextCompat.getColor(this, com.huawei.hms.scankit.R.color.transparent)
                    val textColor = ContextCompat.getColor(this, R.color.white)  // 文本颜色
                    val cornerRadius = DensityUtil.dpToPx(this, 0f).toFloat()  // 圆角半径
                    val strokeWidth = DensityUtil.dpToPx(this, 2f).toFloat()  // 圆角描边宽度
                    val spaceSpan = RoundedSpan(cornerRadius, strokeColor, textColor, strokeWidth)
                    spannable.setSpan(
                        span1,
                        list[0]!!.length,
                        list[0]!!.length + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        spaceSpan,
                        list[0]!!.length + 2,
                        list[0]!!.length + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        span2,
                        list[0]!!.length + 3,
                        list[0]!!.length + 5,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 设置到 TextView 中
                    binding.tvShortPowerContent.text = spannable
                }
            }
        }
    }

    /**
     * Shows a one-button tip with the given content as its title and a warning icon. callback runs
     * only from the button, as the listener note below says.
     */
    fun showWarningDialog(content: String, callback: () -> Unit) {
        DoubleButtonTipsDialog.TipsDialogBuilder(supportFragmentManager).apply {
            buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.ONE_BUTTON
            confirmText = "我知道了"
            title = content
            // The single button of a one-button dialog reports onCancel; back and outside taps
            // report only onDismiss.
            listener = object : DialogActionListener() {
                override fun onCancel() {
                    callback.invoke()
                }
            }
            iconRes = R.mipmap.icon_tips_warning
        }.show()
    }

    /**
     * Runs once the guide is done or skipped. The helmet check waits for the real-name warning's
     * button when that warning is present, and otherwise it runs at once.
     */
    fun finishGuide() {
        binding.guideLayout.visibility = View.GONE

        val realNameStr = intent.getStringExtra("realNameWarnStr")
        if (!realNameStr.isNullOrEmpty()) {
            showWarningDialog(realNameStr) {
                viewModel.checkBikeHelmetStatus(false)
            }
        }else{
            viewModel.checkBikeHelmetStatus(false)
        }

    }

    fun initGuide() {
        // The cached state is checked first. If it is not 1, the persisted value is read into the
        // cache with a default of -1 and checked again. Example: on first use both reads miss, so
        // the guide shows and 1 is saved. On later entries the cache or the stored value is 1, so
        // finishGuide runs directly.
        if (AppUtils.mireBexGuideState == 1 || AppUtils.mireBexGuideState.run {
                AppUtils.mireBexGuideState = SpUtils.getInt(-1, "FIRST_USE_BIKE")
                AppUtils.mireBexGuideState
            } == 1) {
            finishGuide()
        } else {
            // The state is saved before the guide is shown, so the guide appears only once even if
            // the page closes mid-guide.
            AppUtils.mireBexGuideState = 1
            SpUtils.putInt(AppUtils.mireBexGuideState, "FIRST_USE_BIKE")
            binding.guideLayout.visibility = View.VISIBLE
            binding.guideLayout.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_ebebeb
                )
            )
            binding.guideImageView.setImageResource(R.drawable.use_bike_guide_1)
            binding.nextButton.setOnClickListener(GuideClickListener(binding.nextButton, this))
        }


        // The empty listener makes the guide overlay consume taps so they do not reach the
        // controls beneath it.
        binding.guideLayout.setOnClickListener {

        }
    }

    /**
     * Back presses are swallowed, so this page closes only through the finish() calls in its
     * flows.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        // The controller is destroyed after the superclass has run its own teardown.
        mapController?.destroy2()
    }


    /**
     * Forwards pause and resume to the map controller, which drives the map view's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        mapController?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapController?.onResume()
    }

    override fun onCenterLocationChanged(location: LocationConfig, isMoveCamera: Boolean) {
        // A location without coordinates is ignored. Otherwise the centre is stored as the box
        // position and both area searches run again.
        location.latLng?.let {
            viewModel.boxLatitude = it.latitude
            viewModel.boxLongitude = it.longitude
            viewModel.searchReturnArea()
            viewModel.searchNearForbiddenReturnArea()
        }
    }


    fun showBikeLocation(
        latitude: Double,
        longitude: Double,
        isMoveCamera: Boolean,
        code: Int,
        msg: String
    ) {
        // Status code 3 becomes the controller's boolean flag, and msg is shown with the bike
        // marker.
        mapController?.showBikeLocation(
            latitude,
            longitude,
            isMoveCamera,
            msg,
            code == 3
        )
        // Area searches run only when the camera moves, so repeat updates of the bike position do
        // not search again.
        if (isMoveCamera) {
            viewModel.searchReturnArea()
            viewModel.searchNearForbiddenReturnArea()
        }
    }

    companion object

    public override fun onStop() {
        super.onStop()
        // Stopping always cancels the countdown. It comes back only with the next order-details
        // emission that has seconds left under code 414.
        shortPowerTimer?.run {
            cancel()
            shortPowerTimer = null
        }
    }
}
