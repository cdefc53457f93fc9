/*
 * Runs one of two fragment jobs, chosen by kind. Kind 0 scrolls the bottom advert layout back to
 * 0,0. Any other kind requests a permission unless the NOTIFICATION_PERMISSION_REQUEST preference
 * is already true.
 */
package com.dalribex.mebikeapp.feature.main

import com.velnono.common.utils.PermissionStaticHelper
import prefs.SpUtils

class MainRunnable(val fragment: MainFragment, val kind: Int): Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                fragment.bottomAdvertLayout?.scrollTo(0, 0)
            }
            else -> {
                if (!SpUtils.getBoolean("NOTIFICATION_PERMISSION_REQUEST")) {
                    PermissionStaticHelper.requestPermission(fragment.requireActivity(), MainFragmentPermissionCallback(fragment))
                }
            }
        }
    }
}
