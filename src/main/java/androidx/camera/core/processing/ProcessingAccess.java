/*
 * Reaches private and package-private state of DefaultSurfaceProcessor, OpenGlRenderer and
 * SurfaceEdge.SettableSurface from outside their package. Package-visible fields are read
 * directly. Private fields go through read, which always looks them up on DefaultSurfaceProcessor.
 * The private method checkReadyToRelease is invoked reflectively, and its runtime exceptions are
 * unwrapped. The GL checks pass the renderer's own fields to GLUtils, which throws when the state
 * or thread does not match.
 */
package androidx.camera.core.processing;

import android.os.Handler;

import androidx.camera.core.processing.util.GLUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Reaches the members of DefaultSurfaceProcessor and OpenGlRenderer that the app's dispatchers
 * (app.dispatch.*, app.render.*) work on. Members that are private in CameraX are reached by name.
 */
public final class ProcessingAccess {

    private ProcessingAccess() {
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Always searches DefaultSurfaceProcessor's declared fields, so only that class's fields can
     * be read this way.
     */
    private static Object read(Object owner, String name) {
        try {
            return field(DefaultSurfaceProcessor.class, name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds delta to the processor's count of input surfaces in use. */
    public static void addInputSurfaceCount(DefaultSurfaceProcessor processor, int delta) {
        // Reads the current count and writes back the sum, so a negative delta lowers it; for
        // example, a count of 2 with delta -1 becomes 1.
        try {
            Field count = field(DefaultSurfaceProcessor.class, "mInputSurfaceCount");
            count.setInt(processor, count.getInt(processor) + delta);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the renderer the processor holds, for use with the GL checks below.
     */
    public static OpenGlRenderer glRenderer(DefaultSurfaceProcessor processor) {
        return (OpenGlRenderer) read(processor, "mGlRenderer");
    }

    /**
     * Returns the executor the processor keeps for its GL work.
     */
    public static Executor glExecutor(DefaultSurfaceProcessor processor) {
        return (Executor) read(processor, "mGlExecutor");
    }

    public static Handler glHandler(DefaultSurfaceProcessor processor) {
        // A direct read, allowed because the field is visible within this package.
        return processor.mGlHandler;
    }

    @SuppressWarnings("unchecked")
    public static List<Object> pendingSnapshots(DefaultSurfaceProcessor processor) {
        // Returns the processor's own list object, so edits made through it change the processor's
        // pending snapshots.
        return (List<Object>) read(processor, "mPendingSnapshots");
    }

    /**
     * A RuntimeException from checkReadyToRelease propagates unchanged; any other cause is wrapped
     * in IllegalStateException.
     */
    public static void checkReadyToRelease(DefaultSurfaceProcessor processor) {
        try {
            Method method = DefaultSurfaceProcessor.class.getDeclaredMethod("checkReadyToRelease");
            method.setAccessible(true);
            method.invoke(processor);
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

    public static void checkInitializedOrThrow(OpenGlRenderer renderer, boolean initialized) {
        // Passes the renderer's flag and the state the caller expects to
        // GLUtils.checkInitializedOrThrow.
        GLUtils.checkInitializedOrThrow(renderer.mInitialized, initialized);
    }

    public static void checkGlThreadOrThrow(OpenGlRenderer renderer) {
        // Hands the renderer's recorded GL thread to GLUtils.checkGlThreadOrThrow, which compares
        // it with the calling thread.
        GLUtils.checkGlThreadOrThrow(renderer.mGlThread);
    }

    /**
     * Casts the argument to SettableSurface and the completer to a Surface completer without
     * checking, then replaces the stored one. Nothing is done with the completer it replaces.
     */
    @SuppressWarnings("unchecked")
    public static void setCompleter(Object settableSurface, androidx.concurrent.futures.CallbackToFutureAdapter.Completer<?> completer) {
        ((SurfaceEdge.SettableSurface) settableSurface).mCompleter =
                (androidx.concurrent.futures.CallbackToFutureAdapter.Completer<android.view.Surface>) completer;
    }
}
