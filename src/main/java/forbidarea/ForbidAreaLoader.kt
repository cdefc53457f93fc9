/*
 * Wraps the order listener registry to fetch the no-return areas of an operate area and hand the
 * list to a Kotlin lambda.
 */
package forbidarea

import android.content.Context
import app.fence.OrderListenerRegistry
import callback.SelectionListener

/** Loads the no-return (forbidden) areas of an operate area (see app.fence.OrderListenerRegistry). */
class ForbidAreaLoader private constructor(private val registry: OrderListenerRegistry) {

    fun load(operateAreaId: Int, onLoaded: (List<*>) -> Unit) {
        registry.request(operateAreaId, object : SelectionListener {
            override fun onSelected(list: MutableList<Any>) {
                onLoaded(list)
            }
        })
    }

    companion object {
        /**
         * Builds a new loader on every call, each over the registry instance that
         * OrderListenerRegistry.getInstance returns.
         */
        @JvmStatic
        fun getInstance(context: Context): ForbidAreaLoader = ForbidAreaLoader(OrderListenerRegistry.getInstance(context))
    }
}
