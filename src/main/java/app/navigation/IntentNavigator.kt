/*
 * Static entry points, callable from Java, that forward each request unchanged to
 * ActivityNavigator; nothing is checked or stored here apart from the dialog field. Several names
 * share one target: openNextPage and openMainPage both go to navigateToMain, and openNotice and
 * openNoticeDetail both go to openNotice.
 */
package app.navigation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.dalribex.mebikeapp.data.response.NoticeResponse

/** Screens opened from the callbacks of requests and dialogs (see [ActivityNavigator]). */
object IntentNavigator {

    /** The waiting dialog shown while one-key login initializes; the init listener closes it. */
    @JvmField
    var dialog: Dialog? = null

    @JvmStatic
    fun navigateToLogin(context: Context?) = ActivityNavigator.navigateToLogin(context)

    @JvmStatic
    fun openWebPage(context: Context?, title: String?, url: String?) = ActivityNavigator.openWebPage(context, title, url)

    @JvmStatic
    fun openScan(context: Context?, intentType: Int, otherData: Bundle?) =
        ActivityNavigator.navigate(context, intentType, otherData)

    /**
     * The arguments swap order here: type comes first, then context, as openPage takes them.
     */
    @JvmStatic
    fun navigate(type: Int, context: Context?) = ActivityNavigator.openPage(type, context)

    /** After a trouble report: back to the ride. */
    @JvmStatic
    fun openNextPage(context: Context?) = ActivityNavigator.navigateToMain(context)

    @JvmStatic
    fun openMainPage(context: Context?) = ActivityNavigator.navigateToMain(context)

    @JvmStatic
    fun openNotice(context: Context?, notice: NoticeResponse.DataBean.NoticeVosBean?) =
        ActivityNavigator.openNotice(context, notice)

    @JvmStatic
    fun openNoticeDetail(context: Context?, notice: NoticeResponse.DataBean.NoticeVosBean?) =
        ActivityNavigator.openNotice(context, notice)

    /**
     * Despite the name, this forwards to openAppealList.
     */
    @JvmStatic
    fun navigateToAppealDetails(context: Context?) = ActivityNavigator.openAppealList(context)

    @JvmStatic
    fun startRiding(context: Context?, orderNo: String?, bikeId: Int, bikeLockType: Int, carType: Int) =
        ActivityNavigator.startRiding(context, orderNo, bikeId, bikeLockType, carType)

    @JvmStatic
    fun openOrderDetail(context: Context?, orderNo: String?) = ActivityNavigator.openOrderDetail(context, orderNo)

    @JvmStatic
    fun openOrderQuestion(context: Context?, orderNo: String?) = ActivityNavigator.openOrderQuestion(context, orderNo)

    @JvmStatic
    fun openPaymentFinish(context: Context?, orderNo: String?) = ActivityNavigator.navigateToPayFinish(context, orderNo)

    @JvmStatic
    fun openHelmetHelp(context: Context?) = ActivityNavigator.openHelmetPage(context)

    @JvmStatic
    fun openCustomerService(context: Context?) = ActivityNavigator.openCustomerService(context)
}
