/*
 * One shared instance sits in the companion's styler field. apply sets the draw-bar-backgrounds
 * flag, without which the platform ignores statusBarColor.
 */
package systembar

import android.graphics.Color
import android.view.Window
import android.view.WindowManager

/** The app's status bar: transparent, drawn by the window. */
class StatusBarStyler private constructor() {

    fun apply(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    companion object {
        @JvmField
        val styler = StatusBarStyler()
    }
}
