/*
 * Counts down in one-second ticks and writes the remaining time into the order status text of an
 * OrderProgressView. In that text the time is highlighted in red. When the count ends, it calls
 * the view's onCountdownEnd hook if one is set.
 */
package app.order.progress

import android.os.CountDownTimer
import app.util2.AppUtils
import com.dalribex.energy.R

class OrderCountdownTimer(val progress: OrderProgressView, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        progress.onCountdownEnd?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The milliseconds are split into hours, minutes and seconds. For example, 3725000 ms is
        // 3725 s, which shows as 01:02:05.
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        val timeStr : String = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        val strDesc = "剩余${timeStr}，超时未支付，订单将被取消。"
        AppUtils.setHighlightText(
            progress.binding.tvOrderStatusIntroduce,
            strDesc, R.color.color_F70000,
            timeStr
        )
    }
}
