/*
 * Navigates to the "/join/inputAlipayAccount" route through ARouter once a request succeeds,
 * putting the presenter view's current order number in the bundle under "orderNo"; any exception
 * thrown while building or navigating is swallowed.
 */
package app.joinorder

import android.os.Bundle
import app.util.CommonUtils
import com.velnono.network.data.BaseResponse
import com.alibaba.android.arouter.launcher.ARouter

class AlipayAccountCallback(val presenter: JoinOrderPresenter) : CommonUtils() {
    override fun onResult(apiResponse: Any?) {
        val response = apiResponse as BaseResponse?
        val orderNo = presenter.view.getOrderNo()
        val bundle = Bundle().apply {
            putString("orderNo", orderNo)
        }
        try {
            ARouter.getInstance()
            ARouter.getInstance().build("/join/inputAlipayAccount")
                .with(bundle)
                .navigation()
        } catch (e: Exception) {

        }
    }
}
