/*
 * Launch screen that holds app start until the user agreement is accepted, then prepares the app
 * and lets SplashViewModel choose where to go. initAgreement either shows the agreement dialog or
 * calls startAppInit straight away. startAppInit sets the AMap privacy flags, reads push extras,
 * requests the pay-method config and starts the view model's timer, location, notice and cache
 * work. The view model's LiveData then reach the observers in initObserve, which open the guide,
 * the main screen or an H5 notice. pushType and bikeId are written in startAppInit and read in
 * navigateToMain.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import app.util2.AppUtils
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import com.amap.api.services.core.ServiceSettings
import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.data.response.PayMethodConfigBean
import com.dalribex.mebikeapp.databinding.ActivityGdtSplashBinding
import com.dalribex.mebikeapp.dialog.AgreementMainDialog
import com.dalribex.mebikeapp.feature.appstart.guide.GuideActivity
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.gyf.immersionbar.ImmersionBar
import com.velnono.base.util.AppManager
import com.velnono.common.project.ui.BaseActivity
import com.mmuu.travel.client.R
import screen.ScreenUtils
import app.net.ApiRequest
import app.config.PayMethodConfigCallback
import prefs.SpUtils
import app.navigation.ActivityNavigator
import app.navigation.DensityUtils
import app.navigation.ResourceUtils
import java.security.MessageDigest

class SplashNewActivity : BaseActivity<SplashViewModel, ActivityGdtSplashBinding>()
{

    /**
     * Read from the launch intent in startAppInit; bikeId is only filled when pushType is 3, and
     * both are forwarded to the main screen.
     */
    private var pushType = 0
    private var bikeId = 0
    override fun setFullScreen()
    {
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun getLayoutId(): Int = R.layout.activity_gdt_splash

    override fun initAgreement(bundle: Bundle?)
    {
        val TAG_AGREEMENT = "agreementDialog"

        // Compute the MD5 of the signing certificate; the result is not used
        try {
            val info = packageManager.getPackageInfo(
                "com.mmuu.travel.client",
                PackageManager.GET_SIGNATURES
            )
            val signatureBytes: ByteArray = info.signatures!![0].toByteArray()
            val md: MessageDigest? = try {
                MessageDigest.getInstance("MD5")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (md != null) {
                val digest = md.digest(signatureBytes)
                val sb = StringBuffer()
                for (b in digest) {
                    val n = b.toInt() and 0xff
                    if (n < 0x10) {
                        sb.append("0")
                    }
                    sb.append(Integer.toHexString(n))
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Show agreement dialog if not already agreed
        val dialog = if (SpUtils.spGetInt(0, "AGREEMENT_STATUS") == 0) {
            AgreementMainDialog().also {
                it.show(supportFragmentManager, TAG_AGREEMENT)
            }
        } else {
            null
        }

        // apply returns the dialog, so the run branch after ?: only executes when no dialog was
        // shown.
        dialog?.apply {
            // On agreement the flag is set and the SDKs are initialised before startAppInit, so
            // they are ready when it runs. On refusal MainActivity540 is started directly and
            // startAppInit never runs, so no push extras are passed.
            resultCallback = { isAgree: Boolean ->
                if (isAgree) {
                    AppUtils.agreed = true
                    App.instance2.initSdks()
                    dismiss()
                    startAppInit()
                } else {
                    dismiss()
                    this@SplashNewActivity.startActivity(Intent(this@SplashNewActivity, MainActivity540::class.java))
                    finish()
                }
            }
        } ?: run {
            // Already agreed previously, skip the dialog
            startAppInit()
        }
    }

    override fun initObserve()
    {
        with(viewModel) {
            // Observe notice readiness
            noticeReady.observe(this@SplashNewActivity) { ready ->
                if (ready) {
                    this@SplashNewActivity.applicationContext
                }
            }

            // Observe navigation target
            navigationTarget.observe(this@SplashNewActivity) { target ->
                when (target) {
                    "GUIDE" -> {
                        // The guide is opened through ActivityNavigator.prepareIntent, and the
                        // splash is finished so the user cannot return to it.
                        val context: Context = this@SplashNewActivity
                        val intent = Intent()
                        intent.setClass(context, GuideActivity::class.java)
                        ActivityNavigator.prepareIntent(context, intent)
                        context.startActivity(intent)
                        finish()
                    }
                    "MAIN" -> {
                        navigateToMain(this@SplashNewActivity)
                    }
                    "H5" -> {
                        // Decide whether to go main first based on H5 type
                        if (noticeBean.hrefType != 2 || ResourceUtils.isAvailable()) {
                            navigateToMain(this@SplashNewActivity)
                        }
                        ActivityNavigator.openNotice(this@SplashNewActivity, noticeBean)
                    }
                   
                }
            }

            // Observe AD readiness
            adReady.observe(this@SplashNewActivity) { _ ->
                navigateToMain(this@SplashNewActivity)
            }
        }
    }

    companion object {

        /**
         * Generic navigation to MainActivity, reused across all outcome paths.
         */
        fun navigateToMain(activity: SplashNewActivity) {
            // A tracked MainActivity540 is finished through AppManager. A new one is then started,
            // with the push extras, and the splash finished.
            val manager = AppManager.instance

            if (manager.containsActivity("MainActivity540")) {
                manager.finishActivity("MainActivity540")
            }
            val intent = Intent(activity, MainActivity540::class.java).apply {
                putExtra("pushType", activity.pushType)
                // Matches startAppInit, which reads bikeId only for pushType 3.
                if (activity.pushType == 3) {
                    putExtra("bikeId", activity.bikeId)
                }
            }
            activity.startActivity(intent)
            activity.finish()
        }
    }



    override fun setupImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.run {
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
        }
    }

    fun startAppInit()
    {
        val isPrivacyShow = true
        // Tells the AMap services SDK that the privacy notice was shown and agreed; collection of
        // info by the AMap util core is switched off.
        ServiceSettings.updatePrivacyShow(this, isPrivacyShow, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        AMapUtilCoreApi.setCollectInfoEnable(false)

        // Parse launch intent for push data
        intent?.let {
            pushType = it.getIntExtra("pushType", 0)
            if (pushType == 3) {
                bikeId = it.getIntExtra("bikeId", 0)
            }
        }
        ScreenUtils.density = DensityUtils.getDensity(this)

        // Fetch pay method config quietly
        ApiRequest.postQuietly(
            App.appContext,
            "/bike/get/payMethod/config", null,
            PayMethodConfigCallback(), PayMethodConfigBean::class.java
        )

        // The timer starts before the FIRST_GUIDE check, so it runs on first launch too.
        viewModel.startDownTimer()

        with(viewModel) {
            // The stored FIRST_GUIDE flag gates the location and notice requests; getCacheInfo
            // runs either way.
            agreed = SpUtils.spGetBoolean("FIRST_GUIDE")
            if(agreed)
            {
                // A missing in-memory city code is restored from the saved ADCODE and copied to
                // AppUtils. If it is still empty, noticeReady is never set to true here.
                if (ScreenUtils.cityCode.isNullOrEmpty()) {
                    ScreenUtils.cityCode = SpUtils.spGetString("ADCODE")
                    AppUtils.cityCodeCache = ScreenUtils.cityCode
                }

                if (!ScreenUtils.cityCode.isNullOrEmpty()) {
                    noticeReady.value = true
                }

                // Trigger location and notice fetch
                getCacheLocation()
                getNotice()
            }
            getCacheInfo()
        }
    }

    // Back navigation is disabled on the splash screen
    override fun onBackPressed()
    {
        
    }
    override fun setContentView(layoutResID: Int) {
        // When the launcher starts this activity while an existing task already holds other
        // activities, the splash finishes at once. That brings the running task forward instead of
        // restarting the start-up flow, and the return skips inflating the layout.
        if (!isTaskRoot) {
            val mainIntent = intent
            if (mainIntent != null) {
                val action = mainIntent.action
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == action
                ) {
                    finish()
                    return
                }
            }
        }
        super.setContentView(layoutResID)
    }

}
