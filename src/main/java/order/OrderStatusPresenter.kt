/*
 * Holds two mutable fields, null and false, until the order status callback assigns them.
 */
package order

/**
 * Keeps whether the user has a running order (orderNo) for view; the order status callback
 * updates both.
 */
class OrderStatusPresenter(val view: OrderStatusView) {

    var orderNo: String? = null

    var hasActiveOrder: Boolean = false
}
