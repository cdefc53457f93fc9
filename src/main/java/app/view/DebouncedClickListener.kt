/*
 * Click listener that drops repeat clicks within intervalMillis. It stores the last accepted time
 * in the view's tag under view_click_tag, so any listener on that view reading the same tag shares
 * the window.
 */
package app.view

import android.view.View
import app.types.UnitValue
import com.velnono.base.R

class DebouncedClickListener(
    @JvmField val targetView: View,
    @JvmField val intervalMillis: Long,
    @JvmField val action: () -> UnitValue?
) : View.OnClickListener {

    /** Calls [action] with [argument] on a debounced click (the data-binding form). */
    @Suppress("UNCHECKED_CAST")
    constructor(targetView: View, intervalMillis: Long, action: Function1<*, Unit>, argument: Any?) :
        this(targetView, intervalMillis, {
            (action as (Any?) -> Unit).invoke(argument)
            // The action's result is discarded in favour of null.
            null
        })

    override fun onClick(view: View?) {
        // A zero or negative interval runs every click.
        if (intervalMillis > 0) {
            // With no tag yet, the time is 0, so the first click always passes.
            val lastTs = targetView.getTag(R.id.view_click_tag) as? Long ?: 0L
            val now = System.currentTimeMillis()
            // Strictly greater: with a 500 ms interval, a click exactly 500 ms after the last one
            // is dropped.
            if (now - lastTs > intervalMillis) {
                action.invoke()
                // The stored time is the one read before the action ran.
                targetView.setTag(R.id.view_click_tag, now)
            }
        } else {
            action.invoke()
        }
    }
}
