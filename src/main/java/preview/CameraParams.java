/*
 * A plain mutable holder of the preview's width and height, both 0 until set.
 */
package preview;

/** The camera's preview request: the size wanted. */
public final class CameraParams {

    public int width;

    public int height;
}
