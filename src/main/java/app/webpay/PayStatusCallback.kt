/*
 * Routes the user after an order's pay-status check, based on herfType and orderType. For herfType
 * 1 it shows a success dialog (orderType 0), opens CommonSuccessActivity with intentType 2 or 3,
 * or opens PaySuccessActivity with the stored order number, then clears presenter.orderNo.
 * herfType 2 opens the returned URL in a web view. Every navigating branch finishes the
 * presenter's activity; the dialog branch leaves the page open.
 */
package app.webpay

import android.content.Intent
import app.navigation.ActivityNavigator
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.CheckOrderPayStatusResponse
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.CommonSuccessActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import com.mmuu.travel.client.R

class PayStatusCallback(private val presenter: CommonWebPresenter) : CommonUtils() {
    override fun onResult(response: Any?) {
        if (response is CheckOrderPayStatusResponse.CheckOrderPayStatusDataBean) {
            val data = response
            when (data.herfType) {
                1 //activity
                -> {
                    when (data.orderType) {//跳转的页面
                        0
                        -> {
                            val webActivity = presenter.view as CommonWebViewActivity
                            // The page stays open here; WebResetAction gets the web activity to
                            // act on when the dialog is handled.
                            CommonTipsDialog.showTips(webActivity, webActivity.supportFragmentManager, "",
                                "缴纳成功\n您可在\"我的钱包\"中查看或退款", "我知道了", "",
                                R.drawable.icon_tips_succeed, false, WebResetAction(webActivity))
                        }
                        1, 8, 22, 27
                        -> {
                            val context = presenter.hostActivity
                            ActivityNavigator.prepare(context)
                            val intent = Intent(context, CommonSuccessActivity::class.java)
                            intent.putExtra("intentType", 2)
                            context.startActivity(intent)
                            presenter.activity.finish()
                        }
                        5, 20
                        -> {
                            // Relies on requestPayOrder having stored orderNo; if it is null, the
                            // !! throws before any navigation.
                            PaySuccessActivity.start(presenter.hostActivity, presenter.orderNo!!, "", null, 24)
                            presenter.activity.finish()
                        }
                        23
                        -> {
                            val context1 = presenter.hostActivity
                            ActivityNavigator.prepare(context1)
                            val intent = Intent(context1, CommonSuccessActivity::class.java)
                            intent.putExtra("intentType", 3)
                            context1.startActivity(intent)
                            presenter.activity.finish()
                        }
                    }
                    // Cleared after every orderType under herfType 1, including values no branch
                    // handles, so a later result cannot reuse the old number.
                    presenter.orderNo = null
                }
                2 //h5
                -> {
                    ActivityNavigator.openWebView(presenter.activity, data.title, data.getHerUrl())
                    presenter.activity.finish()
                }
            }
        }
    }

}
