/*
 * Keeps a focused field above the keyboard by checking after every layout of the window how much
 * of the field lies below the visible frame, then scrolling by that much. Both views are looked up
 * once, and the check does something only while the field has focus.
 */
package app.navigation

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/** Keeps a text field in sight above the soft keyboard inside its scroll view. */
object ScrollToFieldUtils {

    /** Scrolls the scroll view [scrollViewId] so that the field [fieldId] shows, now and whenever the window resizes. */
    @JvmStatic
    fun scrollToField(activity: Activity?, scrollViewId: Int, fieldId: Int) {
        if (activity == null) return
        val root = activity.window.decorView
        val scrollView = activity.findViewById<View>(scrollViewId) ?: return
        val field = activity.findViewById<View>(fieldId) ?: return
        // Each call adds another listener to the decor view and none is removed here, so every
        // listener lives as long as that view tree.
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            if (field.hasFocus()) {
                val visible = Rect()
                root.getWindowVisibleDisplayFrame(visible)
                val location = IntArray(2)
                field.getLocationInWindow(location)
                // Pixels of the field below the visible bottom: a top of 1500 plus a height of 100
                // against a bottom of 1400 gives 200, so the view scrolls 200 px. A result of 0 or
                // less means the field already shows.
                val hidden = location[1] + field.height - visible.bottom
                if (hidden > 0) {
                    // ScrollView and NestedScrollView animate the scroll; any other view jumps at
                    // once.
                    when (scrollView) {
                        is ScrollView -> scrollView.smoothScrollBy(0, hidden)
                        is NestedScrollView -> scrollView.smoothScrollBy(0, hidden)
                        else -> scrollView.scrollBy(0, hidden)
                    }
                }
            }
        })
    }

    @JvmStatic
    fun attach(activity: Activity?, scrollViewId: Int, fieldId: Int) = scrollToField(activity, scrollViewId, fieldId)
}
