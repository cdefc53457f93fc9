/*
 * Confirm handler for error -31 that opens the order detail screen for the orderNo carried in the
 * cancellation response.
 */
package accountcancel

import com.dalribex.mebikeapp.data.response.center.AccountCancellationResponse
import com.dalribex.mebikeapp.feature.usercenter.other.cancellation.AccountCancellationActivity
import listener.DialogActionListener
import app.navigation.ActivityNavigator

class ShowOrderDetailAction(
    val response: AccountCancellationResponse?,
    val activity: AccountCancellationActivity
) : DialogActionListener() {

    override fun onConfirm() {
        // If either the response or its data is null, confirming has no effect.
        response?.let {
            it.data?.let { data ->
                ActivityNavigator.toOrderDetail(activity, data.orderNo)
            }
        }
    }

}
