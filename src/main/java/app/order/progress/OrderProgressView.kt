/*
 * Renders the progress section of an order detail layout through its view binding. It also holds
 * the state that OrderCountdownTimer uses: the end-of-countdown hook and the timer reference.
 * setStepState styles one step's icon and title according to a numeric state.
 */
package app.order.progress

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalribex.energy.R
import com.dalribex.energy.databinding.LayoutRentOrderDetailsProgressBinding

class OrderProgressView(val binding: LayoutRentOrderDetailsProgressBinding)  {
    /**
     * Invoked by OrderCountdownTimer.onFinish. Leaving it null makes the countdown end silently.
     */
    var onCountdownEnd : (() -> Unit)?= null
    val context: Context = binding.root.context
    var countdownTimer: OrderCountdownTimer?= null
    /**  step 圆点 */
    fun setStepState(textView: TextView, iconView: ImageView, state: Int,title : String) {
        textView.text = title
        // State 0 shows the unfinished icon in normal second-level text. State 1 shows the
        // progressing icon and state 2 the finished icon, both in bold red. Any other value only
        // sets the title and keeps the previous icon and style.
        when (state) {
            0 -> {
                iconView.setImageResource(R.mipmap.icon_rent_order_progress_unfinished)
                textView.setTextColor(ContextCompat.getColor(context, com.velnono.common.R.color.text_second_color))
                textView.setTypeface(null, Typeface.NORMAL)
            }

            1 -> {
                iconView.setImageResource(R.mipmap.icon_rent_order_progress_progressing)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_F70000))
                textView.setTypeface(null, Typeface.BOLD)
            }

            2 -> {
                iconView.setImageResource(R.mipmap.icon_rent_order_progress_finished)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_F70000))
                textView.setTypeface(null, Typeface.BOLD)
            }
        }
    }

}
