/*
 * Singleton whose text is "kotlin.Unit", the return type of DebouncedClickListener's action.
 */
package app.types

object UnitValue {
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
