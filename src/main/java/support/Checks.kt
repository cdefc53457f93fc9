/*
 * Because fail returns Nothing, a call can end any when branch.
 */
package support

/** Guards of states that must not be reached. */
object Checks {
    @JvmStatic
    fun fail(value: Any?): Nothing = throw IllegalStateException("Unexpected value: $value")
}
