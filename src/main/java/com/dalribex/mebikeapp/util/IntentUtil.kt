/*
 * Gathers the page jumps of the shop, join and income screens. Most of them pass their arguments
 * on to ActivityNavigator unchanged or with a fixed title or flags. Only the scan-for-result,
 * join-success, withdraw-amount and income-detail jumps build their own intents, each with one
 * extra that the target activity reads.
 */
package com.dalribex.mebikeapp.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.feature.cyvitro.earningstatistics.EarningStatisticsActivity
import com.dalribex.mebikeapp.feature.cyvitro.withdraw.AdoptWithdrawActivity
import com.dalribex.mebikeapp.feature.join.JoinSuccessActivity
import com.dalribex.mebikeapp.feature.scan.ui.ScanActivity

/**
 * Page jumps used by the shop, join and income screens. Jumps that the app navigator already
 * knows go through it.
 */
object IntentUtil {

    @JvmStatic
    fun toMainActivity(context: Context?) = ActivityNavigator.toMainActivity(context)

    @JvmStatic
    fun backToHome(context: Context?) = ActivityNavigator.backToHome(context)

    @JvmStatic
    fun openWebPage(context: Context?, title: String?, url: String?) =
        ActivityNavigator.openWebPage(context, title, url)

    @JvmStatic
    fun openWebView(context: Context?, title: String?, url: String?) =
        ActivityNavigator.openWebView(context, title, url)

    /**
     * This overload opens the page with an empty title.
     */
    @JvmStatic
    fun openUrl(context: Context?, url: String?) = ActivityNavigator.openUrl(context, "", url)

    @JvmStatic
    fun openUrl(context: Context?, title: String?, url: String?) = ActivityNavigator.openUrl(context, title, url)

    /** A notice opens as a web page that can be shared when [shareFlag] is 1. */
    @JvmStatic
    fun openNoticeDetail(context: Context?, title: String?, url: String?, shareFlag: Int, content: String?) =
        ActivityNavigator.openWebPage(context, title, url, shareFlag, content, true, false)

    /** The contract signing page of a join order. */
    @JvmStatic
    fun toSignPage(context: Context?, url: String?) = ActivityNavigator.openWebPage(context, "", url)

    /** My cards, opened on its coupons page. */
    @JvmStatic
    fun toMyCoupons(context: Context?) = ActivityNavigator.navigateToMyCards(0, context)

    /** Straight to scanning a bike to ride. */
    @JvmStatic
    fun toMireBexNow(context: Context?, intentType: Int) = ActivityNavigator.toScan(context, intentType)

    /** The scan page with extra data for the order being picked up. */
    @JvmStatic
    fun start(context: Context?, intentType: Int, otherData: Bundle?) =
        ActivityNavigator.navigate(context, intentType, otherData)

    /** The scan page; its result comes back with [intentType] as the request code. */
    @JvmStatic
    fun openForResult(activity: Activity, intentType: Int) {
        // The same intentType is both the extra and the request code, so the result arrives in
        // onActivityResult under that code.
        val intent = Intent(activity, ScanActivity::class.java)
        intent.putExtra("intentType", intentType)
        activity.startActivityForResult(intent, intentType)
    }

    /** Deposit details behind the deposit screen's title button. */
    @JvmStatic
    fun openDepositPage(context: Context?) = ActivityNavigator.openPritaRix(context)

    /** Real-name verification; [type] is passed on as its intentType. */
    @JvmStatic
    fun openPage(context: Context?, type: Int, phone: String?) = ActivityNavigator.startCertify(type, phone, context)

    @JvmStatic
    fun callPhone(context: Context?, phone: String?) = ActivityNavigator.callPhone(context, phone)

    /** [status] 0 shows the join-intention success layout. */
    @JvmStatic
    fun toJoinSuccess(context: Context, status: Int) {
        // No new-task flag is added here, so the context is expected to be an Activity.
        val intent = Intent(context, JoinSuccessActivity::class.java)
        intent.putExtra("status", status)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startShareActivity(context: Context?, intentType: Int) = ActivityNavigator.openSharePage(intentType, context)

    @JvmStatic
    fun startWithdrawAmountActivity(context: Context) {
        // Always opens the withdraw screen with its DEFAULT_TYPE under the "type" extra.
        context.startActivity(Intent(context, AdoptWithdrawActivity::class.java).putExtra("type", AdoptWithdrawActivity.DEFAULT_TYPE))
    }

    /** [profitType] 1 lists rent income, 3 lists mibi income. */
    @JvmStatic
    fun startIncomeDetailsActivity(context: Context, profitType: Int) {
        // The profit type is passed through unchecked; the income screen reads it from the
        // "profitType" extra.
        val intent = Intent(context, EarningStatisticsActivity::class.java)
        intent.putExtra("profitType", profitType)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startWithdrawDepositActivity(context: Context?, intentStatus: Int) =
        ActivityNavigator.navigateToWithdraw(intentStatus, context)
}
