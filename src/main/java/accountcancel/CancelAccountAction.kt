/*
 * Dialog listener whose confirm button starts account cancellation on the given activity and
 * leaves cancelStatus as it is.
 */
package accountcancel

import com.dalribex.mebikeapp.feature.usercenter.other.cancellation.AccountCancellationActivity
import listener.DialogActionListener

class CancelAccountAction(
    val activity: AccountCancellationActivity
) : DialogActionListener() {

    override fun onConfirm() {
        AccountCancellationActivity.cancelAccount(activity)
    }

}
