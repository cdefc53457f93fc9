/*
 * Adds the platform status bar height on every call (0 if the resource is missing), so repeated
 * calls stack.
 */
package statusbar

import android.view.View

/**
 * Adds the status bar's height to the view's top padding (and height, when fixed), for a bar drawn
 * under a transparent status bar.
 */
fun View.paddingStatusBar() {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom)
    val params = layoutParams
    // Negative MATCH_PARENT and WRAP_CONTENT are left alone. A fixed 168px bar under a 72px status
    // bar becomes 240px.
    if (params != null && params.height > 0) {
        params.height += statusBarHeight
        layoutParams = params
    }
}
