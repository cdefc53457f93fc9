/*
 * Responds to taps on a coupon action label. A tap counts only if more than one second has passed
 * since the last accepted tap, with that time kept in the view's tag. The type string then chooses
 * a cards screen, a service screen, a web page or an exclusive-shopping screen.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupons

import android.view.View
import android.widget.TextView
import app.navigation.ActivityNavigator
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.mmuu.travel.client.R as AppR

/**
 * 描述:卡券操作类
 */
class CouponActionListener(
    private val view: TextView,
    private val type: String,
    private val activity: CouponsDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 防抖：距上次点击超过1秒才响应
        val time = view.getTag(com.velnono.base.R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        val timeDiff = 1000L
        // An unset or non-Long tag reads as 0, so the first tap always passes; if the last
        // accepted tap was at 5000 ms, a tap at 5800 ms is ignored because 800 is not above 1000.
        if (currentTimeMillis - time > timeDiff) {
            // Type "0" and any unmatched type open nothing, but they still refresh the stored tap
            // time below.
            when (type) {
                "0" -> {

                }
                "1" -> {
                    ActivityNavigator.openCards(activity)
                }
                "2" -> {
                    ActivityNavigator.openService(activity)
                    // Types "2" to "4" close the details activity after starting the next screen,
                    // so going back skips it; type "1" keeps it open.
                    activity.finish()
                }
                "3" -> {
                    ActivityNavigator.openWeb(
                        activity,
                        activity.getString(AppR.string.card_business_title),
                        "https://static.carshop.example/carShopV7/"
                    )
                    activity.finish()
                }
                "4" -> {
                    AboutExclusiveAct.Launcher.start(
                        activity,
                        2
                    )
                    activity.finish()
                }
            }
            // Only accepted taps are stored, so the one-second window is measured from the last
            // tap that acted.
            view.setTag(com.velnono.base.R.id.view_click_tag, currentTimeMillis)
        }
    }
}
