/*
 * Reaches members of VideoCapture from outside its package. The deferrable surface field is read
 * directly. The private clearPipeline is invoked by reflection, with runtime exceptions unwrapped.
 * The class also builds a capture callback that completes a completer once, when the first capture
 * result tagged with that completer's hash arrives.
 */
package androidx.camera.video;

import androidx.camera.core.impl.DeferrableSurface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the members of VideoCapture that the app's dispatcher app.dispatch.DispatchRunnable2
 * works on; clearPipeline is private in CameraX and is called by name.
 */
public final class VideoAccess {

    private VideoAccess() {
    }

    public static DeferrableSurface deferrableSurface(VideoCapture<?> videoCapture) {
        // A direct read of the field, allowed because this class shares VideoCapture's package.
        return videoCapture.mDeferrableSurface;
    }

    public static void clearPipeline(VideoCapture<?> videoCapture) {
        try {
            // Looks up the no-argument clearPipeline on each call. A RuntimeException it throws
            // reaches the caller unchanged, and any other cause is wrapped.
            Method method = VideoCapture.class.getDeclaredMethod("clearPipeline");
            method.setAccessible(true);
            method.invoke(videoCapture);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The callback VideoCapture adds to the repeating request while a surface update is pending:
     * the first capture result tagged with [completer]'s hash completes it and the callback then
     * removes itself from [builder] on the main thread.
     */
    public static androidx.camera.core.impl.CameraCaptureCallback surfaceUpdateCallback(
            final java.util.concurrent.atomic.AtomicBoolean surfaceUpdated,
            final androidx.concurrent.futures.CallbackToFutureAdapter.Completer<?> completer,
            final androidx.camera.core.impl.SessionConfig.Builder builder) {
        // Each call returns a new callback that shares the caller's flag, completer and builder.
        return new androidx.camera.core.impl.CameraCaptureCallback() {
            @Override
            public void onCaptureCompleted(int captureConfigId,
                    androidx.camera.core.impl.CameraCaptureResult cameraCaptureResult) {
                // Once the flag is set, every later result returns at once, even before the
                // main-thread removal has run.
                if (surfaceUpdated.get()) {
                    return;
                }
                // Results without this tag return null here and are ignored.
                Object tag = cameraCaptureResult.getTagBundle()
                        .getTag("androidx.camera.video.VideoCapture.streamUpdate");
                // The conditions short-circuit in order. The tag must unbox to an int equal to the
                // completer's hash. Then set(null) must succeed, and the flag must not already
                // have been set. Only the first call to win getAndSet goes on to schedule removal.
                if (tag != null && (int) tag == completer.hashCode() && completer.set(null)
                        && !surfaceUpdated.getAndSet(true)) {
                    // Captures this instance, because inside the lambda this would not refer to
                    // the anonymous callback.
                    final androidx.camera.core.impl.CameraCaptureCallback callback = this;
                    // Removal is posted to the main thread rather than done inside the capture
                    // callback.
                    androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor()
                            .execute(() -> builder.removeCameraCaptureCallback(callback));
                }
            }
        };
    }
}
