/*
 * Hosts an H5 page in an X5WebView and exposes the activity itself to that page as the JsCallApp
 * bridge, but only while an https page of OWN_DOMAIN or one of its subdomains is loaded.
 * onBeforeSetContent builds the final URL from router-injected fields or intent extras. initData
 * then wires the web view, the presenter and the bridge, and onNewIntent repeats the URL build for
 * a new page. Bridge methods called by the page open native screens, start payments, WeChat shares
 * and the photo picker, most of them behind a login check. The payment bridges leave orderNo,
 * payChannel and redirectUrl behind; onResume reads them on return to query the order status and
 * load the redirect page, which in turn changes what back does.
 */
package com.dalribex.mebikeapp.feature.webview

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.app.Activity
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mmuu.travel.client.wxapi.WXEntryActivity
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.DataStatusResponse
import com.dalribex.mebikeapp.data.response.center.LoginResponse
import com.dalribex.mebikeapp.dialog.CameraClickListener
import com.dalribex.mebikeapp.dialog.DialogCloseClickListener
import com.dalribex.mebikeapp.dialog.DialogController
import com.dalribex.mebikeapp.dialog.DialogDismissClickListener
import com.dalribex.mebikeapp.dialog.GalleryClickListener
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import com.dalribex.mebikeapp.dialog.ShareDialog
import com.dalribex.mebikeapp.dialog.ShareDialog580
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.CommonSuccessActivity
import com.dalribex.mebikeapp.feature.belletor.buy.BuyBelleTorActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.InputInviteCodeDialog
import com.dalribex.mebikeapp.feature.join.JoinUserInfoActivity
import com.dalribex.mebikeapp.feature.join.buy.JoinBuyActivity
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity
import com.dalribex.mebikeapp.feature.join.invitation.friend.JoinInvitationFriendActivity
import com.dalribex.mebikeapp.feature.join.invitation.income.JoinInvitationIncomeActivity
import com.dalribex.mebikeapp.feature.join.plant.JoinPlantActivity
import com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select.CalraNoSelectActivity
import com.dalribex.mebikeapp.feature.usercenter.invitefriends.InviteFriendActivity
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity
import com.dalribex.mebikeapp.widget.X5WebView
import com.velnono.base.util.AppManager
import com.velnono.network.data.BaseResponse
import com.velnono.common.project.data.dateenum.WechatPayServiceEnum
import com.mmuu.travel.client.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import alipay.AlipayHelper
import app.broadcast.LocalBroadcastHelper
import callback.ActivityCallbacks
import callback.ShareResultListener
import app.config.NoopCallback
import bus.MessageBus
import app.image.ImageLoader
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import app.navigation.WeChatShareUtils
import app.net.ApiRequest
import app.arouter.ARouterManager
import session.BikeSession
import screen.ScreenUtils
import prefs.SpUtils
import app.tasks.DispatchTask
import app.util2.AppUtils
import app.util.CommonUtils
import app.webpay.AreaDrawTask
import app.webpay.CommonWebPresenter
import app.webpay.DataStatusCallback
import app.webpay.PayStatusCallback
import app.webpay.WebH5View
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import app.webpay.WebProgressClient
import app.webpay.WebViewNavigationClient
import app.webpay.WechatPayCallback
import wechatpay.WechatPayHelper

@Route(path = "/app/web")
class CommonWebViewActivity : BaseActivity(), ActivityCallbacks, WebH5View {

    companion object {
        /**
         * Default for shareFlag when the intent carries no shareFlag extra; 0 leaves the right
         * title button without the share action.
         */
        const val DEFAULT_FLAG7 = 0

        /** The domain of the app's own H5 pages. Only its https pages get the session and the bridge. */
        private const val OWN_DOMAIN = "example"

        @JvmStatic
        fun isOwnPage(pageUrl: String?): Boolean {
            val uri = Uri.parse(pageUrl ?: return false)
            val host = uri.host ?: return false
            return uri.scheme == "https" && (host == OWN_DOMAIN || host.endsWith(".$OWN_DOMAIN"))
        }
    }

    /**
     * The URL as it arrived, before onBeforeSetContent appends the query parameters. The shares,
     * the trigger log and the title share button send this one. It stays null when the fixed home
     * page is used.
     */
    @JvmField
    var originalUrl: String? = null
    /**
     * Shows the looping loading animation; onDestroy releases it and sets it to null.
     */
    @JvmField
    var loadingImageView: ImageView? = null
    @JvmField
    var backgroundImageView: ImageView? = null
    /**
     * Assigned in initData; as with any lateinit property, reading it earlier throws.
     */
    lateinit var commonWebPresenter: CommonWebPresenter
    lateinit var webviewContainer: ConstraintLayout
    /**
     * Page to load on the next onResume, set by the pay bridges and by appWalletByRefresh. After
     * loading it is cleared, unless payChannel is 0.
     */
    @JvmField
    var redirectUrl: String? = null

    /**
     * A value of 1 turns the right title button into the share action; filled by router injection
     * or by the shareFlag extra.
     */
    @JvmField
    @Autowired
    var shareFlag = 0

    @JvmField
    @Autowired
    var title: String? = ""

    @JvmField
    @Autowired
    var shareDesc: String? = ""

    /**
     * The final page URL. It starts as the injected or extra value and gains its query parameters
     * in onBeforeSetContent.
     */
    @JvmField
    @Autowired(name = "url")
    var url: String? = ""

    @JvmField
    var webView: X5WebView? = null
    /**
     * Set together with waitingPayResult when the pay type dialog opens; onResume clears it once
     * instead of reloading.
     */
    var skipNextResume: Boolean = false

    @JvmField
    @Autowired
    var showTitle: Boolean = true
    /**
     * Stays -1 until a pay bridge stores a channel. mapPayType rewrites the page's pay type into
     * it, and onResume passes it to the order status check.
     */
    @JvmField
    var payChannel: Int = -1
    var payType: Int = 1
    /**
     * True from appRechargeDepositeCard until onDestroy; while it is set, onResume reloads the
     * page and queries the server for the order status.
     */
    var waitingPayResult = false
    var depositCardId: String? = ""
    /**
     * Once a redirect page has been loaded, back leaves the activity instead of walking the web
     * history.
     */
    @JvmField
    var hasRedirected = false
    /**
     * The intentType the page passed when it asked for the photo dialog.
     */
    var pendingPicture: String? = ""
    @JvmField
    val callbackList = ArrayList<Any>()

    public override fun onBeforeSetContent() {
        ARouterManager.getInstance()
        ARouterManager.inject(this)
        AppUtils.refreshSession()
        if (TextUtils.isEmpty(url)) {
            // Any exception while reading the extras is swallowed, so the fields keep whatever
            // injection left in them.
            try {
                url = intent.getStringExtra("url")
                title = intent.getStringExtra("title")
                shareDesc = intent.getStringExtra("shareDesc")
                shareFlag = intent.getIntExtra("shareFlag", DEFAULT_FLAG7)
                showTitle = intent.getBooleanExtra("showTitle", true)
                // The isJumpMain extra decides whether leaving this screen goes to the main
                // screen.
                jumpToMain = intent.getBooleanExtra("isJumpMain", false)
            } catch (e: Exception) {
            }
        }
        // With no URL at all, the fixed home page loads as it is: originalUrl stays null and none
        // of the parameters below are added.
        if (TextUtils.isEmpty(url)) {
            url = "http://www.bikeshare.example/"
        } else {
            originalUrl = url
            // append the common query parameters the H5 pages expect
            if (url!!.contains("?")) {
                url += "&platform=mebikeAppAndroid"
            } else {
                url += "?platform=mebikeAppAndroid"
            }
            // Location, user id and tokens are added only for own pages, so other hosts do not
            // receive them. Each one is skipped when the URL already carries that key.
            val locationConfig = ScreenUtils.locationConfig
            val configLatLng = locationConfig?.latLng
            if (configLatLng != null && isOwnPage(url) &&
                !url!!.contains("mobileLatitude=")
            ) {
                url += "&mobileLatitude=" + configLatLng.latitude +
                        "&mobileLongitude=" + configLatLng.longitude
            }
            // The test looks for userId anywhere in the URL, not only as a key, so any such
            // substring suppresses the parameter; ScreenUtils.userId must also be above 0.
            if (!url!!.contains("userId") && ScreenUtils.userId > 0 && isOwnPage(url)) {
                url += "&userId=" + ScreenUtils.userId
            }
            // The token and tokenH5 are appended together, only when token= is absent and the
            // token is non-empty.
            if (!url!!.contains("token=") && !TextUtils.isEmpty(ScreenUtils.token) && isOwnPage(url)) {
                url += "&token=" + ScreenUtils.token + "&tokenH5=" + ScreenUtils.tokenH5
            }
            // appFrom, appVersion and deviceType go to every page, own or not, unless the key is
            // already present; adCode is added only when ScreenUtils has one.
            if (!url!!.contains("appFrom=")) {
                url += "&appFrom=2"
            }
            if (!url!!.contains("adCode=") && !TextUtils.isEmpty(ScreenUtils.adCode)) {
                url += "&adCode=${ScreenUtils.adCode}"
            }
            if (!url!!.contains("appVersion=")) {
                url += "&appVersion=7.1.8"
            }
            if (!url!!.contains("deviceType=")) {
                url += "&deviceType=2"
            }
        }
    }

    public override fun initData(savedInstanceState: Bundle?) {
        // A user id of -1 means no session is known yet, so the session is refreshed again before
        // the views are bound.
        if (ScreenUtils.userId == -1) {
            AppUtils.refreshSession()
        }
        webView = findViewById(R.id.webView)
        webviewContainer = findViewById(R.id.llWebview)
        backgroundImageView = findViewById(R.id.backgroundImageView)
        loadingImageView = findViewById(R.id.loadingImageView)
        // The loading GIF plays in loadingImageView while the page loads.
        ImageLoader.loadGifResource(
            R.raw.webview_loading,
            loadingImageView
        )

        setToolbarColor(R.color.title_background_color)
        // The presenter gets this activity twice, once as host and once as WebH5View; the pay and
        // status callbacks in onResume reach it through the presenter.
        commonWebPresenter = CommonWebPresenter(this, this)
        webView!!.setWebChromeClient(WebProgressClient(this))
        webView!!.setWebViewClient(WebViewNavigationClient(this))
        // After onBeforeSetContent, url is not empty here, because that method substitutes the
        // home page for an empty one.
        if (!TextUtils.isEmpty(url)) {
            webView!!.loadUrl(url)
        }
        window.setFormat(PixelFormat.TRANSLUCENT)
        webView!!.view.overScrollMode = View.OVER_SCROLL_ALWAYS
        // The bridge decision uses the built URL; isOwnPage looks only at scheme and host, so the
        // appended query does not change the result.
        bridgeFor(url)
    }

    /** Attaches the JsCallApp bridge for the app's own pages and takes it away from any other page. */
    fun bridgeFor(pageUrl: String?) {
        // Removing the bridge matters when the same web view moves from an own page to another
        // host, as happens when onNewIntent or onResume load a fresh URL.
        if (isOwnPage(pageUrl)) webView!!.addJavascriptInterface(this, "JsCallApp")
        else webView!!.removeJavascriptInterface("JsCallApp")
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced so that onBeforeSetContent reads the new extras. url is cleared
        // first so that the old URL, with its appended parameters, is not taken as the new one.
        setIntent(intent)
        url = ""
        onBeforeSetContent()
        // The bridge is set or removed for the new host before that page loads.
        bridgeFor(url)
        webView!!.loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs on return from payment apps and other screens. In deposit card mode it reloads the page
     * and asks /bike/query/order/status about presenter.orderNo, except on the one resume marked
     * by skipNextResume. Otherwise it checks any stored orderNo through the purchase helper with
     * payChannel.
     */
    override fun onResume() {
        super.onResume()
        if (waitingPayResult) {
            if (skipNextResume) {
                skipNextResume = false
            } else {
                webView!!.reload()
                val presenter = commonWebPresenter
                val orderNo = presenter.orderNo
                // orderNo stays null until a pay bridge stores one, so no status request goes out
                // before a payment has started.
                if (orderNo != null) {
                    // ask the server for the state of the pending order
                    val callback = DataStatusCallback(presenter)
                    val params = HashMap<String, Any>()
                    params["orderNo"] = orderNo
                    ApiRequest.postRequest(
                        presenter.hostActivity,
                        "/bike/query/order/status",
                        params,
                        false,
                        callback,
                        DataStatusResponse::class.java
                    )
                }
            }
        } else {
            val presenter = commonWebPresenter
            val orderNo = presenter.orderNo
            // The same presenter order number is checked by channel here, and PayStatusCallback
            // receives the result.
            if (orderNo != null) {
                val channel = (presenter.view as CommonWebViewActivity).payChannel
                val callback = PayStatusCallback(presenter)
                purchase.ActivityHelper(presenter.hostActivity).checkOrderStatus(orderNo, channel, callback, null)
            }
        }
        // A stored redirect page loads with the bridge set for its host. It is kept for later
        // resumes when payChannel is 0 (page pay type 7 through mapPayType) and cleared otherwise.
        // Either way, back now exits instead of going through the history.
        if (!TextUtils.isEmpty(redirectUrl)) {
            bridgeFor(redirectUrl)
            webView!!.loadUrl(redirectUrl!!)
            if (payChannel != 0) {
                redirectUrl = null
            }
            hasRedirected = true
        }
    }

    override fun needsNetworkMonitor(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_webview
    }

    override fun isAdoptSelect(): Boolean {
        return showTitle
    }

    override fun getTitleText(): String {
        // A null or empty title gives empty title text.
        return if (TextUtils.isEmpty(title)) "" else title!!
    }

    fun onReserved() {
    }

    fun showToast(message: String) {
        AppUtils.showMessage(message)
    }

    override fun getRightButtonText(): String {
        // Store pages under the carShopV7 path get the my cards label, which takes precedence over
        // shareFlag; setRightButtonClickListener tests the same prefix in the same order.
        return if (!TextUtils.isEmpty(url) && url!!.startsWith("https://static.shop.example/store/carShopV7/")) {
            resources.getString(R.string.mycard)
        } else if (shareFlag == 1) {
            "分享"
        } else {
            ""
        }
    }

    @JavascriptInterface
    fun appLogin() {
        ActivityNavigator.navigateToLogin(this)
    }

    @JavascriptInterface
    fun appAsyncLoginInfo(loginInfo: String?) {
        // Takes over a login done inside the page. The JSON becomes a LoginResponse.DataBean; then
        // the user cache is cleared, the fields are copied into ScreenUtils and SpUtils, the login
        // screen is closed and other screens are told. If parsing throws, nothing is cleared,
        // because clearUserCache runs after fromJson.
        try {
            val loginBean = AppUtils.fromJson(loginInfo, LoginResponse.DataBean::class.java)
            AppUtils.clearUserCache()
            ScreenUtils.userId = loginBean.userId
            ScreenUtils.token = loginBean.token
            ScreenUtils.verifyStatus = loginBean.veriftyStatus
            ScreenUtils.needRealName = loginBean.needRealName
            ScreenUtils.appType = loginBean.appType
            ScreenUtils.companyLogo = loginBean.companyLogo
            ScreenUtils.currentUserType = loginBean.currentUserType
            ScreenUtils.setPhone(loginBean.phone)
            AppUtils.saveUserPhone(ScreenUtils.phone)
            // The token itself is stored under the isLogin key.
            SpUtils.putString("isLogin", ScreenUtils.token)
            SpUtils.putString("companyLogo", ScreenUtils.companyLogo)
            SpUtils.putValue(ScreenUtils.userId, "uid")
            SpUtils.putValue(ScreenUtils.appType, "userType")
            SpUtils.putValue(ScreenUtils.currentUserType, "currentUserType")
            SpUtils.putValue(ScreenUtils.verifyStatus, "VERIFY_STATUS")
            AppManager.instance.finishActivity("LoginNewActivity")
            CommonUtils.sdkVersion = 1

            // Receivers of com.dalribex.dataupdate in this process pick up the new session through
            // the local broadcast.
            val loginIntent = Intent().apply {
                action = "com.dalribex.dataupdate"
            }
            LocalBroadcastHelper.getInstance(this).sendBroadcast(loginIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun appCertificate() {
        // checkLogin already opens the login screen when it fails, so the guarded bridges need no
        // else branch.
        if (checkLogin()) {
            ActivityNavigator.navigateToCertificate(this)
        }
    }

    @JavascriptInterface
    fun appRechargeCobin() {
        if (checkLogin()) {
            ActivityNavigator.navigateToRecharge(this)
        }
    }

    @JavascriptInterface
    fun appWallet() {
        if (checkLogin()) {
            ActivityNavigator.navigateToWallet(this)
        }
    }

    @JavascriptInterface
    fun appRechargeDepositeCard(cardId: String?) {
        // Enters deposit card mode: from now on onResume reloads the page and queries the server
        // order status instead of calling the purchase helper.
        waitingPayResult = true
        depositCardId = cardId
        val selectPayTypeDialog = SelectPayTypeDialog()
        selectPayTypeDialog.show(
            supportFragmentManager,
            "SelectPayTypeDialog"
        )
        // The next resume is skipped once, so the first return to this screen after the dialog
        // does not reload the page.
        skipNextResume = true
        // The listener is set after show; a type can only arrive from a later tap, so it is in
        // place in time. The chosen type is stored in payType before the presenter requests the
        // order.
        selectPayTypeDialog.listener = object :
            SelectPayTypeDialog.PayTypeListener {
            override fun onPayTypeSelected(type: Int) {
                this@CommonWebViewActivity.payType = type.toInt()
                commonWebPresenter.requestPayOrder()
            }
        }
    }

    @JavascriptInterface
    fun appRelativeAccountManager() {
        // Same effect as checkLogin, written out.
        if (ResourceUtils.isLoggedIn()) {
            startActivity(Intent(this, RelativeListActivity::class.java))
        } else {
            ActivityNavigator.navigateToLogin(this)
        }
    }

    @JavascriptInterface
    fun appAddRelativeAccount() {
        if (ResourceUtils.isLoggedIn()) {
            val addRelativeIntent = Intent().apply {
                setClass(
                    this@CommonWebViewActivity,
                    AddRelativeAccountActivity::class.java
                )
            }
            startActivity(addRelativeIntent)
        } else {
            ActivityNavigator.navigateToLogin(this)
        }
    }

    @JavascriptInterface
    fun appH5WechatPay(
        wechatAppId: String,
        wechatPartnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        packageValue: String,
        sign: String,
        orderNo: String?,
        payType: Int,
        redirectUrl: String?
    ) {
        // Order number, redirect and channel are stored before the WeChat app opens, so onResume
        // can query the order and load the redirect on the way back. payChannel is first set to
        // the raw type and then replaced by mapPayType's value.
        payChannel = payType
        commonWebPresenter.orderNo = orderNo
        this.redirectUrl = redirectUrl
        mapPayType(payType)
        WechatPayHelper.pay(
            this,
            wechatAppId,
            wechatPartnerId,
            prepayId,
            nonceStr,
            timeStamp,
            packageValue,
            sign
        )
    }

    @JavascriptInterface
    fun appH5AliPay(orderInfo: String, orderNo: String?, payType: Int, redirectUrl: String?) {
        // As with WeChat, the state for onResume is stored before Alipay starts; AlipayHelper gets
        // this activity both as its constructor argument and as the pay context.
        payChannel = payType
        this.redirectUrl = redirectUrl
        commonWebPresenter.orderNo = orderNo
        mapPayType(payType)
        val aliPayHelper = AlipayHelper(this)
        aliPayHelper.pay(this, orderInfo)
    }

    @JavascriptInterface
    fun appH5UniPay(orderInfo: String?, payNo: String?, payType: Int, redirectUrl: String?) {
        // Only the channel and the redirect page are stored here; onResume uses them as it does
        // for the other pay bridges.
        payChannel = payType
        this.redirectUrl = redirectUrl
        mapPayType(payType)
    }

    @JavascriptInterface
    fun appUpdate() {
        if (checkLogin()) {
            val intent = Intent().apply {
                setClass(this@CommonWebViewActivity, SettingActivity::class.java)
                ActivityNavigator.applyJumpFlags(this@CommonWebViewActivity, this)
            }
            startActivity(intent)
        }
    }

    @JavascriptInterface
    fun appInviteFriend() {
        if (checkLogin()) {
            val intent = Intent().apply {
                setClass(this@CommonWebViewActivity, InviteFriendActivity::class.java)
                ActivityNavigator.applyJumpFlags(this@CommonWebViewActivity, this)
            }
            startActivity(intent)

        }
    }

    @JavascriptInterface
    fun appBelleTor() {
        if (checkLogin()) {
            // Opens the purchase screen only for a logged-in user.
            val intent = Intent(this, BuyBelleTorActivity::class.java)
            startActivity(intent)

        }
    }

    @JavascriptInterface
    fun appBelleTorShare() {
        if (ResourceUtils.isLoggedIn()) {
            ActivityNavigator.navigateBelleTorShare(2, this)
        } else {
            ActivityNavigator.navigateToLogin(this)
        }
    }

    @JavascriptInterface
    fun appOrderList() {
        if (checkLogin()) {
            ActivityNavigator.navigateToOrderList(this)
        }
    }

    @JavascriptInterface
    fun appCallPhone(phone: String) {
        // The phone string is passed on unchanged to ActivityNavigator.callPhone.
        ActivityNavigator.callPhone(this, phone)
    }

    @JavascriptInterface
    fun jumpMobileLogin() {
        ActivityNavigator.navigateToLogin(this)
    }

    @JavascriptInterface
    fun JumpMapMain() {
        ActivityNavigator.navigateToMain(this)
    }

    @JavascriptInterface
    fun appMain() {
        ActivityNavigator.navigateToMain(this)
    }

    @JavascriptInterface
    fun appUserPersonalCenter() {
        if (ResourceUtils.isLoggedIn()) {
            ActivityNavigator.navigateToPersonalCenter(this)
        } else {
            ActivityNavigator.navigateToLogin(this)
        }
    }

    @JavascriptInterface
    fun jumpExternalLink(url: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }
        // Without an app installed for the link there is nothing to open it.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun savePicture(picBase64: String) {
        // Writes a Base64 image (flag 0 is Base64.DEFAULT) to a timestamped .jpg in the mebike
        // folder of external storage, then adds it to the gallery and shows a message. Every path
        // that fails falls through to the same message at the end of the method.
        val bytes = Base64.decode(picBase64, 0)
        val folder = File(Environment.getExternalStorageDirectory(), "mebike")
        if (!folder.exists()) {
            folder.mkdir()
        }
        // Millisecond timestamp names keep successive saves from sharing a file unless two land in
        // the same millisecond.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(folder, fileName)
        if (bytes != null) {
            val fileReady: Boolean
            // An existing path is usable only if it is a regular file. Otherwise the parent must
            // be a directory or be created, and then the file itself is created.
            if (file.exists()) {
                fileReady = file.isFile
            } else {
                val parentFile = file.parentFile
                if (parentFile == null || (if (parentFile.exists()) !parentFile.isDirectory else !parentFile.mkdirs())) {
                    AppUtils.showMessage("图片保存失败")
                    return
                }
                try {
                    fileReady = file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppUtils.showMessage("图片保存失败")
                    return
                }
            }
            if (fileReady) {
                var stream: BufferedOutputStream? = null
                var written = false
                try {
                    // With append set to false the file is truncated, so it holds only these
                    // bytes; the stream is closed in finally whether or not the write failed.
                    stream = BufferedOutputStream(FileOutputStream(file, false))
                    stream.write(bytes)
                    written = true
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    ResourceUtils.closeQuietly(stream)
                }
                // Only a complete write reaches the gallery steps; a failed write leaves written
                // false and falls through to the closing message.
                if (written) {
                    try {
                        // insertImage adds the file to the MediaStore under fileName; a
                        // FileNotFoundException is only logged, and the scan broadcast still goes
                        // out.
                        MediaStore.Images.Media.insertImage(
                            App.appContext.contentResolver,
                            file.absolutePath,
                            fileName,
                            null
                        )
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    // The media scanner broadcast asks for the file itself to be indexed as well.
                    App.appContext.sendBroadcast(
                        Intent(
                            "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(File(file.path))
                        )
                    )
                    if (folder.exists() && folder.isFile) {
                        folder.delete()
                    }
                    AppUtils.showMessage("图片保存成功")
                    // The return skips the message that closes the method.
                    return
                }
            }
        }
        AppUtils.showMessage("图片保存失败")
    }

    @JavascriptInterface
    fun experienceCardPaySucceed() {
        // The main screen starts first and the success screen with intentType 2 second, so the
        // success screen opens above main.
        ActivityNavigator.navigateToMain(this)
        val intent = Intent(this, CommonSuccessActivity::class.java)
        intent.putExtra("intentType", 2)
        startActivity(intent)
    }

    @JavascriptInterface
    fun appSetWebTitle(title: String) {
        // Title changes touch views, so they are posted to the UI thread; bridge calls may arrive
        // on another thread.
        runOnUiThread {
            setTitleText(title)
        }
    }

    @JavascriptInterface
    fun appRequestWeChatScore() {
        if (ResourceUtils.isLoggedIn()) {
            val presenter = commonWebPresenter
            // Asks for the WeChat service parameters of the deposit recharge page;
            // WechatPayCallback takes the answer back to the presenter.
            val pageType = WechatPayServiceEnum.RECHARGE_DEPOSIT_PAGE_TYPE.type
            val callback = WechatPayCallback(presenter)
            com.dalribex.mebikeapp.base.ApiRequester(this).fetchServiceParams(pageType, callback)
        } else {
            ActivityNavigator.navigateToLogin(this)
        }
    }

    @JavascriptInterface
    fun appSharePicture(scene: Int, imageBase64: String?, shareType: Int, noticeId: String?) {
        // Shares a Base64 image to WeChat in the given scene, then logs the share to
        // /bike/triggerLog. A missing or undecodable image leaves the message without a media
        // object or thumbnail.
        val shareInfo = originalUrl
        val listener = ShareListener()
        var bitmap: Bitmap? = null
        if (!TextUtils.isEmpty(imageBase64)) {
            val decodedString = Base64.decode(imageBase64!!, 0)
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        }
        val mediaMessage = WXMediaMessage()
        if (bitmap != null) {
            val imageObject = WXImageObject(bitmap)
            mediaMessage.mediaObject = imageObject
            // The 100 by 100 copy becomes the thumbnail bytes, while the full bitmap goes into the
            // image object.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true)
            mediaMessage.thumbData = WeChatShareUtils.bitmapToBytes(scaledBitmap)
        }
        val req = SendMessageToWX.Req().apply {
            // The timestamped transaction string tells this request apart from others.
            transaction = "img" + System.currentTimeMillis()
            message = mediaMessage
            this.scene = scene
        }
        // The app id is registered with the WeChat API before wxApi is used; WXEntryActivity then
        // gets the ShareListener and the app id for the reply.
        AppUtils.registerWxApp("WX_APP_ID_PLACEHOLDER")
        AppUtils.wxApi!!.sendReq(req)
        WXEntryActivity.callback = listener
        WXEntryActivity.appId = "WX_APP_ID_PLACEHOLDER"
        val context = App.instance
        // The log carries the scene as triggerType, originalUrl under noticeId, the share type
        // under pointType and the page's noticeId under orderNo; the answer goes to a
        // NoopCallback.
        val params = LinkedHashMap<String, Any?>()
        params["triggerType"] = scene
        params["noticeId"] = shareInfo
        params["pointType"] = shareType
        params["orderNo"] = noticeId
        ApiRequest.sendRequest(context, "/bike/triggerLog", params, NoopCallback(), BaseResponse::class.java)
        // The page's loading state is closed whether or not WeChat accepted the request.
        dismissH5Loading()
    }

    @JavascriptInterface
    fun appShareUrl(
        type: Int,
        title: String,
        thumbBase64: String?,
        desc: String,
        url: String,
        scene: Int,
        shareInfo: String?
    ) {
        // Decodes the optional Base64 thumbnail, falling back to the launcher icon. The link goes
        // to the WeChat session when type is 0 and to the timeline for any other type, and each
        // call gets its own ShareListener.
        val bitmap: Bitmap?
        if (!TextUtils.isEmpty(thumbBase64)) {
            val bytes = Base64.decode(thumbBase64!!, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        }
        if (type == 0) {
            WeChatShareUtils.shareWebpageToSession(
                url,
                title,
                desc,
                bitmap,
                originalUrl,
                scene,
                ShareListener()
            )
        } else {
            WeChatShareUtils.shareWebpageToTimeline(
                url,
                title,
                desc,
                bitmap,
                originalUrl,
                scene,
                ShareListener()
            )
        }
    }

    @JavascriptInterface
    fun appExclusiveMain() {
        if (ResourceUtils.isLoggedIn()) {
            val intent = Intent()
            // The no-argument form opens the exclusive page with jumpType 2, while the overload
            // below passes the page's own jumpType.
            val intentType: Int? = 2
            intent.putExtra("jumpType", intentType)
            intent.setClass(this, AboutExclusiveAct::class.java)
            startActivity(intent)
        } else {
            ActivityNavigator.navigateToLogin(this)
        }
    }

    @JavascriptInterface
    fun appExclusiveMain(jumpType: Int) {
        if (ResourceUtils.isLoggedIn()) {
            val intent = Intent()
            val intentType: Int? = jumpType
            intent.putExtra("jumpType", intentType)
            intent.setClass(this, AboutExclusiveAct::class.java)
            startActivity(intent)
        } else {
            ActivityNavigator.navigateToLogin(this)
        }
    }

    @JavascriptInterface
    fun appMyCards(cardType: Int) {
        if (checkLogin()) {
            ActivityNavigator.navigateToMyCards(cardType, this)
        }
    }

    @JavascriptInterface
    fun appTravelDetail(travelInfo: String) {
        if (ResourceUtils.isLoggedIn()) {
            ActivityNavigator.navigateToTravelDetail(this, travelInfo)
        } else {
            ActivityNavigator.navigateToLogin(this)
        }
    }

    @JavascriptInterface
    fun appJoinEntrance() {
        // Each join step starts the next screen and finishes this one, so back does not return to
        // the web page.
        val intent = Intent(this, JoinPlantActivity::class.java).apply {
            ActivityNavigator.applyJumpFlags(this@CommonWebViewActivity, this)
        }
        startActivity(intent)
        finish()
    }

    @JavascriptInterface
    fun appJoinProtocol(contactName: String?, contactPhone: String?) {
        // The contact name and phone travel as the name and phone extras.
        val intent = Intent(this@CommonWebViewActivity, JoinUserInfoActivity::class.java).apply {
            putExtra("name", contactName)
            putExtra("phone", contactPhone)
            ActivityNavigator.applyJumpFlags(this@CommonWebViewActivity, this)
        }
        startActivity(intent)
        finish()
    }

    @JavascriptInterface
    fun appJoinProtocolAndPay(name: String?, idCard: String?, money: String?, phone: String?, mark: String?) {
        // The buy screen gets the amount, the contract data and the mark as orderNo; this one is
        // started without applyJumpFlags, unlike the two join bridges above.
        val jumpIntent = Intent(this, JoinBuyActivity::class.java).apply {
            putExtra("joinMoney", money)
            putExtra("contractMobile", phone)
            putExtra("contractRealName", name)
            putExtra("contractIdCard", idCard)
            putExtra("orderNo", mark)
        }
        startActivity(jumpIntent)
        finish()
    }

    @JavascriptInterface
    fun appOpenNewWebView(
        targetUrl: String,
        title: String,
        shareType: Int,
        shareContent: String?,
        pageType: Boolean
    ) {
        // The target opens in a new web view screen, and this one finishes.
        ActivityNavigator.openNewWebView(
            this,
            targetUrl,
            title,
            shareType,
            shareContent,
            pageType,
            false
        )
        finish()
    }

    @JavascriptInterface
    fun appJoinHome() {
        if (ResourceUtils.isLoggedIn()) {
            // Main starts first and the income screen second, so the income screen sits above
            // main.
            ActivityNavigator.navigateToMain(this)
            Intent().apply {
                setClass(this@CommonWebViewActivity, JoinIncomeActivity::class.java)
                startActivity(this)
            }
        } else {
            ActivityNavigator.navigateToLogin(this)
        }
    }

    @JavascriptInterface
    fun appSyvaNexSendToMail(mark: String?) {
        // The invite code dialog gets intentType 2, type 0 and the mark as orderNo in its
        // arguments.
        val inputInviteCodeDialog = InputInviteCodeDialog().apply {
            val args = Bundle().apply {
                putInt("intentType", 2)
                putString("orderNo", mark)
                putInt("type", 0)
            }
            arguments = args
        }
        inputInviteCodeDialog.show(supportFragmentManager, "InputInviteCodeDialog")
    }

    @JavascriptInterface
    fun appJoinInvitationUsers() {
        if (checkLogin()) {
            startActivity(Intent(this, JoinInvitationFriendActivity::class.java))
        }
    }

    @JavascriptInterface
    fun appJoinInvitationRewards() {
        if (checkLogin()) {
            startActivity(Intent(this, JoinInvitationIncomeActivity::class.java))
        }
    }

    @JavascriptInterface
    fun appFinishStudy() {
        // Listeners on the MireBexStudyFinish channel get true before this screen closes.
        MessageBus.Holder.INSTANCE.get<Boolean>("MireBexStudyFinish").post(true)
        finish()
    }

    @JavascriptInterface
    fun appFinishSelf() {
        finish()
    }

    @JavascriptInterface
    fun appOpenCameraDialog(intentType: String?, picUrl: String?) {
        // Stores intentType and delegates to the one-argument form, which stores it again.
        pendingPicture = intentType
        appOpenCameraDialog(intentType)
    }

    @JavascriptInterface
    fun appOpenCameraDialog(intentType: String?) {
        // Builds the photo dialog from dialog_select_add_clear_pic: the take photo and select
        // buttons stay, the delete button is hidden, and the DialogController holds the dialog for
        // the click listeners.
        pendingPicture = intentType
        val dialogController = DialogController()
        val context: Context? = App.instance
        // Inflated with the application's inflater and then placed in a dialog styled by
        // transparentDialogStyle.
        val view = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?)!!
            .inflate(R.layout.dialog_select_add_clear_pic, null)
        val dialog = Dialog(this, R.style.transparentDialogStyle)
        dialogController.dialog = dialog
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height; the window
        // attributes below repeat them.
        dialog.setContentView(view, ViewGroup.LayoutParams(-1, -2))
        val deleteButton: View = dialog.findViewById<Button>(R.id.deleteTakephotoDialogBt)
        val takePhotoButton = dialog.findViewById<Button>(R.id.addTakephotoDialogBt)
        val selectButton: View = dialog.findViewById<Button>(R.id.selectTakephotoDialogBt)
        val cancelButton: View = dialog.findViewById<Button>(R.id.cancleTakephotoDialogBt)
        takePhotoButton.text = "拍照"
        deleteButton.visibility = View.GONE
        // show the dialog at the bottom of the screen, full width
        val dialogWindow = dialog.window!!
        dialogWindow.setWindowAnimations(R.style.dialog_takephoto_up)
        val attributes = dialogWindow.attributes
        attributes.x = 0
        attributes.y = windowManager.defaultDisplay.height
        attributes.width = -1
        attributes.height = -2
        // onWindowAttributesChanged applies the changed position and size to the dialog's window.
        dialog.onWindowAttributesChanged(attributes)
        dialog.setCanceledOnTouchOutside(true)
        takePhotoButton.setOnClickListener(CameraClickListener(dialogController))
        selectButton.setOnClickListener(GalleryClickListener(dialogController))
        cancelButton.setOnClickListener(DialogCloseClickListener(dialogController))
        deleteButton.setOnClickListener(DialogDismissClickListener(dialogController))
        dialogController.dialog?.show()
        // The listener is assigned after show; a pick can only come from a later tap, and
        // PhotoDialogListener lets the pick handlers reach this page.
        dialogController.listener = PhotoDialogListener(this)
    }

    @JavascriptInterface
    override fun putImageUrlToH5(imageUrl: String) {
        // The image URL goes to an AreaDrawTask run on the UI thread with this activity.
        runOnUiThread(AreaDrawTask(0, this, imageUrl))

    }

    @JavascriptInterface
    fun dismissH5Loading() {
        // A DispatchTask is run on the UI thread with this activity; both WeChat share bridges end
        // by calling this.
        runOnUiThread(DispatchTask(7, this))
    }

    @JavascriptInterface
    fun jumpWithdrawActivity() {
        ActivityNavigator.navigateToWithdraw(0, this)
    }

    @JavascriptInterface
    fun jumpRechargeDeposit() {
        ActivityNavigator.navigateToRechargeDeposit(this)
    }

    @JavascriptInterface
    fun jumpPayFinishActivity(data: String) {
        ActivityNavigator.navigateToPayFinish(this, data)
    }

    @JavascriptInterface
    fun jumpPersonalSDKShareActivity() {
    }

    @JavascriptInterface
    fun appWalletByRefresh(url: String?) {
        // The page's URL is stored as redirectUrl before the wallet opens. When the user comes
        // back, onResume loads it, and back then exits.
        if (checkLogin()) {
            this.redirectUrl = url
            ActivityNavigator.navigateToWallet(this)
        }
    }

    @JavascriptInterface
    fun jumpPublishActivity() {
    }

    @JavascriptInterface
    fun appShareDialog580(title: String?, content: String?, url: String?, iconUrl: String?, shareInfo: String?, type: Int) {
        ShareDialog580().show(supportFragmentManager, "ShareDialog")
    }

    @JavascriptInterface
    fun appShareDialog(url: String?, title: String?, content: String?) {
        // The title share button also lands here, with originalUrl, title and shareDesc.
        val shareDialog = ShareDialog().apply {
            shareUrl = url
            shareTitle = title
            shareContent = content
        }
        shareDialog.show(supportFragmentManager, "ShareDialog")
    }

    @JavascriptInterface
    fun jumpConfirmMireBexActivity() {
        val bikeDetails = BikeSession.bikeDetails
        // Without stored bike details the flag passed is 0.
        ActivityNavigator.navigateToConfirmMireBex(this, bikeDetails?.exclusiveFlag ?: 0)
    }

    @JavascriptInterface
    fun appShareWxMini(shareUrl: String?, miniId: String?, imageBase64: String?, picUrl: String?, title: String?, content: String?, shareType: Int, noticeId: String?) {
        // Shares a WeChat mini program card with webpageUrl set to shareUrl, miniId as the program
        // user name and picUrl as its path, plus title, content and an optional Base64 thumbnail;
        // it is logged like appSharePicture.
        val shareInfo = originalUrl
        val listener = ShareListener()
        val miniObject = WXMiniProgramObject().apply {
            webpageUrl = shareUrl
            // In the WeChat SDK, mini program type 0 is the release version.
            miniprogramType = 0
            userName = miniId
            path = picUrl
        }
        val mediaMessage = WXMediaMessage(miniObject).apply {
            this.title = title
            description = content
            if (!TextUtils.isEmpty(imageBase64)) {
                this.thumbData = Base64.decode(imageBase64!!, 0)
            }
        }
        // The scene is fixed at 0 for this share, and the same 0 is logged as triggerType.
        val scene = 0
        mediaMessage.thumbData?.size
        val req = SendMessageToWX.Req().apply {
            transaction = "miniProgram" + System.currentTimeMillis()
            message = mediaMessage
            this.scene = scene
        }

        AppUtils.registerWxApp("WX_APP_ID_PLACEHOLDER")
        AppUtils.wxApi!!.sendReq(req)
        WXEntryActivity.callback = listener
        WXEntryActivity.appId = "WX_APP_ID_PLACEHOLDER"
        val context = App.instance
        val params = LinkedHashMap<String, Any?>()
        params["triggerType"] = scene
        params["noticeId"] = shareInfo
        params["pointType"] = shareType
        params["orderNo"] = noticeId
        ApiRequest.sendRequest(context, "/bike/triggerLog", params, NoopCallback(), BaseResponse::class.java)
        dismissH5Loading()
    }

    @JavascriptInterface
    fun appExclusiveBikeConfig(productId: String?, bikeId: String?) {
        try {
            if (ResourceUtils.isLoggedIn()) {
                // Empty ids become -1 before parsing; null or non-numeric ids throw
                // NumberFormatException, which is caught and shown as a message. Example:
                // productId "" and bikeId "12" give productId -1 and bikeId 12, sent with jumpType
                // 1, goodsType "3" and productType 0.
                val validProductId = if (TextUtils.equals(productId, "")) "-1" else productId
                val validBikeId = if (TextUtils.equals(bikeId, "")) "-1" else bikeId
                val prodId = Integer.parseInt(validProductId)
                val bikeIdInt = Integer.parseInt(validBikeId)
                val productType: Int? = 0
                val configIntent = Intent().apply {
                    setClass(this@CommonWebViewActivity, BuyBikeConfigActivity::class.java)
                    putExtra("productId", prodId)
                    putExtra("bikeId", bikeIdInt)
                    putExtra("jumpType", 1)
                    putExtra("goodsType", "3")
                    putExtra("productType", productType)
                }
                startActivity(configIntent)
            } else {
                ActivityNavigator.navigateToLogin(this)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            AppUtils.showMessage("错误的 productID 或 bikeId ")
        }
    }

    @JavascriptInterface
    fun appExclusiveBikeConfig(productId: String?, bikeId: String?, type: String?) {
        try {
            if (ResourceUtils.isLoggedIn()) {
                val validProductId = if (TextUtils.equals(productId, "")) "-1" else productId
                val validBikeId = if (TextUtils.equals(bikeId, "")) "-1" else bikeId
                // The three-argument form parses type the same way and sends it as productType, so
                // an empty type becomes -1.
                val validType = if (TextUtils.equals(type, "")) "-1" else type
                val prodId = Integer.parseInt(validProductId)
                val bikeIdInt = Integer.parseInt(validBikeId)
                val typeInt: Int? = Integer.parseInt(validType)
                val configIntent = Intent().apply {
                    setClass(this@CommonWebViewActivity, BuyBikeConfigActivity::class.java)
                    putExtra("productId", prodId)
                    putExtra("bikeId", bikeIdInt)
                    putExtra("jumpType", 1)
                    putExtra("goodsType", "3")
                    putExtra("productType", typeInt)
                }
                startActivity(configIntent)
            } else {
                ActivityNavigator.navigateToLogin(this)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            AppUtils.showMessage("错误的 productID 或 bikeId ")
        }
    }

    @JavascriptInterface
    fun appExclusiveSelectProduct(productId: String?, type: String?) {
        try {
            if (ResourceUtils.isLoggedIn()) {
                // No empty-string substitution happens here: "" or null fails to parse, the catch
                // only logs it, and nothing opens and no message shows.
                val validProductId: Int = Integer.valueOf(productId)
                val validType: Int? = Integer.valueOf(type)
                val selectIntent = Intent(this, CalraNoSelectActivity::class.java).apply {
                    putExtra("productId", validProductId)
                    putExtra("bikeType", validType)
                }
                startActivity(selectIntent)
            } else {
                ActivityNavigator.navigateToLogin(this)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun appExclusiveSelectProductCorp(productId: String?, type: String?) {
        try {
            if (ResourceUtils.isLoggedIn()) {
                val validProductId: Int = Integer.valueOf(productId)
                // The corp variant sends bikeType 3 regardless of the type argument.
                val validType: Int? = 3
                val selectIntent = Intent(this, CalraNoSelectActivity::class.java).apply {
                    putExtra("productId", validProductId)
                    putExtra("bikeType", validType)
                }
                startActivity(selectIntent)
            } else {
                ActivityNavigator.navigateToLogin(this)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    fun checkLogin(): Boolean {
        // Guard for the bridges: returns true when logged in; otherwise it opens the login screen
        // and returns false.
        return if (!ResourceUtils.isLoggedIn()) {
            ActivityNavigator.navigateToLogin(this)
            false
        } else {
            true
        }
    }

    fun mapPayType(payType: Int) {
        // Maps the page's pay type to the app's channel code: 16 to 5, 6 to 1, 7 to 0, 5 to 8, and
        // anything else unchanged. Example: payType 7 gives channel 0, which makes onResume keep
        // redirectUrl.
        payChannel = when (payType) {
            16 -> 5
            6 -> 1
            7 -> 0
            5 -> 8
            else -> payType
        }
    }

    override fun setRightButtonClickListener(v: View) {
        // Mirrors getRightButtonText after a login check. The store prefix opens my cards with
        // type 0, and shareFlag 1 opens the share dialog for originalUrl. With no originalUrl (the
        // default page) nothing happens.
        if (!ResourceUtils.isLoggedIn()) {
            ActivityNavigator.navigateToLogin(this)
        } else if (!TextUtils.isEmpty(url) && url!!.startsWith("https://static.shop.example/store/carShopV7/")) {
            ActivityNavigator.navigateToMyCards(0, this)
        } else if (shareFlag == 1) {
            val origin = originalUrl
            if (TextUtils.isEmpty(origin)) return
            val safeOrigin = origin!!
            appShareDialog(safeOrigin, title, shareDesc)
        }
    }

    /** Listener of the photo dialog: the pick handlers read the page from it. */
    class PhotoDialogListener(@JvmField val owner: CommonWebViewActivity) : DialogController.DialogListener {
        /**
         * The same page typed as Activity, for handlers that only need an Activity.
         */
        @JvmField
        val activity: Activity = owner
    }

    inner class ShareListener : share.ShareListener {
        /**
         * Shows a message on success. On failure it shows the given message, or nothing when that
         * is null or empty.
         */
        override fun onShareSuccess() {
            AppUtils.showMessage("分享成功")
        }

        override fun onShareFailed(message: String?) {
            if (!TextUtils.isEmpty(message)) {
                AppUtils.showMessage(message)
            }
        }
    }

    override fun setPresenter(presenter: Any) {
    }

    // The presenter starts WeChat/Alipay itself (WechatPayHelper/AlipayHelper); these view hooks stay unused.
    override fun showWechatPay(data: PayByOtherResponse.DataBean) {
    }

    override fun showAlipayPay(data: PayByOtherResponse.DataBean) {
    }

    override fun getPayChannel(): Int {
        throw NullPointerException()
    }

    fun handleBackPress() {
        // Makes the same choice as onBackPressed: after a redirect the screen is left, otherwise
        // the web history comes first. Leaving goes to main when jumpToMain is set and finishes
        // otherwise; this form does not call finish after going to main.
        if (hasRedirected) {
            if (jumpToMain) {
                ActivityNavigator.navigateToMain(this)
            } else {
                finish()
            }
        } else {
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else if (jumpToMain) {
                ActivityNavigator.navigateToMain(this)
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Stops and destroys the web view, clears its history and cache, leaves deposit card mode
        // and releases the loading image. All of this sits inside a catch of Throwable, so
        // super.onDestroy runs whatever fails.
        try {
            webView!!.destroy()
            if (webView != null) {
                webView!!.stopLoading()
                webView!!.destroy()
                webView!!.clearHistory()
                webView!!.clearCache(true)
                webView!!.loadUrl("about:blank")
                webView!!.freeMemory()
                // this view alone: pauseTimers would stop the timers of every web view in the app
                webView!!.onPause()
                webView = null
            }
            waitingPayResult = false
            // A non-null loadingImageView shows the views were bound, and only then are the
            // container's views removed.
            val loadingView = loadingImageView
            if (loadingView != null) {
                ResourceUtils.recycleImageView(loadingView)
                webviewContainer.removeAllViews()
                loadingImageView = null
                backgroundImageView = null
            }
        } catch (e: Throwable) {
        }

        super.onDestroy()
    }

    override fun onBackPressed() {
        // After a redirect, back leaves at once. Otherwise it steps back through the web history
        // while there is any, and only then leaves, going to main first when jumpToMain is set.
        if (hasRedirected) {
            if (jumpToMain) {
                ActivityNavigator.navigateToMain(this)
                finish()
            } else {
                finish()
            }
            return
        }
        if (webView!!.canGoBack()) {
            webView!!.goBack()
            return
        } else {
            if (jumpToMain) {
                ActivityNavigator.navigateToMain(this)
                finish()
                return
            }
            finish()
        }
        if (jumpToMain) {
            ActivityNavigator.navigateToMain(this)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Injected by the router or read from the isJumpMain extra; sends back presses that leave this
     * screen to the main screen.
     */
    @JvmField
    @Autowired
    var jumpToMain: Boolean = false
}
