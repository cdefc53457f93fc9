/*
 * Attaches one throwable to another as suppressed through reflection, finding
 * Throwable.addSuppressed once, when SuppressMethodHolder is first used.
 */
package suppression

import java.lang.reflect.Method

open class ThrowableHelper {
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // When no such method was found, the call does nothing.
        SuppressMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    object SuppressMethodHolder {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.let { methods ->
            methods.firstOrNull {
                it.name == "addSuppressed"
                        && it.parameterTypes.size == 1
                        && it.parameterTypes[0] == Throwable::class.java
            }.also {
                // getSuppressed is only looked up; the result is not kept
                methods.forEach {method ->
                    if (method.name == "getSuppressed") {
                        // Here it is the addSuppressed match passed to also, so the held method is
                        // the same whether or not getSuppressed exists.
                        return@let it
                    }
                }
            }
        }
    }
}
