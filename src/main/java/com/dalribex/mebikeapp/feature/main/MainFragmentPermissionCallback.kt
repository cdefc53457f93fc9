/*
 * Writes the same preference flag for a grant and a denial, so the stored value records that the
 * request was answered, not what the answer was.
 */
package com.dalribex.mebikeapp.feature.main

import permission.PermissionCallback
import prefs.SpUtils

/**
 * Result of the notification permission request of the home screen. Either answer is recorded, so
 * MainRunnable does not ask again.
 */
class MainFragmentPermissionCallback(val fragment: MainFragment) : PermissionCallback {

    override fun onGranted() {
        SpUtils.putBoolean("NOTIFICATION_PERMISSION_REQUEST", true)
    }

    override fun onDenied() {
        SpUtils.putBoolean("NOTIFICATION_PERMISSION_REQUEST", true)
    }
}
