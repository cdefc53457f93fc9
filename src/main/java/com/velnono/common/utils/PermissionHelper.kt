/*
 * Instance wrapper that forwards location checks and requests to PermissionStaticHelper.
 */
package com.velnono.common.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import permission.PermissionCallback

/** Location permission checks for a page, over [PermissionStaticHelper]. */
class PermissionHelper {

    /** Requests the location permissions when the context is an activity that can host the request. */
    fun requestPermission(context: Context, callback: PermissionCallback?) {
        // For any other context nothing is requested and the callback is never called.
        if (context is FragmentActivity) {
            PermissionStaticHelper.requestPermission(context, callback)
        }
    }

    /** Whether location is granted; when it is not, it is requested and false is returned. */
    fun checkPermissions(activity: Activity, callback: PermissionCallback?): Boolean {
        if (PermissionStaticHelper.hasPermission(activity)) return true
        requestPermission(activity, callback)
        // false means a request was started only if the activity is a FragmentActivity; the
        // outcome reaches callback later.
        return false
    }
}
