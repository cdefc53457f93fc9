/*
 * Confirm handler for error -32 in AccountCancelCallback: it dials the service phone through
 * ActivityNavigator, with the activity as context.
 */
package accountcancel

import com.dalribex.mebikeapp.feature.usercenter.other.cancellation.AccountCancellationActivity
import listener.DialogActionListener
import app.navigation.ActivityNavigator

class ConfirmCancelAction(
    val activity: AccountCancellationActivity
) : DialogActionListener() {

    override fun onConfirm() {
        ActivityNavigator.callServicePhone(activity)
    }

}
