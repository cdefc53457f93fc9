/*
 * Every toast goes to AppUtils.showToast or showToastRes, and every page jump goes to
 * ActivityNavigator. carType, adCode and privacyAgreed have no backing field here and read or
 * write AppUtils on each access. bannerCarType is the only value this object stores itself, and it
 * starts at 0.
 */
package com.dalribex.mebikeapp.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.ActivityNavigator
import app.util2.AppUtils

/**
 * Short messages for the user, plus the few shared values and page jumps the home screen reaches
 * through this class. The values are the ones AppUtils keeps, so both names read the same state.
 */
object ToastUtil {

    /** Car type of the bike shown on the home banner. */
    @JvmStatic
    var bannerCarType = 0

    @JvmStatic
    var carType: Int
        get() = AppUtils.carType
        set(value) {
            AppUtils.carType = value
        }

    @JvmStatic
    var adCode: String?
        get() = AppUtils.adCode
        set(value) {
            AppUtils.adCode = value
        }

    @JvmStatic
    var privacyAgreed: Boolean
        get() = AppUtils.isPrivacyAgreed
        set(value) {
            AppUtils.isPrivacyAgreed = value
        }

    @JvmStatic
    fun show(context: Context?, message: String?) {
        // The context is not read; this overload, like the others, shows the message through
        // AppUtils alone.
        AppUtils.showToast(message)
    }

    @JvmStatic
    fun showToast(message: String?) {
        AppUtils.showToast(message)
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        AppUtils.showToast(message)
    }

    @JvmStatic
    fun showToast(context: Context?, resId: Int) {
        AppUtils.showToastRes(resId)
    }

    @JvmStatic
    fun showMessage(message: String?) {
        AppUtils.showToast(message)
    }

    @JvmStatic
    fun showMessageRes(resId: Int) {
        AppUtils.showToastRes(resId)
    }

    @JvmStatic
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int) {
        // Passes the same manager, fragment and container id on; how the fragment is added is
        // decided in AppUtils.addFragment.
        AppUtils.addFragment(manager, fragment, containerId)
    }

    /** Opens my cards on its coupons page. */
    @JvmStatic
    fun goMyCard(context: Context?) {
        ActivityNavigator.navigateToMyCards(0, context)
    }

    @JvmStatic
    fun goWeb(context: Context?, link: String?, name: String?) {
        // openWebPage takes the name before the link, the reverse of this method's parameter
        // order, so the two are swapped in this call.
        ActivityNavigator.openWebPage(context, name, link)
    }

    /** Native pages are reached by link; the real-name page is the one the adverts link to. */
    @JvmStatic
    fun goRealName(context: Context?, link: String?) {
        // The link is never read: every call opens the certificate page, whatever link is passed.
        ActivityNavigator.navigateToCertificate(context)
    }
}
