/*
 * Wraps ReturnAreaCache's listener interface in a plain Kotlin function. getInstance builds a new
 * loader on every call around whatever ReturnAreaCache.getInstance returns for the context.
 */
package returnarea

import android.content.Context
import app.area.ReturnAreaCache
import callback.SelectionListener

/** Loads the return areas of an operate area (see app.area.ReturnAreaCache). */
class ReturnAreaLoader private constructor(private val cache: ReturnAreaCache) {

    fun load(operateAreaId: Int, onLoaded: (List<*>) -> Unit) {
        cache.loadAreas(operateAreaId, object : SelectionListener {
            override fun onAreasLoaded(areas: List<*>) {
                // onLoaded runs each time the cache calls onAreasLoaded, on whatever thread the
                // cache calls from.
                onLoaded(areas)
            }
        })
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ReturnAreaLoader = ReturnAreaLoader(ReturnAreaCache.getInstance(context))
    }
}
