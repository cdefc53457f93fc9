/*
 * Gives callers outside androidx.camera.core access to members that are package-private or private
 * there. SurfaceRequest.Result.of and MetadataImageReader.imageIncoming are called directly, since
 * this class shares their package. The CameraX executor field and the initAndRetryRecursively
 * method are private, so they are reached by reflection. Reflective lookup failures become
 * IllegalStateException.
 */
package androidx.camera.core;

import android.view.Surface;

/**
 * Reaches the package-private members of androidx.camera.core that the app's dispatchers
 * (app.dispatch.*) use.
 */
public final class CoreAccess {

    private CoreAccess() {
    }

    /**
     * Delegates to the package-visible factory, so callers elsewhere can build a result for any
     * result code and surface pair, including a null surface if the factory accepts one.
     */
    public static SurfaceRequest.Result surfaceResult(int resultCode, Surface surface) {
        return SurfaceRequest.Result.of(resultCode, surface);
    }

    private static java.lang.reflect.Field cameraXField(String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = CameraX.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * The cast throws ClassCastException if the field holds something other than an Executor. A
     * null field yields null.
     */
    public static java.util.concurrent.Executor cameraExecutor(CameraX cameraX) {
        try {
            return (java.util.concurrent.Executor) cameraXField("mCameraExecutor").get(cameraX);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CameraX.initAndRetryRecursively (private): initialises CameraX, retrying on failure. */
    public static void initAndRetryRecursively(CameraX cameraX, java.util.concurrent.Executor executor, long startMs,
            int attemptCount, android.content.Context context,
            androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer) {
        // The parameter list must match the private method exactly, including the primitive long
        // and int. invoke boxes startMs and attemptCount and unboxes them for the call.
        try {
            java.lang.reflect.Method method = CameraX.class.getDeclaredMethod("initAndRetryRecursively",
                    java.util.concurrent.Executor.class, long.class, int.class, android.content.Context.class,
                    androidx.concurrent.futures.CallbackToFutureAdapter.Completer.class);
            method.setAccessible(true);
            method.invoke(cameraX, executor, startMs, attemptCount, context, completer);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Rethrows an unchecked failure from the initialisation unchanged and wraps any other
            // cause, so callers see the same runtime exceptions as a direct call.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands an image reader with a new image to the MetadataImageReader that listens to it. */
    public static void imageIncoming(MetadataImageReader reader, androidx.camera.core.impl.ImageReaderProxy imageReader) {
        // A direct call to the package-private method, passing the reader that has a new image.
        reader.imageIncoming(imageReader);
    }
}
