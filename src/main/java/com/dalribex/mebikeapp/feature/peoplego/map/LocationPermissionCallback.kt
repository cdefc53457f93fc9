/*
 * Runs after the location permission request: when granted, logged-in users go through
 * ActivityNavigator.startForResult with request code 1 and others through plain start; denial does
 * nothing.
 */
package com.dalribex.mebikeapp.feature.peoplego.map

import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import permission.PermissionCallback

class LocationPermissionCallback(@JvmField val activity: CheckNearBikeActivity) :
    PermissionCallback {
    override fun onGranted() {
        if (ResourceUtils.isLoggedIn()) {
            ActivityNavigator.startForResult(activity, 1)
        } else {
            ActivityNavigator.start(activity)
        }
    }

    override fun onDenied() {}
}
