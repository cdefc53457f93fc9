/*
 * A static forward to ActivityNavigator.openWebPage that passes its arguments unchanged.
 */
package web

import android.content.Context
import app.navigation.ActivityNavigator

/** Opens a web page (see ActivityNavigator.openWebPage). */
object WebPageLauncher {
    @JvmStatic
    fun open(context: Context?, title: String?, url: String?) = ActivityNavigator.openWebPage(context, title, url)
}
