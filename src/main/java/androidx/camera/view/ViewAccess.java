/*
 * Gives callers outside androidx.camera.view access to a TextureViewImplementation's next-frame
 * completer and surface request. Both are package-visible fields, read after a cast. It also reads
 * a PreviewStreamStateObserver's private implementation field and asks it for its next-frame
 * future.
 */
package androidx.camera.view;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Reaches TextureViewImplementation (package-private in camera-view) for the app's dispatcher
 * app.dispatch.ViewEventRouter.
 */
public final class ViewAccess {

    private ViewAccess() {
    }

    /**
     * Returns the AtomicReference itself, so a caller can swap or clear the completer in place.
     */
    public static AtomicReference<CallbackToFutureAdapter.Completer<Void>> nextFrameCompleter(Object implementation) {
        return ((TextureViewImplementation) implementation).mNextFrameCompleter;
    }

    public static androidx.camera.core.SurfaceRequest surfaceRequest(Object implementation) {
        // The cast throws ClassCastException unless the argument is a TextureViewImplementation.
        return ((TextureViewImplementation) implementation).mSurfaceRequest;
    }

    /** The preview implementation's future of its next drawn frame (PreviewStreamStateObserver). */
    public static com.google.common.util.concurrent.ListenableFuture<Void> waitForNextFrame(Object streamStateObserver) {
        try {
            // Reads the private field, casts it to PreviewViewImplementation and calls
            // waitForNextFrame. A null field value throws NullPointerException, which the catch
            // does not handle.
            java.lang.reflect.Field field = PreviewStreamStateObserver.class.getDeclaredField("mPreviewViewImplementation");
            field.setAccessible(true);
            return ((PreviewViewImplementation) field.get(streamStateObserver)).waitForNextFrame();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
