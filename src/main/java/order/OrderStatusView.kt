/*
 * The page learns of its running order only through these three calls, one of them carrying the
 * remaining seconds.
 */
package order

/**
 * A page that shows the user's running order: its info and the seconds left.
 */
interface OrderStatusView {

    fun showOrderInfo()

    fun setRemainSecond(remainSecond: Int)

    fun onOrderCancelled()
}
