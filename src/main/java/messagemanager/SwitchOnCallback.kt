/*
 * Permission callback that works like SwitchOffCallback in reverse: once the permission is
 * granted, it stores true under MESSAGE_MANAGER_OPEN_STATUS, commits, and shows the open switch
 * icon.
 */
package messagemanager

import com.dalribex.mebikeapp.databinding.ActivityMessageManagerBinding
import com.dalribex.mebikeapp.feature.usercenter.other.MessageManagerActivity
import com.mmuu.travel.client.R
import permission.PermissionCallback
import prefs.SpUtils

class SwitchOnCallback(val activity: MessageManagerActivity) : PermissionCallback {

    override fun onGranted() {
        with(SpUtils.getInstance().edit()) {
            putBoolean("MESSAGE_MANAGER_OPEN_STATUS", true)
            commit()
            activity.binding.let {
                it as ActivityMessageManagerBinding
                it.switchNotification.setImageResource(R.mipmap.icon_switch_open)
            }
        }
    }

    /**
     * A denial changes neither the stored flag nor the icon, so the switch stays in its previous
     * state.
     */
    override fun onDenied() {
    }

}
