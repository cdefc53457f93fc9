/*
 * Gives Java callers one static call that configures ImmersionBar for the activity; the chained
 * settings take effect only when init() runs at the end.
 */
package style

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/**
 * Window look of the full-screen camera pages: the preview runs under a transparent status bar
 * with light icons (the pages put white buttons over the picture).
 */
object WindowStyle {

    @JvmStatic
    fun setup(activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }
}
