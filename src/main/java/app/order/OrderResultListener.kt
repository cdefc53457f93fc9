/*
 * One method carries both outcomes, so implementations check for the zero count and the null order
 * number themselves.
 */
package app.order

/**
 * Told the outcome of an order-status check: the remaining seconds and order number of a pending
 * order, or 0 and null when there is none.
 */
interface OrderResultListener {
    fun onInputChanged(remainSecond: Int, orderNo: String?)
}
