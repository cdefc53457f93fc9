/*
 * Two no-argument outcomes, with no detail about which permission was refused.
 */
package permission;

/** The result of a permission request. */
public interface PermissionCallback {

    void onGranted();

    void onDenied();
}
