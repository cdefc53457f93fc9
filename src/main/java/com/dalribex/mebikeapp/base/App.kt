/*
 * Application class that sets up process-wide state at startup. onCreate stores the singleton
 * references, initializes MMKV and the app-state lifecycle listener, reads the saved
 * privacy-agreement status and configures the shared NetworkHelper. Third-party SDKs start only
 * through preInitSdks and then initSdks, and only when the user has agreed and the process is the
 * main one. initSdks returns at once while AppUtils.isPrivacyAgreed is false, so onCreate must set
 * that flag before calling it. The companion's static init installs default SmartRefreshLayout
 * header and footer creators before any layout exists.
 */
package com.dalribex.mebikeapp.base

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import app.arouter.ARouterConfig
import app.arouter.ARouterManager
import app.broadcast.LocalBroadcastHelper
import app.camera.capture.CaptureFileHelper
import app.http.SignatureInterceptor
import app.lifecycle.AppLifecycleListener
import app.lifecycle.AppStateManager
import app.navigation.ActivityTracker
import app.navigation.ActivityTracker.ActivityCallbacks
import app.navigation.LogConstants
import app.routes.RouteInitializer
import prefs.SpUtils
import app.util.AppRequestHandler
import app.util2.AppUtils
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.amap.api.location.AMapLocationClient
import com.dalribex.mebikeapp.service.UserDataUpdateBroadcastReceiver
import com.bumptech.glide.Glide
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.velnono.base.util.ProcessUtils
import com.velnono.common.CommonApplication
import com.velnono.network.NetworkHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import java.util.UUID
import okhttp3.Interceptor

class App : CommonApplication() {

    /**
     * Free-form values attached to the application object; nothing in this class reads or writes
     * it.
     */
    val extras = HashMap<String, Any?>()

    companion object {
        // Both instance and instance2 are assigned this in onCreate; reading either before then
        // throws UninitializedPropertyAccessException.
        lateinit var instance: App
        lateinit var instance2: App
        lateinit var appContext: Context

        /** The application id, set in onCreate. */
        var appPackageName: String? = null

        // Runs once when the App class is initialized, which happens before onCreate, so every
        // SmartRefreshLayout built later starts with these defaults unless it sets its own header
        // or footer.
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(CaptureFileHelper())
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context)
            }
        }
    }

    /**
     * Starts the consent-gated SDKs and app-wide listeners. A false AppUtils.isPrivacyAgreed makes
     * the whole call a no-op.
     */
    fun initSdks() {
        if (!AppUtils.isPrivacyAgreed) return
        // Privacy consent is passed to AMapLocationClient before any location use; a failure here
        // is only printed, so the rest of the setup still runs.
        try {
            AMapLocationClient.updatePrivacyAgree(this, true)
            AMapLocationClient.updatePrivacyShow(this, true, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)

        // 初始化路由
        if (!ARouterManager.hasInit) {
            // ARouterManager.hasInit lets a second call skip routing setup. The ARouterConfig
            // fields are written under a lock on its class, so they are set together: context,
            // route table loaded on the executor, and main-thread handler.
            val logger = ARouterConfig.logger
            ARouterManager.logger = logger
            logger.info("ARouter::", "ARouter init start.")
            synchronized(ARouterConfig::class.java) {
                ARouterConfig.context = this
                RouteInitializer.init(this, ARouterConfig.executor)
                logger.info("ARouter::", "ARouter init success!")
                ARouterConfig.hasInit = true
                ARouterConfig.mainHandler = Handler(Looper.getMainLooper())
            }
            ARouterManager.hasInit = true
            // The interceptor service is looked up through the router by path, so routes must
            // already be registered above. A result of another type throws ClassCastException on
            // the cast.
            if (ARouterManager.hasInit) {
                ARouterManager.getInstance()
                ARouterConfig.interceptorService =
                    ARouterManager.build("/arouter/service/interceptor").navigation() as InterceptorService
            }
            logger.info("ARouter::", "ARouter init over.")
        }

        // From Android P a WebView data directory cannot be shared between processes, so every
        // process other than the main one gets a suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = ProcessUtils.getProcessName()
            if (!"com.mmuu.travel.client".equals(processName)) {
                //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Resets the stored thirdAdvertState to -1 each time initSdks runs; SpUtils takes the
        // value first, then the key.
        SpUtils.putInt(-1, "thirdAdvertState")
        // 触发LogConstants的静态初始化
        LogConstants.defaultValue

        // 读取保存的经纬度和区域码
        val latitude = SpUtils.getStringByTemp("CHANGE_LATITUDE")
        AppUtils.latitude = if (TextUtils.isEmpty(latitude)) 0.0 else latitude!!.toDouble()
        val longitude = SpUtils.getStringByTemp("CHANGE_LONGITUDE")
        AppUtils.longitude = if (TextUtils.isEmpty(longitude)) 0.0 else longitude!!.toDouble()
        AppUtils.adcode = SpUtils.getStringByTemp("CHANGE_ADCODE")

        //用户数据变更通知
        val filter = IntentFilter("com.dalribex.dataupdate")
        // The receiver is registered with the app context and not unregistered here, so it lives
        // as long as the process; each call to initSdks registers another one.
        var registReceiver =
            UserDataUpdateBroadcastReceiver()
        LocalBroadcastHelper.getInstance(this)
            .registerReceiver(registReceiver, filter)

        // ActivityTracker gets lifecycle events through ActivityCallbacks and passes them on to
        // AppCallback. The callback is set before registration, so no event arrives while it is
        // still unset.
        val activityTracker = ActivityTracker()
        val activityCallbacks = ActivityCallbacks(activityTracker)
        activityTracker.callback = AppCallback(this)
        registerActivityLifecycleCallbacks(activityCallbacks)
        //腾讯X5
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        QbSdk.initTbsSettings(map)

        // A UUID with its four dashes removed gives a 32-character serial. A new one is made on
        // every run, so the user id passed to QbSdk changes with each process start.
        val bundle = Bundle()
        bundle.putString("serial", UUID.randomUUID().toString().replace("-", ""))
        QbSdk.setUserID(applicationContext, bundle)

        // 在调用TBS初始化、创建WebView之前进行如下配置
        QbSdk.setDownloadWithoutWifi(true)

        val cb: QbSdk.PreInitCallback = QbPreInitCallback()
        QbSdk.initX5Environment(applicationContext, cb)

        //友盟
        UMConfigure.enableImeiCollection(false)
        // IMEI, IMSI and ICCID collection are switched off before UMConfigure.init.
        // submitPolicyGrantResult(true) reports the consent already checked at the top of this
        // method.
        UMConfigure.enableImsiCollection(false)
        UMConfigure.enableIccidCollection(false)
        UMConfigure.init(CommonApplication.comApplication, 1, null)
        UMConfigure.setLogEnabled(false)
        UMConfigure.submitPolicyGrantResult(CommonApplication.comApplication, true)

        //一键登录
        OneKeyLoginManager.getInstance().init(this, "YOUR_SHANYAN_APP_ID", OneKeyLoginInitListener())
        OneKeyLoginManager.getInstance().setDebug(false)
        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
    }

    /**
     * Runs UMConfigure.preInit ahead of initSdks, so it comes before the UMConfigure.init made
     * there.
     */
    fun preInitSdks() {
        AppUtils.registerWechat("YOUR_WECHAT_APP_ID") //注册微信

        UMConfigure.preInit(CommonApplication.comApplication, null, null)
        initSdks()
    }

    /**
     * Order matters: AppStateManager and MMKV are set up before any SpUtils read, and
     * AppUtils.isPrivacyAgreed is assigned before preInitSdks so that initSdks does not return
     * early.
     */
    override fun onCreate() {
        super.onCreate()
        /*在application的onCreate初始化*/
        val appStateManager = AppStateManager.getInstance()
        appStateManager.app = this
        MMKV.initialize(applicationContext)
        AppStateManager.initialized = true
        appStateManager.app
            .registerActivityLifecycleCallbacks(AppLifecycleListener(appStateManager))
        instance = this
        instance2 = this
        appContext = applicationContext

        appPackageName = "com.mmuu.travel.client"
        AppUtils.packageName = "com.mmuu.travel.client"

        // 是否隐私协议弹框  true 已同意 false 没同意
        val agreed = SpUtils.getInt(0, "AGREEMENT_STATUS") != 0
        // A stored AGREEMENT_STATUS of 0, or none at all (default 0), means not agreed; any other
        // value, for example 1, counts as agreed.
        AppUtils.isPrivacyAgreed = agreed
        if (agreed) {
            // SDKs start only in the main process; other processes still get their WebView
            // directory suffix below.
            val processName: String? = ProcessUtils.getProcessName()
            if ("com.mmuu.travel.client".equals(processName)) {
                preInitSdks()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = ProcessUtils.getProcessName()
                if (!"com.mmuu.travel.client".equals(processName)) {
                    //判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }

        // 网络请求配置
        NetworkHelper.lazyInstance
        val config = NetworkHelper.getInstance()
        config.requestHandler = AppRequestHandler(0)
        // The server.baseUrl system property overrides the default base URL when it is set.
        config.baseUrl = System.getProperty("server.baseUrl", "https://api.example")
        config.logEnabled = false
        val interceptors = arrayOf<Interceptor>(SignatureInterceptor())
        // Interceptors are appended to any existing list rather than replacing it, so ones added
        // earlier stay ahead of SignatureInterceptor.
        if (config.interceptors == null) {
            config.interceptors = ArrayList()
        }
        for (interceptor in interceptors) {
            config.interceptors!!.add(interceptor)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    /**
     * Glide's memory cache is cleared on every trim callback, whatever the level.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level == 20) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).clearMemory()
    }
}
