/*
 * Central screen launcher: each public entry point builds an Intent for one activity (or one
 * ARouter route, or a system page), packs its extras with bundle, and goes through start and
 * startActivityIntent, which drop a null context and add FLAG_ACTIVITY_NEW_TASK when the context
 * is not an activity. Many entry points are plain aliases forwarding to one method per screen, so
 * a change to a screen's extras belongs in that method. The main screen is opened with CLEAR_TOP
 * and SINGLE_TOP, which is how the finish-style helpers unwind a flow. The object keeps no state
 * of its own.
 */
package app.navigation

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.callbacks.CallbackRouter
import app.util.CommonUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dalribex.mebikeapp.data.response.AdvertisementData
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.feature.appeal.AppealActivity
import com.dalribex.mebikeapp.feature.appeal.appeal_list.AppealListActivity
import com.dalribex.mebikeapp.feature.area.searchparks.SearchParksActivity
import com.dalribex.mebikeapp.feature.belletor.share.OtherShareActivity
import com.dalribex.mebikeapp.feature.belletor.withdrawdeposit.WithdrawDepositActivity
import com.dalribex.mebikeapp.feature.cyvitro.pay.AdoptPayActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress.BuyOrderProgressAct
import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity
import com.dalribex.mebikeapp.feature.main.teasing.TeasingActivity
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.TroubleRepairActivity
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.dalribex.mebikeapp.feature.order.cost.details.OrderCostDetailsActivity
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener
import com.dalribex.mebikeapp.feature.pay.finish.PayFinishActivity
import com.dalribex.mebikeapp.feature.pay.payment.PaymentActivity
import com.dalribex.mebikeapp.feature.peoplego.main.PeopleGoMainActivity
import com.dalribex.mebikeapp.feature.scan.mirebex.ConfirmMireBex580Activity
import com.dalribex.mebikeapp.feature.scan.ui.ScanActivity
import com.dalribex.mebikeapp.feature.usercenter.IdentifyVerificationActivity
import com.dalribex.mebikeapp.feature.usercenter.UserCenterActivity
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateActivity
import com.dalribex.mebikeapp.feature.usercenter.mycards.MyCardsActivity
import com.dalribex.mebikeapp.feature.usercenter.stroke.StrokeActivity
import com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail.OrderDetailActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.ReturnCashSuccessActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.deposit.DepositSelectActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.pritarix.PritaRixDetailActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin.RechargeCobinActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.withdrawal.VertificateCodeAlipayActivity
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import screen.ScreenUtils
import prefs.SpUtils

/**
 * Opens the app's screens. Each method starts one screen with the extras that screen reads;
 * from a context that is not an activity the screen starts in a new task.
 */
object ActivityNavigator {

    /** The loading dialog that is showing, if any. */
    val loadingDialog: Dialog?
        get() = CommonUtils.loadingDialog

    // ---- Plumbing ----

    /** Starts [intent] from [context]; a non-activity context starts it in a new task. */
    @JvmStatic
    fun startActivityIntent(context: Context?, intent: Intent) {
        // A null context starts nothing and throws nothing.
        if (context == null) return
        // Flags have to be on the intent before startActivity; started from an Application or
        // Service context without NEW_TASK, the platform refuses the start.
        prepareIntent(context, intent)
        context.startActivity(intent)
    }

    /** Adds FLAG_ACTIVITY_NEW_TASK when [context] cannot start an activity in its own task. */
    @JvmStatic
    fun prepareIntent(context: Context?, intent: Intent) {
        // Any non-activity context, null included, gets the flag; an activity keeps the new screen
        // in its own task, so back returns to it.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * These three forward to prepareIntent unchanged: the intent only gets the new-task flag where
     * needed and is never started here.
     */
    @JvmStatic
    fun applyJumpFlags(context: Context?, intent: Intent) = prepareIntent(context, intent)

    @JvmStatic
    fun attachExtras(context: Context?, intent: Intent) = prepareIntent(context, intent)

    @JvmStatic
    fun open(context: Context?, intent: Intent) = prepareIntent(context, intent)

    /** Closes the loading dialog before the next screen opens. */
    @JvmStatic
    fun prepare(context: Context?) {
        // Goes through CommonUtils, the same dialog the loadingDialog property reads, so callers
        // need not hold the dialog themselves.
        CommonUtils.dismissLoadingDialog()
    }

    /**
     * Shared by nearly every entry point: a null context is dropped here before the Intent is
     * built, since Intent(context, target) needs one.
     */
    private fun start(context: Context?, target: Class<out Activity>, extras: Bundle? = null) {
        if (context == null) return
        // The activity class is named directly, so no intent filter is involved in finding the
        // screen.
        val intent = Intent(context, target)
        // putExtras merges the bundle's keys into the intent; with no bundle the intent carries no
        // extras.
        if (extras != null) intent.putExtras(extras)
        startActivityIntent(context, intent)
    }

    /**
     * Keys with a null value are skipped, so the target finds the key absent and its getter
     * default applies; bundle("orderNo" to null, "bikeId" to 7) holds only bikeId.
     */
    private fun bundle(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle()
        // Pairs are applied in order, so a repeated key keeps the last non-null value given for
        // it.
        for ((key, value) in pairs) {
            // The first matching branch wins: Int, Long, Double, Boolean and String keep their
            // type, a Bundle is nested, and anything else is stored as its toString, so a Float
            // 1.5f becomes the String "1.5" and a Short 3 the String "3".
            when (value) {
                null -> {}
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is String -> bundle.putString(key, value)
                is Bundle -> bundle.putBundle(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    @JvmStatic
    fun finish(activity: Activity?) {
        activity?.finish()
    }

    /**
     * Alias of finish; a null activity is ignored.
     */
    @JvmStatic
    fun finishActivity(activity: Activity?) = finish(activity)

    /** Leaves the current flow for the main screen, closing everything above it. */
    @JvmStatic
    fun finishAll(context: Context?) = navigateToMain(context)

    /**
     * The screens of the pay flow are closed by CLEAR_TOP on the main intent, which finishes every
     * activity above the main screen in that task.
     */
    @JvmStatic
    fun finishPayFlow(context: Context?) = navigateToMain(context)

    @JvmStatic
    fun finishPay(activity: Activity?) {
        // The activity is still the launching context here and finishes afterwards; when it sits
        // above the main screen in the same task CLEAR_TOP removes it anyway, otherwise the
        // explicit finish does.
        navigateToMain(activity)
        activity?.finish()
    }

    // ---- Web pages ----

    @JvmStatic
    fun openWebPage(context: Context?, title: String?, url: String?) =
        openWebPage(context, title, url, 0, "", true, false)

    /** The web page screen without a title of its own (the page's title shows). */
    @JvmStatic
    fun openWebPage(context: Context?, url: String?) = openWebPage(context, "", url)

    /** The web page screen: [shareFlag] 1 shows the share button, [isJumpMain] returns to the main screen on back. */
    @JvmStatic
    fun openWebPage(
        context: Context?,
        title: String?,
        url: String?,
        shareFlag: Int,
        shareDesc: String?,
        showTitle: Boolean,
        isJumpMain: Boolean
    ) {
        // A null or empty url opens nothing, so every web alias below is a no-op without a url; a
        // null title or shareDesc travels as an empty string instead of being dropped.
        if (url.isNullOrEmpty()) return
        // Example: openWebPage(ctx, "Help", url) arrives here as title "Help", shareFlag 0,
        // shareDesc "", showTitle true and isJumpMain false.
        start(
            context, CommonWebViewActivity::class.java, bundle(
                "title" to (title ?: ""), "url" to url, "shareFlag" to shareFlag,
                "shareDesc" to (shareDesc ?: ""), "showTitle" to showTitle, "isJumpMain" to isJumpMain
            )
        )
    }

    /**
     * The short aliases from here on forward to openWebPage with the same title and url; they
     * differ in name only.
     */
    @JvmStatic
    fun openWeb(context: Context?, title: String?, url: String?) = openWebPage(context, title, url)

    @JvmStatic
    fun openWebView(context: Context?, title: String?, url: String?) = openWebPage(context, title, url)

    /**
     * Full-argument aliases of openWebPage, with the parameters in the same order as openWebPage
     * itself, unlike openNewWebView.
     */
    @JvmStatic
    fun openWebView(
        context: Context?, title: String?, url: String?, shareFlag: Int, shareDesc: String?,
        showTitle: Boolean, isJumpMain: Boolean
    ) = openWebPage(context, title, url, shareFlag, shareDesc, showTitle, isJumpMain)

    @JvmStatic
    fun openWebWithShare(
        context: Context?, title: String?, url: String?, shareFlag: Int, shareDesc: String?,
        showTitle: Boolean, isJumpMain: Boolean
    ) = openWebPage(context, title, url, shareFlag, shareDesc, showTitle, isJumpMain)

    @JvmStatic
    fun startWebView(
        context: Context?, title: String?, url: String?, shareFlag: Int, shareDesc: String?,
        showTitle: Boolean, isJumpMain: Boolean
    ) = openWebPage(context, title, url, shareFlag, shareDesc, showTitle, isJumpMain)

    /** A new web page screen on top of the current one (the url comes before the title here). */
    @JvmStatic
    fun openNewWebView(
        context: Context?, url: String?, title: String?, shareFlag: Int, shareDesc: String?,
        showTitle: Boolean, isJumpMain: Boolean
    ) = openWebPage(context, title, url, shareFlag, shareDesc, showTitle, isJumpMain)

    @JvmStatic
    fun startWeb(context: Context?, title: String?, url: String?) = openWebPage(context, title, url)

    @JvmStatic
    fun startWebPage(context: Context?, title: String?, url: String?) = openWebPage(context, title, url)

    @JvmStatic
    fun openUrl(context: Context?, title: String?, url: String?) = openWebPage(context, title, url)

    @JvmStatic
    fun toWeb(context: Context?, title: String?, url: String?) = openWebPage(context, title, url)

    @JvmStatic
    fun toWebPage(context: Context?, title: String?, url: String?) = openWebPage(context, title, url)

    @JvmStatic
    fun navigateToWebPage(context: Context?, title: String?, url: String?) = openWebPage(context, title, url)

    /**
     * The package name becomes the page title and packageUrl the url; an empty packageUrl opens
     * nothing.
     */
    @JvmStatic
    fun openPackage(context: Context?, packageName: String?, packageUrl: String?) =
        openWebPage(context, packageName, packageUrl)

    /**
     * Same as the two-argument openWebPage: an empty title with the default share and title flags.
     */
    @JvmStatic
    fun openAppLink(context: Context?, url: String?) = openWebPage(context, "", url)

    @JvmStatic
    fun openNotice(context: Context?, notice: NoticeResponse.DataBean.NoticeVosBean?) {
        // A null notice opens nothing, and a notice with an empty hrefUrl opens nothing either,
        // through openWebPage's url check.
        if (notice != null) openWebPage(context, notice.noticeTitle, notice.hrefUrl)
    }

    @JvmStatic
    fun openNoticeDetail(context: Context?, notice: NoticeResponse.DataBean.NoticeVosBean?) = openNotice(context, notice)

    @JvmStatic
    fun openAdvertisement(context: Context?, advertisement: AdvertisementData?) {
        // Same guards as openNotice: a null advertisement or an empty hrefUrl opens nothing.
        if (advertisement != null) openWebPage(context, advertisement.noticeTitle, advertisement.hrefUrl)
    }

    /** A notice given by its URL. */
    @JvmStatic
    fun showAlert(context: Context?, url: String?) = openWebPage(context, "", url)

    // ---- Sign-in and verification ----

    @JvmStatic
    fun navigateToLogin(context: Context?) = start(context, LoginNewActivity::class.java)

    /**
     * The aliases below all open the same code-login screen without extras.
     */
    @JvmStatic
    fun toLogin(context: Context?) = navigateToLogin(context)

    @JvmStatic
    fun startLogin(context: Context?) = navigateToLogin(context)

    @JvmStatic
    fun startLoginPage(context: Context?) = navigateToLogin(context)

    @JvmStatic
    fun toLoginActivity(context: Context?) = navigateToLogin(context)

    @JvmStatic
    fun toLoginPage(context: Context?) = navigateToLogin(context)

    @JvmStatic
    fun openLogin(context: Context?) = navigateToLogin(context)

    /**
     * One-key (carrier) login: its authorization page opens while a loading dialog waits; the open
     * result goes to DispatchingListener (a failure toasts and leaves the caller's code login in
     * place) and the login result to CallbackRouter, which exchanges the carrier token.
     */
    @JvmStatic
    fun openOneKeyLogin(context: Context?) {
        // Only a FragmentActivity can host the one-key flow; any other context, or null, falls
        // back to the code-login screen, and the return ends the method there.
        val activity = context as? FragmentActivity ?: return navigateToLogin(context)
        // Shown before openLoginAuth is called and not dismissed in this method, so it stays up
        // until something else dismisses it.
        CommonUtils.showLoadingDialog(activity)
        OneKeyLoginManager.getInstance().openLoginAuth(false, DispatchingListener(activity, 0), CallbackRouter(0, activity))
    }

    /** The real-name verification screen. */
    @JvmStatic
    fun navigateToCertificate(context: Context?) = start(context, CertificateActivity::class.java, bundle("intentType" to 0))

    /**
     * A null phone leaves the key out; intentType is passed as given, while navigateToCertificate
     * always sends 0.
     */
    @JvmStatic
    fun startCertify(intentType: Int, phone: String?, context: Context?) =
        start(context, CertificateActivity::class.java, bundle("intentType" to intentType, "phone" to phone))

    /**
     * The aliases below open the verification screen with intentType 0 and no phone.
     */
    @JvmStatic
    fun toRealName(context: Context?) = navigateToCertificate(context)

    @JvmStatic
    fun toRealNameAuth(context: Context?) = navigateToCertificate(context)

    @JvmStatic
    fun toAuthPage(context: Context?) = navigateToCertificate(context)

    @JvmStatic
    fun openAuthentication(context: Context?) = navigateToCertificate(context)

    @JvmStatic
    fun openAccountCheck(context: Context?) = navigateToCertificate(context)

    @JvmStatic
    fun startVerifyPage(context: Context?) = navigateToCertificate(context)

    @JvmStatic
    fun startUserVerifyActivity(context: Context?) = navigateToCertificate(context)

    @JvmStatic
    fun startCertificateResubmit(context: Context?) = navigateToCertificate(context)

    /** Identity check before a phone number change. */
    @JvmStatic
    fun startPage(type: Int, phone: String?, context: Context?) =
        start(context, IdentifyVerificationActivity::class.java, bundle("phone" to phone))

    // ---- Main screens ----

    @JvmStatic
    fun navigateToMain(context: Context?) {
        if (context == null) return
        val intent = Intent(context, MainActivity540::class.java)
        // CLEAR_TOP finishes every activity above an existing main screen in the task, and
        // SINGLE_TOP hands the intent to that instance through onNewIntent instead of creating a
        // new one; with no main screen in the task a fresh one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Goes through startActivityIntent, so a non-activity context also adds NEW_TASK to these
        // flags.
        startActivityIntent(context, intent)
    }

    /**
     * Every alias from here down to navigateAfterCardPurchase opens the same main screen with the
     * same flags, whichever flow calls it.
     */
    @JvmStatic
    fun navigateHome(context: Context?) = navigateToMain(context)

    @JvmStatic
    fun goHome(context: Context?) = navigateToMain(context)

    @JvmStatic
    fun toHome(context: Context?) = navigateToMain(context)

    @JvmStatic
    fun toMainActivity(context: Context?) = navigateToMain(context)

    @JvmStatic
    fun toMainPage(context: Context?) = navigateToMain(context)

    @JvmStatic
    fun backToHome(context: Context?) = navigateToMain(context)

    @JvmStatic
    fun openUseCar(context: Context?) = navigateToMain(context)

    @JvmStatic
    fun openMainPage(type: Int, context: Context?) = navigateToMain(context)

    @JvmStatic
    fun toMain(context: Context?, type: Int) = navigateToMain(context)

    @JvmStatic
    fun openPage(type: Int, context: Context?) = navigateToMain(context)

    /**
     * The openPage overloads are told apart by argument order: (activity, type) here and (type,
     * context) in the other.
     */
    @JvmStatic
    fun openPage(context: FragmentActivity, type: Int) = navigateToMain(context)

    @JvmStatic
    fun openDialog(context: FragmentActivity, type: Int) = navigateToMain(context)

    /**
     * Both post-purchase exits return to the main screen with the screens above it cleared.
     */
    @JvmStatic
    fun navigateAfterAdoptPay(context: Context?) = navigateToMain(context)

    @JvmStatic
    fun navigateAfterCardPurchase(context: Context?) = navigateToMain(context)

    /**
     * The personal centre, started without extras.
     */
    @JvmStatic
    fun navigateToPersonalCenter(context: Context?) = start(context, UserCenterActivity::class.java)

    @JvmStatic
    fun startUserCenter(context: Context?) = navigateToPersonalCenter(context)

    /** The personal-bike home (people-go main screen). */
    @JvmStatic
    fun startPersonalBikePage(bikeId: Int, title: String?, context: Context?) =
        start(context, PeopleGoMainActivity::class.java, bundle("bikeId" to bikeId))

    /**
     * Both open the people-go main screen without a bikeId extra.
     */
    @JvmStatic
    fun openAction(context: Context?) = start(context, PeopleGoMainActivity::class.java)

    @JvmStatic
    fun openAltAction(context: Context?) = start(context, PeopleGoMainActivity::class.java)

    // ---- Scanning and riding ----

    @JvmStatic
    fun toScan(context: Context?, intentType: Int) = start(context, ScanActivity::class.java, bundle("intentType" to intentType))

    /**
     * Aliases of toScan; intentType travels unchanged as the only extra.
     */
    @JvmStatic
    fun toScanPage(context: Context?, intentType: Int) = toScan(context, intentType)

    @JvmStatic
    fun openScanner(context: Context?, intentType: Int) = toScan(context, intentType)

    /**
     * navigate is overloaded across screens: (context, type) and (context, type, bundle) open the
     * scanner, while (type, title, context) opens the bike configuration.
     */
    @JvmStatic
    fun navigate(context: Context?, intentType: Int) = toScan(context, intentType)

    /**
     * otherData is nested as a Bundle under "otherData"; a null one leaves the key out.
     */
    @JvmStatic
    fun navigate(context: Context?, intentType: Int, otherData: Bundle?) =
        start(context, ScanActivity::class.java, bundle("intentType" to intentType, "otherData" to otherData))

    /** Buying flow: [intentType] 5 opens the bike configuration after verification. */
    @JvmStatic
    fun navigate(intentType: Int, title: String?, context: Context?) =
        start(context, BuyBikeConfigActivity::class.java, bundle("jumpType" to intentType))

    /** The ride in progress. */
    @JvmStatic
    fun toMireBex(
        bikeId: Int, bikeLockType: Int, carType: Int, context: Context?, orderNo: String?,
        realNameWarnStr: String?, specialMsg: String?
    ) = start(
        context, MireBexActivity::class.java, bundle(
            "bikeId" to bikeId, "orderNo" to orderNo, "realNameWarnStr" to realNameWarnStr, "specialMsg" to specialMsg
        )
    )

    /**
     * Same extras as toMireBex; any of orderNo, realNameWarnStr and specialMsg that is null is
     * left out of the bundle.
     */
    @JvmStatic
    fun toBikeUse(
        bikeId: Int, bikeLockType: Int, carType: Int, context: Context?, orderNo: String?,
        realNameWarnStr: String?, specialMsg: String?
    ) = toMireBex(bikeId, bikeLockType, carType, context, orderNo, realNameWarnStr, specialMsg)

    /**
     * Riding without a warning or special message, so those two keys are absent.
     */
    @JvmStatic
    fun startRiding(context: Context?, orderNo: String?, bikeId: Int, bikeLockType: Int, carType: Int) =
        toMireBex(bikeId, bikeLockType, carType, context, orderNo, null, null)

    /**
     * Opens the riding screen with lock and car type 0 and no messages.
     */
    @JvmStatic
    fun openRidingOrder(bikeId: Int, orderNo: String?, context: Context?) = toMireBex(bikeId, 0, 0, context, orderNo, null, null)

    /**
     * Same argument order as openRidingOrder: bikeId, orderNo, context.
     */
    @JvmStatic
    fun startRentOrder(bikeId: Int, orderNo: String?, context: Context?) = openRidingOrder(bikeId, orderNo, context)

    /** The use-bike confirmation for the scanned bike. */
    @JvmStatic
    fun startMireBex(context: Context?, exclusiveFlag: Int) =
        start(context, ConfirmMireBex580Activity::class.java, bundle("exclusiveFlag" to exclusiveFlag))

    /**
     * exclusiveFlag is the only extra.
     */
    @JvmStatic
    fun navigateToConfirmMireBex(context: Context?, exclusiveFlag: Int) = startMireBex(context, exclusiveFlag)

    // ---- Areas on the map ----

    @JvmStatic
    fun openReturnArea(context: Context?, type: Int, latitude: Double, longitude: Double, areaId: Int, dispatchFlag: Int) =
        start(
            context, SearchParksActivity::class.java, bundle(
                "type" to type, "latitude" to latitude, "longitude" to longitude, "areaId" to areaId,
                "dispatchFlag" to dispatchFlag
            )
        )

    /**
     * Every map-area entry point opens SearchParksActivity; type is always sent, and each entry
     * adds a different set of keys next to it.
     */
    @JvmStatic
    fun openBikeArea(context: Context?, type: Int, areaId: Int, areaCode: String?, areaTitle: String?, areaRadius: Int) =
        start(
            context, SearchParksActivity::class.java, bundle(
                "type" to type, "areaId" to areaId, "areaCode" to areaCode, "areaTitle" to areaTitle,
                "areaRadius" to areaRadius
            )
        )

    /**
     * cityCode and cityName are left out when null; the position goes in as Double extras, so
     * 30.25 stays the number 30.25.
     */
    @JvmStatic
    fun openServiceDialog(context: Context?, type: Int, cityCode: String?, cityName: String?, latitude: Double, longitude: Double) =
        start(
            context, SearchParksActivity::class.java, bundle(
                "type" to type, "cityCode" to cityCode, "cityName" to cityName, "latitude" to latitude,
                "longitude" to longitude
            )
        )

    /**
     * cityId and mode join type and the position; no areaId is sent here.
     */
    @JvmStatic
    fun toStopBike(context: Context?, type: Int, latitude: Double, longitude: Double, cityId: Int, mode: Int) =
        start(
            context, SearchParksActivity::class.java, bundle(
                "type" to type, "latitude" to latitude, "longitude" to longitude, "cityId" to cityId, "mode" to mode
            )
        )

    /**
     * Same keys as openReturnArea, with hzFlag where that one has dispatchFlag.
     */
    @JvmStatic
    fun navigateToMap(context: Context?, type: Int, latitude: Double, longitude: Double, areaId: Int, hzFlag: Int) =
        start(
            context, SearchParksActivity::class.java, bundle(
                "type" to type, "latitude" to latitude, "longitude" to longitude, "areaId" to areaId, "hzFlag" to hzFlag
            )
        )

    // ---- Orders ----

    @JvmStatic
    fun openOrderDetail(context: Context?, orderNo: String?) =
        start(context, OrderDetailActivity::class.java, bundle("orderNo" to orderNo))

    /**
     * The aliases below open the trip detail with orderNo as the only extra.
     */
    @JvmStatic
    fun navigateToOrderDetail(context: Context?, orderNo: String?) = openOrderDetail(context, orderNo)

    @JvmStatic
    fun toOrderDetail(context: Context?, orderNo: String?) = openOrderDetail(context, orderNo)

    @JvmStatic
    fun openTripDetails(context: Context?, orderNo: String?) = openOrderDetail(context, orderNo)

    @JvmStatic
    fun startBikeDetail(context: Context?, orderNo: String?) = openOrderDetail(context, orderNo)

    /** A shop order's details (the callback of the shop order's receipt). */
    @JvmStatic
    fun navigateToOrderDetails(type: Int, orderNo: String?, context: Context?) =
        start(context, ShoppingOrderDetailsActivity::class.java, bundle("orderNo" to orderNo))

    /**
     * The cost breakdown of an order; a null orderNo leaves the key out.
     */
    @JvmStatic
    fun openOrderCheck(context: Context?, orderNo: String?) =
        start(context, OrderCostDetailsActivity::class.java, bundle("orderNo" to orderNo))

    /** Payment of an order. */
    @JvmStatic
    fun startPayment(context: Context?, orderNo: String?) =
        start(context, PaymentActivity::class.java, bundle("orderNo" to orderNo))

    /**
     * These aliases all open the payment screen with orderNo alone.
     */
    @JvmStatic
    fun toPayment(context: Context?, orderNo: String?) = startPayment(context, orderNo)

    @JvmStatic
    fun openOrderPay(context: Context?, orderNo: String?) = startPayment(context, orderNo)

    @JvmStatic
    fun openUnpaidOrder(context: Context?, orderNo: String?) = startPayment(context, orderNo)

    @JvmStatic
    fun startOrderPage(context: Context?, orderNo: String?) = startPayment(context, orderNo)

    @JvmStatic
    fun toReturnPage(context: Context?, orderNo: String?) = startPayment(context, orderNo)

    @JvmStatic
    fun navigateToPayment(context: Context?, orderNo: String?, bikeId: Int, bikeLockType: Int, carType: Int) =
        startPayment(context, orderNo)

    @JvmStatic
    fun navigateToPayOrder(context: Context?, orderNo: String?, bikeId: Int, bikeLockType: Int, carType: Int) =
        startPayment(context, orderNo)

    /**
     * The pay-finish screen, keyed by orderNo alone.
     */
    @JvmStatic
    fun navigateToPayFinish(context: Context?, orderNo: String?) =
        start(context, PayFinishActivity::class.java, bundle("orderNo" to orderNo))

    @JvmStatic
    fun openAppeal(context: Context?, orderNo: String?) =
        start(context, AppealActivity::class.java, bundle("orderNo" to orderNo))

    /**
     * Appeal aliases: each opens the appeal form for one orderNo.
     */
    @JvmStatic
    fun openOrderAppeal(context: Context?, orderNo: String?) = openAppeal(context, orderNo)

    /** The user's appeals (申诉列表); each row opens that appeal's details. */
    @JvmStatic
    fun openAppealList(context: Context?) = start(context, AppealListActivity::class.java)

    @JvmStatic
    fun startOrderAppeal(context: Context?, orderNo: String?) = openAppeal(context, orderNo)

    @JvmStatic
    fun openOrderQuestion(context: Context?, orderNo: String?) = openAppeal(context, orderNo)

    @JvmStatic
    fun openFeeQuestion(context: Context?, orderNo: String?) = openAppeal(context, orderNo)

    /** The trip list. */
    @JvmStatic
    fun openOrderList(context: Context?) = start(context, StrokeActivity::class.java)

    /**
     * These aliases all open the trip list without extras.
     */
    @JvmStatic
    fun navigateToOrderList(context: Context?) = openOrderList(context)

    @JvmStatic
    fun openOrderPage(type: Int, title: String?, context: Context?) = openOrderList(context)

    @JvmStatic
    fun toOrderPage(type: Int, title: String?, context: Context?) = openOrderList(context)

    @JvmStatic
    fun startOrderPage(type: Int, title: String?, context: Context?) = openOrderList(context)

    @JvmStatic
    fun toBikeStatus(type: Int, title: String?, context: Context?) = openOrderList(context)

    /**
     * Opens a single trip's detail through openOrderDetail.
     */
    @JvmStatic
    fun navigateToTravelDetail(context: Context?, orderNo: String?) = openOrderDetail(context, orderNo)

    /** Progress of a bike purchase order. */
    @JvmStatic
    fun openOrderProgress(type: Int, orderNo: String?, context: Context?) =
        start(context, BuyOrderProgressAct::class.java, bundle("orderNo" to orderNo, "orderStatus" to type))

    // ---- Faults and feedback ----

    @JvmStatic
    fun openFaultReport(context: Context?, orderNo: String?, type: Int, lockType: Int, bikeId: String?) =
        start(
            context, ReportFaultActivity::class.java,
            bundle("order_no" to orderNo, "bike_type" to type, "bikeId" to (bikeId?.toIntOrNull() ?: 0))
        )

    /**
     * bikeId goes in as a String here (7 becomes "7"), the reverse of openFaultReport above, which
     * turns "12" into 12 and an unparsable or null id into 0 under the keys order_no and
     * bike_type.
     */
    @JvmStatic
    fun openOrderFeedback(context: Context?, orderNo: String?, lockType: Int, faultType: Int, bikeId: Int) =
        start(
            context, TroubleRepairActivity::class.java,
            bundle("orderNo" to orderNo, "lockType" to lockType, "faultType" to faultType, "bikeId" to bikeId.toString())
        )

    /**
     * The feedback screen, without extras.
     */
    @JvmStatic
    fun openFeedback(context: Context?) = start(context, TeasingActivity::class.java)

    // ---- Wallet, cards and deposits ----

    @JvmStatic
    fun navigateToWallet(context: Context?) = start(context, MyWalletActivity::class.java)

    /**
     * Recharge and its aliases open the same screen without extras.
     */
    @JvmStatic
    fun openRecharge(context: Context?) = start(context, RechargeCobinActivity::class.java)

    @JvmStatic
    fun navigateToRecharge(context: Context?) = openRecharge(context)

    @JvmStatic
    fun enterRechargeActivity(context: Context?) = openRecharge(context)

    /**
     * Deposit selection with intentType 0 and none of the amount or card extras.
     */
    @JvmStatic
    fun navigateToRechargeDeposit(context: Context?) =
        start(context, DepositSelectActivity::class.java, bundle("intentType" to 0))

    /**
     * Example: amount 99.0, rechargeType 1, cardId 5 and intentType 2 arrive as one Double and
     * three Int extras.
     */
    @JvmStatic
    fun enterCashDepositActivity(context: Context?, amount: Double, rechargeType: Int, cardId: Int, intentType: Int) =
        start(
            context, DepositSelectActivity::class.java,
            bundle("intentType" to intentType, "amount" to amount, "rechargeType" to rechargeType, "cardId" to cardId)
        )

    /**
     * depositType travels under the key intentStatus, the same key the other withdraw entry points
     * use.
     */
    @JvmStatic
    fun openCashDeposit(
        context: Context?, depositType: Int, pritaRixStatus: Int, withdrawApplicationId: String?, refundGuaranteeStatus: Int,
        amount: Double
    ) = start(
        context, WithdrawDepositActivity::class.java, bundle(
            "intentStatus" to depositType, "pritaRixStatus" to pritaRixStatus,
            "withdrawApplicationId" to withdrawApplicationId, "refundGuaranteeStatus" to refundGuaranteeStatus,
            "amount" to amount
        )
    )

    /**
     * amount is put as a String here, while openCashDeposit and enterCashDepositActivity put it as
     * a Double.
     */
    @JvmStatic
    fun openPledge(context: Context?, depositStatus: Int, amount: String?, depositPictureUrl: String?) =
        start(
            context, ReturnCashActivity::class.java,
            bundle("depositStatus" to depositStatus, "amount" to amount, "depositPictureUrl" to depositPictureUrl)
        )

    @JvmStatic
    fun openPritaRix(context: Context?) = start(context, PritaRixDetailActivity::class.java)

    /**
     * WithdrawDepositActivity entry points: intentStatus is always sent, with amount,
     * withdrawApplicationId or both added by the entry.
     */
    @JvmStatic
    fun navigateToWithdraw(intentStatus: Int, context: Context?) =
        start(context, WithdrawDepositActivity::class.java, bundle("intentStatus" to intentStatus))

    @JvmStatic
    fun openWithdrawDeposit(intentStatus: Int, context: Context?) = navigateToWithdraw(intentStatus, context)

    /**
     * amount is a String here, so it goes in through putString; a null amount leaves the key out.
     */
    @JvmStatic
    fun navigateWithdraw(intentStatus: Int, amount: String?, context: Context?) =
        start(context, WithdrawDepositActivity::class.java, bundle("intentStatus" to intentStatus, "amount" to amount))

    @JvmStatic
    fun openWithdrawProgress(intentStatus: Int, withdrawApplicationId: String?, context: Context?) =
        start(
            context, WithdrawDepositActivity::class.java,
            bundle("intentStatus" to intentStatus, "withdrawApplicationId" to withdrawApplicationId)
        )

    @JvmStatic
    fun startWithdrawDetail(intentStatus: Int, withdrawApplicationId: String?, context: Context?) =
        openWithdrawProgress(intentStatus, withdrawApplicationId, context)

    /**
     * navigateToTransfer and navigateToWithdrawalResult build the same intent with name and
     * account.
     */
    @JvmStatic
    fun navigateToTransfer(context: Context?, name: String?, account: String?) =
        start(context, VertificateCodeAlipayActivity::class.java, bundle("name" to name, "account" to account))

    @JvmStatic
    fun navigateToWithdrawalResult(context: Context?, name: String?, account: String?) =
        start(context, VertificateCodeAlipayActivity::class.java, bundle("name" to name, "account" to account))

    /**
     * The card-list aliases pass selectLocation through unchanged; openCards uses 0.
     */
    @JvmStatic
    fun navigateToMyCards(selectLocation: Int, context: Context?) =
        start(context, MyCardsActivity::class.java, bundle("selectLocation" to selectLocation))

    @JvmStatic
    fun openCard(selectLocation: Int, context: Context?) = navigateToMyCards(selectLocation, context)

    @JvmStatic
    fun openCardList(selectLocation: Int, context: Context?) = navigateToMyCards(selectLocation, context)

    @JvmStatic
    fun startCardList(selectLocation: Int, context: Context?) = navigateToMyCards(selectLocation, context)

    @JvmStatic
    fun toCardList(selectLocation: Int, context: Context?) = navigateToMyCards(selectLocation, context)

    @JvmStatic
    fun openByType(selectLocation: Int, context: Context?) = navigateToMyCards(selectLocation, context)

    @JvmStatic
    fun openTarget(selectLocation: Int, context: Context?) = navigateToMyCards(selectLocation, context)

    @JvmStatic
    fun openCards(context: Context?) = navigateToMyCards(0, context)

    /**
     * Opens the main screen, the same as navigateToMain.
     */
    @JvmStatic
    fun openService(context: Context?) = navigateToMain(context)

    /** Sharing the card offer: [intentType] picks the share page. */
    @JvmStatic
    fun navigateBelleTorShare(intentType: Int, context: Context?) =
        start(context, OtherShareActivity::class.java, bundle("intentType" to intentType))

    /**
     * Share aliases pass intentType through unchanged.
     */
    @JvmStatic
    fun share(intentType: Int, context: Context?) = navigateBelleTorShare(intentType, context)

    @JvmStatic
    fun openSharePage(intentType: Int, context: Context?) = navigateBelleTorShare(intentType, context)

    @JvmStatic
    fun enterVipShareActivity(intentType: Int, context: Context?) = navigateBelleTorShare(intentType, context)

    /**
     * This overload sends id and reward under those names, reward as a String; the six-argument
     * one below uses productId and a Double price, so reward "9.90" becomes price 9.9 there and an
     * unparsable reward leaves price out.
     */
    @JvmStatic
    fun navigateAdopt(context: Context?, id: Int, reward: String?, title: String?) =
        start(context, AdoptPayActivity::class.java, bundle("id" to id, "reward" to reward, "title" to title))

    /** The adoption pay page for a product of the adoption list: the keys AdoptPayActivity reads. */
    @JvmStatic
    fun navigateAdopt(context: Context?, id: Int, reward: String?, title: String?, desc: String?, productStyle: Int) =
        start(context, AdoptPayActivity::class.java, bundle("productId" to id, "price" to reward?.toDoubleOrNull(),
            "title" to title, "desc" to desc, "productStyle" to productStyle))

    /** Back to the bike configuration after a verification finished. */
    @JvmStatic
    fun backToBuyBikeConfig(activity: Activity?) {
        // Only finishes the given activity, so the configuration screen shows again only when it
        // sits directly below in the back stack.
        activity?.finish()
    }

    /** Help on wearing the helmet: the helmet page of the help center. */
    @JvmStatic
    fun openHelmetPage(context: Context?) = openFeedback(context)

    /** The notice about the riding restriction of the account: the verification screen. */
    @JvmStatic
    fun openRestrictionNotice(context: Context?) = navigateToCertificate(context)

    /** The usage rules, on the use-function screen. */
    @JvmStatic
    fun openRules(context: Context?) = ARouter.getInstance().build("/app/use/function").navigation(context)

    /** The activity (events) center of the user. */
    @JvmStatic
    fun startActivityCenter(context: Context?) = navigateToPersonalCenter(context)

    // ---- Phone and settings ----

    /** Opens the dialer with [phone]. */
    @JvmStatic
    fun callPhone(context: Context?, phone: String?) {
        // A null context or a null or empty number opens nothing.
        if (context == null || phone.isNullOrEmpty()) return
        // ACTION_DIAL only fills in the dialer and the user places the call, so no call permission
        // is needed; "400" becomes the URI tel:400.
        startActivityIntent(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * Reads the number saved under servicePhone; when that value is null or empty, nothing opens.
     */
    @JvmStatic
    fun callServicePhone(context: Context?) = callPhone(context, SpUtils.getString("servicePhone"))

    /**
     * These aliases all dial the saved service number.
     */
    @JvmStatic
    fun callCustomerService(context: Context?) = callServicePhone(context)

    @JvmStatic
    fun openCustomerService(context: Context?) = callServicePhone(context)

    @JvmStatic
    fun toCustomerService(context: Context?) = callServicePhone(context)

    @JvmStatic
    fun contactService(context: Context?) = callServicePhone(context)

    /** The app's system settings page (to grant the location permission). */
    @JvmStatic
    fun start(activity: Activity) {
        // A public overload named start; a call with one Activity resolves here, not to the
        // private start.
        activity.startActivity(appSettingsIntent(activity))
    }

    @JvmStatic
    fun startForResult(activity: Activity, requestCode: Int) {
        // The result comes back to the activity's onActivityResult with requestCode after the user
        // leaves the settings page.
        activity.startActivityForResult(appSettingsIntent(activity), requestCode)
    }

    /**
     * The package URI points the details page at this app's own package name.
     */
    private fun appSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
