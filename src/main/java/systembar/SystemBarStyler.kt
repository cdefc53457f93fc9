/*
 * One shared instance sits in the companion's styler field; apply changes only the navigation bar
 * colour of the given window.
 */
package systembar

import android.graphics.Color
import android.view.Window

/** The app's navigation bar: white. */
class SystemBarStyler private constructor() {

    fun apply(window: Window) {
        window.navigationBarColor = Color.WHITE
    }

    companion object {
        @JvmField
        val styler = SystemBarStyler()
    }
}
