/*
 * Elements arrive untyped through List<*>, so implementers must cast each one.
 */
package selection

/** Told when an order list was loaded again. */
interface OnSelectedListener {
    fun onListUpdated(orders: List<*>)
}
