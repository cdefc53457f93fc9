/*
 * Confirm handler that turns message notifications off. It writes false under
 * MESSAGE_MANAGER_OPEN_STATUS, commits the edit and then switches the toggle image to the off
 * icon.
 */
package messagemanager

import com.dalribex.mebikeapp.databinding.ActivityMessageManagerBinding
import com.dalribex.mebikeapp.feature.usercenter.other.MessageManagerActivity
import com.mmuu.travel.client.R
import listener.DialogActionListener
import prefs.SpUtils

class SwitchOffCallback(val activity: MessageManagerActivity) : DialogActionListener() {

    override fun onConfirm() {
        with(SpUtils.getInstance().edit()) {
            putBoolean("MESSAGE_MANAGER_OPEN_STATUS", false)
            commit()
            activity.binding.let {
                // The cast throws if the activity's binding is not an
                // ActivityMessageManagerBinding.
                it as ActivityMessageManagerBinding
                it.switchNotification.setImageResource(R.mipmap.icon_switch_off)
            }
        }
    }

}
