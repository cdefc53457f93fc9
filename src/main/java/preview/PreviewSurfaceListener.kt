/*
 * One argument-free callback for the release of the camera preview surface.
 */
package preview

/** Told when the preview surface has been released. */
interface PreviewSurfaceListener {
    fun onSurfaceReleased()
}
