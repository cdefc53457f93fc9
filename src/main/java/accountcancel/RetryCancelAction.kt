/*
 * Confirm handler for error -33: it sets the activity's cancelStatus to 1 and only then calls
 * cancelAccount again.
 */
package accountcancel

import com.dalribex.mebikeapp.feature.usercenter.other.cancellation.AccountCancellationActivity
import listener.DialogActionListener

class RetryCancelAction(
    val activity: AccountCancellationActivity
) : DialogActionListener() {

    override fun onConfirm() {
        activity.cancelStatus = 1
        AccountCancellationActivity.cancelAccount(activity)
    }

}
