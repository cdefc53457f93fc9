/*
 * Answers every area request synchronously with an empty list.
 */
package powerarea

import android.content.Context

/**
 * Loader of the short-power areas of an operate area, in the form of returnarea.ReturnAreaLoader.
 * The app has no request path for these areas (nothing fills
 * MireBexMapController.shortPowerAreaList), so [load] has nothing to fetch and reports no areas.
 */
class PowerAreaLoader private constructor(private val context: Context) {

    /**
     * onLoaded runs before load returns, always with an empty list, whatever operateAreaId is.
     */
    fun load(operateAreaId: Int, onLoaded: (List<*>) -> Unit) {
        onLoaded(emptyList<Any>())
    }

    companion object {
        /**
         * Each call builds a new loader that holds the application context rather than the Context
         * passed in.
         */
        @JvmStatic
        fun getInstance(context: Context): PowerAreaLoader = PowerAreaLoader(context.applicationContext)
    }
}
