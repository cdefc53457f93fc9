/*
 * Shown when the privacy agreement has not been accepted. It records the FIRST_GUIDE flag, sets up
 * the agreement button and a title bar showing the app name, and offers showAgreementDialog.
 * Accepting in that dialog sets ToastUtil.privacyAgreed, initialises the SDKs, updates the AMap
 * privacy settings and posts true to "agree", which MainActivity540 observes to add the main
 * fragment.
 */
package com.dalribex.mebikeapp.feature.main

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.amap.api.services.core.ServiceSettings
import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.dalribex.appointment.ui.order.DispatchClickListener
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.dialog.AgreementMainDialog
import com.velnono.base.widget.TopBarLayout
import com.mmuu.travel.client.R
import bus.LiveEventBus
import com.dalribex.mebikeapp.util.ToastUtil
import com.dalribex.mebikeapp.base.App
import prefs.PrefsUtil

class MainDisagreePrivacyAgreementFragment : BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_main_disagree
    }

    override fun initData(savedInstanceState: Bundle?) {
        PrefsUtil.prefs().edit().apply {
            putBoolean("FIRST_GUIDE", true)
            // commit writes the flag synchronously before the view setup continues.
            commit()
        }
        rootView.findViewById<ImageView>(R.id.agreementButton)
            .setOnClickListener(DispatchClickListener(8, this@MainDisagreePrivacyAgreementFragment))
        val topBarLayout = rootView.findViewById<TopBarLayout>(R.id.topBarLayout)
        val context: Context = requireContext()
        val appName = try {
            // A label that is not a String makes the cast throw, and the catch falls back to an
            // empty title.
            context.packageManager.getApplicationLabel(context.applicationInfo) as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        topBarLayout.setTitle(appName)
        topBarLayout.setOnClickListener(DisagreePrivacyClickListener())
    }

    companion object {
        const val initialFlag = 0

        @JvmStatic
        fun showAgreementDialog(fragment: MainDisagreePrivacyAgreementFragment) {
            var dialog: AgreementMainDialog? = null
            val fm: FragmentManager = fragment.childFragmentManager
            val TAG = "agreementDialog"
            // The dialog is only created when this read returns 0. Otherwise dialog stays null,
            // the callback below is never set, and nothing is shown.
            if (PrefsUtil.getInt(0, "AGREEMENT_STATUS") == 0) {
                dialog = AgreementMainDialog()
                dialog.show(fm, TAG)
            }
            dialog?.resultCallback = { objectTask ->

                val agree = objectTask as Boolean
                if (agree) {
                    ToastUtil.privacyAgreed = true
                    App.instance2.initSdks()
                    dialog?.dismiss()

                    //同意后更新高德隐私合规状态并关闭信息采集
                    ServiceSettings.updatePrivacyShow(fragment.context, true, true)
                    ServiceSettings.updatePrivacyAgree(fragment.context, true)
                    AMapUtilCoreApi.setCollectInfoEnable(false)

                    // 通知已同意
                    LiveEventBus.get<Boolean>("agree").postValue(true)
                } else {
                    // Refusing only closes the dialog, so the refusal screen stays in place.
                    dialog?.dismiss()
                }
            }
        }
    }
}
