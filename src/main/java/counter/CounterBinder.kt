/*
 * Binds a bounded counter to three views. A local count captured by the click listeners holds the
 * state, so each call starts a separate counter.
 */
package counter

import android.view.View
import android.widget.TextView

/**
 * A plus/minus stepper over a text view showing "<count><unit>", from 1 to max. Each change shows
 * the new count and reports it.
 */
object CounterBinder {

    fun bindCounter(countView: TextView, addView: View, minusView: View, max: Int, unit: String?, onChanged: (Int) -> Unit) {
        // The stepper starts from the count the text view shows, or 1.
        var count = countView.text.toString().takeWhile { it.isDigit() }.toIntOrNull() ?: 1
        fun show() {
            countView.text = "$count${unit ?: ""}"
            minusView.isEnabled = count > 1
            addView.isEnabled = count < max
        }
        show()
        addView.setOnClickListener {
            if (count < max) {
                count++
                show()
                onChanged(count)
            }
        }
        minusView.setOnClickListener {
            if (count > 1) {
                count--
                show()
                onChanged(count)
            }
        }
    }
}
