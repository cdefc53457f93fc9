/*
 * Ticks every second to show the remaining payment time and, when the time runs out, cancels the
 * order through the presenter's helper.
 */
package app.shopping.orderdetails

import android.os.CountDownTimer
import app.view.ViewUtils

/**
 * 订单支付的倒计时，结束时取消订单
 */
class OrderCountdownTimer(millisInFuture: Long, val activity: CountdownHost) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, truncated: 754000 ms gives 754, shown as 12:34, and anything under 1000
        // ms shows 00:00.
        val downTime = millisUntilFinished / 1000
        val downTimeFormat = if (downTime == 0L) {
            "00:00"
        } else {
            val seconds = downTime.toInt()
            val m = seconds / 60
            val s = seconds % 60
            m.toString() + ":" + s.toString()
        }
        ViewUtils.setTextConcat(downTimeFormat, "后关闭订单", activity.mBinding.downTimeTv)
    }

    override fun onFinish() {
        // With no presenter, the order is not cancelled.
        activity.presenter?.let { presenter ->
            val view = presenter.view
            val orderNo = view.orderNo
            val orderType = view.orderType
            presenter.payHelper.cancelOrder(orderType, OrderCompleteCallback(presenter), orderNo)
        }
    }
}
