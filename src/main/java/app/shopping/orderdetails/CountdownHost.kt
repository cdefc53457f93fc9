/*
 * Gives a countdown what it needs from its screen: the text view to update and an optional
 * presenter to cancel through.
 */
package app.shopping.orderdetails

import android.widget.TextView

/**
 * The order screen an [OrderCountdownTimer] runs for: the view showing the remaining time and
 * the presenter that cancels the order once it is up.
 */
interface CountdownHost {
    val mBinding: Binding
    val presenter: ShoppingOrderPresenter?

    interface Binding {
        val downTimeTv: TextView
    }
}
