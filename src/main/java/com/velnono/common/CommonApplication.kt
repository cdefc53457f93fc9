/*
 * Serves as the app's Application and holds the running instance in a companion singleton.
 * onCreate adds a signing interceptor to the shared Retrofit helper, builds the network processor
 * and binds to the page-manager service. The companion's openStartScreen clears or trims the page
 * stack and routes to login; the instance methods only forward to it or open the main page.
 */
package com.velnono.common

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.velnono.base.BaseApplication
import com.velnono.base.util.AppManager
import com.velnono.common.aidl.client.ActivityManagerIPCHelper
import com.velnono.common.aidl.service.ActivityManagerService
import com.velnono.common.project.network.SignInterceptor
import com.velnono.network.retrofit.RetrofitHelper
import com.velnono.network.retrofit.RetrofitProcessor
import log.LogC
import netapi.NetworkApi

open class CommonApplication : BaseApplication() {

    // 网络请求处理器
    lateinit var processor: NetworkApi

    companion object {
        lateinit var comApplication: CommonApplication

        val instance: CommonApplication
            @JvmName("instance") get() = comApplication

        @JvmStatic
        fun getInstance(): CommonApplication = comApplication

        /** 重置页面栈并打开登录页 */
        fun openStartScreen() {
            // When MainActivity540 is tracked, only that page is finished; otherwise every tracked
            // page is dropped and the main route opens first, so login opens above it.
            if (AppManager.instance.containsActivity("MainActivity540")) {
                AppManager.instance.finishActivity("MainActivity540")
            } else {
                AppManager.instance.onDestroy()
                //主页
                try {
                    ARouter.getInstance().build("/app/main").with(null).navigation()
                } catch (e: Exception) {
                    // 跳转失败时忽略
                }
            }
            //登录界面
            try {
                ARouter.getInstance().build("/app/login").with(null).navigation()
            } catch (e: Exception) {
                // 跳转失败时忽略
            }
        }
    }

    /** The pages' reaction to an expired sign-in: the stack is reset and login opens. */
    fun openStartScreen() = Companion.openStartScreen()

    /**
     * Same call as openStartScreen.
     */
    fun reLogin() = Companion.openStartScreen()

    /** Opens the main page over the current stack. */
    fun openHome() {
        try {
            ARouter.getInstance().build("/app/main").navigation()
        } catch (e: Exception) {
            // 跳转失败时忽略
        }
    }

    /**
     * Same call as openHome.
     */
    fun startMainActivity() = openHome()

    override fun onCreate() {
        super.onCreate()
        // comApplication is lateinit, so instance or getInstance() throws until this line has run.
        comApplication = this

        //初始化okHttpClient和retrofit
        RetrofitHelper.getInstance().addInterceptors(SignInterceptor())
        processor = RetrofitProcessor { }

        //和AMS绑定
        val ipcHelper = ActivityManagerIPCHelper(this)
        // The flag is set before binding, not when the connection actually completes.
        ipcHelper.connected = true
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while this binding
        // lasts.
        bindService(Intent(this, ActivityManagerService::class.java), ipcHelper.connection, Context.BIND_AUTO_CREATE)

        //日志开关
        LogC.enabled = false
    }
}
