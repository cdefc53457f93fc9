/*
 * Hosts either the main fragment or the privacy-refusal fragment in R.id.container, depending on
 * ToastUtil.privacyAgreed. Startup work runs on a new thread and a version check is started. When
 * true is posted to "agree", the main fragment is added and the pay-method config request and SDK
 * pre-initialisation follow. Back presses use a two-press exit.
 */
package com.dalribex.mebikeapp.feature.main

import android.os.Bundle
import bus.LiveEventBus
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.PayMethodConfigBean
import com.velnono.base.util.AppManager
import com.mmuu.travel.client.R
import app.config.PayMethodConfigCallback
import dispatch.DispatchRunnable
import app.net.ApiRequest
import com.dalribex.mebikeapp.util.ToastUtil
import version.VersionChecker

class MainActivity540 : BaseActivity() {
    private var lastBackPressTime: Long = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_main_agreement
    }

    override fun isAdoptSelect(): Boolean {
        return false
    }

    override fun needsNetworkMonitor(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Started on a new thread, so this does not hold up the rest of initData.
        Thread(DispatchRunnable(1)).start()
        VersionChecker.check(this, null, false, 30)

        if (ToastUtil.privacyAgreed) {
            val mainFragment = MainFragment()
            ToastUtil.addFragment(
                supportFragmentManager,
                mainFragment, R.id.container
            )
        } else {
            val disagreeFragment = MainDisagreePrivacyAgreementFragment()
            ToastUtil.addFragment(supportFragmentManager, disagreeFragment, R.id.container)
        }

        //用户同意隐私协议后进入主页
        LiveEventBus.get<Boolean>("agree").observe(this) {
            val mainFragment = MainFragment()
            ToastUtil.addFragment(supportFragmentManager, mainFragment, R.id.container)
            ApiRequest.postQuietly(
                App.appContext,
                "/bike/get/payMethod/config",
                null,
                PayMethodConfigCallback(),
                PayMethodConfigBean::class.java
            )

            App.instance2.preInitSdks()

        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Exit needs two presses less than 2000 ms apart. A press at 0 ms shows the toast, and a
        // press at 1500 ms exits. A press at 2500 ms shows the toast again. The initial value of 0
        // makes the first press always show the toast.
        if (currentTime - lastBackPressTime > 2000) {

            ToastUtil.showToast("再按一次退出程序")
            lastBackPressTime = currentTime
        } else {
            AppManager.instance.exit()
        }
    }

    companion object {
        val initialPage = 0
    }
}
