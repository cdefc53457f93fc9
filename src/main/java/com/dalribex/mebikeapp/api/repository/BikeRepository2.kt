/*
 * Static handlers that screens call after submitting an order. On success the bike's car type is
 * stored in AppUtils and the ride page opens with the entity's fields. On failure the code routes
 * to login, to real-name verification or to a message. onSubmitSuccess and onSubmitFail are plain
 * aliases.
 */
package com.dalribex.mebikeapp.api.repository

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.navigation.ActivityNavigator
import app.util2.AppUtils
import com.dalribex.mebikeapp.data.entity.SubmitOrderEntity
import com.dalribex.mebikeapp.dialog.TipsDialog
import screen.ScreenUtils

/**
 * What the scan, confirm and nearby-bike screens do with the answer to a submitted order, and
 * the tips they show.
 */
object BikeRepository2 {

    /** The order is running: the ride page opens for it. */
    @JvmStatic
    fun onSubmitOrderSuccess(activity: Activity, entity: SubmitOrderEntity) {
        // Stored in shared state before navigating, so it outlives this call.
        AppUtils.carType = entity.carType
        ActivityNavigator.toMireBex(
            entity.bikeId, entity.bikeLockType, entity.carType, activity, entity.orderNo,
            entity.realNameWarnStr, entity.specialMsg
        )
    }

    @JvmStatic
    fun onSubmitSuccess(activity: Activity, entity: SubmitOrderEntity) = onSubmitOrderSuccess(activity, entity)

    /**
     * Codes 404, 416, 417 and 418 need a new login (417 and 418 also force the return of the last
     * bike), 473 needs real-name verification; any other failure shows its message.
     */
    @JvmStatic
    fun onSubmitOrderFail(activity: Activity, code: Int, message: String?) {
        // For example, code 500 with message "busy" falls to else and shows "busy"; a null message
        // is passed on as it is.
        when (code) {
            404, 416 -> ActivityNavigator.toLogin(activity)
            417, 418 -> {
                // forceReturn is set to 1 before the page opens; codes 404 and 416 leave it
                // unchanged.
                ScreenUtils.forceReturn = 1
                ActivityNavigator.toLogin(activity)
            }
            473 -> {
                ScreenUtils.forceReturn = 1
                ActivityNavigator.toRealName(activity)
            }
            else -> AppUtils.showMessage(message)
        }
    }

    @JvmStatic
    fun onSubmitFail(activity: Activity, code: Int, message: String?) = onSubmitOrderFail(activity, code, message)

    @JvmStatic
    fun showTipDialog(activity: FragmentActivity, title: String?, content: String?) {
        // Takes a FragmentActivity because the dialog is shown through its supportFragmentManager.
        TipsDialog.show(activity.supportFragmentManager, title, content, 1, 0)
    }

    @JvmStatic
    fun showTip(activity: Activity, message: String?) {
        AppUtils.showToast(message)
    }
}
