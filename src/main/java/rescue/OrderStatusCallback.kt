/*
 * Final step of the rescue payment check; failures are swallowed silently, so the order number
 * stays and can be checked again.
 */
package rescue

import app.util.CommonUtils

/**
 * The rescue order is paid: the order number is dropped and the success tips show.
 */
class OrderStatusCallback(private val presenter: RescueDescribePresenter) : CommonUtils() {

    override fun onEvent(code: Int, message: String?) {
    }

    override fun onResult(data: Any?) {
        if (data == null) return
        presenter.orderNo = null
        presenter.view.showSuccessTips()
    }
}
