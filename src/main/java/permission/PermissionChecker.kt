/*
 * One eagerly created instance checks permissions against the application context App.instance, so
 * callers need no Activity.
 */
package permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.base.App

/** Whether the app holds runtime permissions. */
class PermissionChecker private constructor() {

    /**
     * checkPermissions calls this once per name and stops at the first denied name; with no names
     * at all it returns true.
     */
    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(App.instance, permission) == PackageManager.PERMISSION_GRANTED

    /** True when every one of [permissions] is granted. */
    fun checkPermissions(vararg permissions: String): Boolean = permissions.all { isGranted(it) }

    /**
     * getInstance and instance return the same object.
     */
    companion object {
        private val INSTANCE = PermissionChecker()

        @JvmStatic
        fun getInstance(): PermissionChecker = INSTANCE

        @JvmStatic
        fun instance(): PermissionChecker = INSTANCE
    }
}
