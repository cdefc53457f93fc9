/*
 * A one-method callback that carries an order's remaining seconds and its possibly null order
 * number.
 */
package app.selection

/**
 * Told when a submitted order has started (status 100).
 */
interface OrderCallback {
    fun onOrderStarted(remainSecond: Int, orderNo: String?)
}
