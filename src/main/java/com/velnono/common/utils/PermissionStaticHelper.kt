/*
 * Checks runtime permissions with ContextCompat and, when some are missing, adds a RequestFragment
 * to the activity. The fragment launches the system request as it is created, reports granted or
 * denied to the callback, and removes itself. The check functions return at once, true only when
 * everything is already granted, and leave the outcome to the callback.
 */
package com.velnono.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import permission.PermissionCallback

/**
 * Runtime permission checks and requests from anywhere: results come back through a headless
 * fragment added to the activity and are reported to a [PermissionCallback].
 */
object PermissionStaticHelper {

    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private const val REQUEST_FRAGMENT_TAG = "PermissionStaticHelper"

    /** Whether the location permissions are granted. */
    @JvmStatic
    fun hasPermission(context: Context): Boolean = isGranted(context, LOCATION_PERMISSIONS)

    /** Whether location is granted; when it is not, the location permissions are requested. */
    @JvmStatic
    fun checkLocationPermission(activity: Activity): Boolean {
        if (hasPermission(activity)) return true
        if (activity is FragmentActivity) {
            // No callback is passed, so the caller learns the outcome only by checking again.
            requestPermission(activity, null, LOCATION_PERMISSIONS)
        }
        return false
    }

    /** Whether the camera may be used; when not, it is requested and [callback] gets the result. */
    @JvmStatic
    fun checkCameraPermission(activity: Activity, callback: PermissionCallback?): Boolean {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        if (isGranted(activity, permissions)) return true
        if (activity is FragmentActivity) requestPermission(activity, callback, permissions)
        return false
    }

    /** Whether photos may be read; when not, the read permission is requested. */
    @JvmStatic
    fun checkAlbumPermission(activity: Activity): Boolean {
        // From Android 13, reading images uses READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (isGranted(activity, permissions)) return true
        if (activity is FragmentActivity) requestPermission(activity, null, permissions)
        return false
    }

    /** Requests [permissions] (location by default) and reports the result to [callback]. */
    @JvmStatic
    @JvmOverloads
    fun requestPermission(activity: FragmentActivity, callback: PermissionCallback?, permissions: Array<String> = LOCATION_PERMISSIONS) {
        // Permissions that are already granted skip the fragment and report onGranted at once; an
        // empty array also counts as granted, since all of none is true.
        if (isGranted(activity, permissions)) {
            callback?.onGranted()
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        // commitAllowingStateLoss lets this run even after the activity has saved its state, where
        // a plain commit would throw.
        activity.supportFragmentManager.beginTransaction().add(fragment, REQUEST_FRAGMENT_TAG).commitAllowingStateLoss()
    }

    /** Requests the notification permission where the system has one (Android 13 and later). */
    @JvmStatic
    fun requestNotificationPermission(activity: FragmentActivity, callback: PermissionCallback?) {
        // Below Android 13 there is no runtime notification permission, so the callback is told
        // granted without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback?.onGranted()
            return
        }
        requestPermission(activity, callback, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    private fun isGranted(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Asks for the permissions once attached, reports, and removes itself. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: PermissionCallback? = null

        /**
         * The launcher is registered as a field, before the fragment is created, as
         * registerForActivityResult requires. The result counts as granted only if it is non-empty
         * and every entry is true, so a cancelled request with an empty result reports onDenied.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.isNotEmpty() && result.values.all { it }) callback?.onGranted() else callback?.onDenied()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // permissions and callback are plain fields and are not saved, so a fragment recreated
            // by the system has an empty array and removes itself without asking.
            if (permissions.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else {
                launcher.launch(permissions)
            }
        }
    }
}
