package app.joinorder

import android.os.Bundle
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse
import s2.a_2

/**
 * Opens /join/inputAlipayAccount with the current order number under "orderNo". An exception from
 * navigation is caught and nothing else happens.
 */
class AlipayAccountCallback(val presenter: JoinOrderPresenter) : CommonUtils() {
    override fun onResult(apiResponse: Any?) {
        val response = apiResponse as BaseResponse?
        val orderNo = presenter.view.getOrderNo()
        val bundle = Bundle().apply {
            putString("orderNo", orderNo)
        }
        try {
            a_2.b()
            a_2.a("/join/inputAlipayAccount")
                .with(bundle)
                .navigation()
        } catch (e: Exception) {

        }
    }
}
