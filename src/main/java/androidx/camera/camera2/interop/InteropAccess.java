/*
 * Exposes members of Camera2CameraControl to callers outside its package. The executor and
 * completer fields are reached directly, because this class shares that package. The updateConfig
 * method and the mIsActive, mPendingUpdate and mCamera2CameraControlImpl fields are reached
 * through reflection with access checks turned off. Every reflective lookup failure becomes an
 * IllegalStateException. An unchecked exception thrown inside updateConfig reaches the caller
 * unchanged. The flag setters write the fields and nothing else, so callers choose when to set
 * them relative to calling updateConfig.
 */
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * Reaches the members of Camera2CameraControl that the app's dispatcher app.dispatch.ViewEventRouter
 * works on; updateConfig is private in CameraX and is called by name.
 */
public final class InteropAccess {

    private InteropAccess() {
    }

    /**
     * A direct field read that compiles only because this class is in the same package as
     * Camera2CameraControl; no reflection is involved.
     */
    public static Executor executor(Camera2CameraControl control) {
        return control.mExecutor;
    }

    /**
     * The method is looked up on every call by its name and its single Completer parameter type.
     * If that signature changes, the NoSuchMethodException is wrapped in IllegalStateException by
     * the second catch.
     */
    public static void updateConfig(Camera2CameraControl control, CallbackToFutureAdapter.Completer<Void> completer) {
        try {
            Method method = Camera2CameraControl.class.getDeclaredMethod("updateConfig", CallbackToFutureAdapter.Completer.class);
            method.setAccessible(true);
            method.invoke(control, completer);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so that a RuntimeException from updateConfig
            // propagates as if it had been called directly. Any other cause, including an Error or
            // a checked exception, is wrapped in IllegalStateException instead.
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
     * Looks the field up and makes it accessible on each call; nothing is cached. A missing name
     * surfaces to the public callers as IllegalStateException.
     */
    private static java.lang.reflect.Field field(String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = Camera2CameraControl.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Whether the control is active (mIsActive, private in CameraX). */
    public static boolean isActive(Camera2CameraControl control) {
        try {
            return field("mIsActive").getBoolean(control);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the flag only; nothing is re-applied, so any pending options wait until the caller
     * triggers an update.
     */
    public static void setActive(Camera2CameraControl control, boolean active) {
        try {
            field("mIsActive").setBoolean(control, active);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether options changed while the control was inactive (mPendingUpdate, private in CameraX). */
    public static boolean hasPendingUpdate(Camera2CameraControl control) {
        try {
            return field("mPendingUpdate").getBoolean(control);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setPendingUpdate(Camera2CameraControl control, boolean pendingUpdate) {
        try {
            field("mPendingUpdate").setBoolean(control, pendingUpdate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the private field and casts it. A null field value passes through as null.
     */
    public static androidx.camera.camera2.internal.Camera2CameraControlImpl cameraControlImpl(Camera2CameraControl control) {
        try {
            return (androidx.camera.camera2.internal.Camera2CameraControlImpl) field("mCamera2CameraControlImpl").get(control);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CallbackToFutureAdapter.Completer<Void> completer(Camera2CameraControl control) {
        return control.mCompleter;
    }

    /**
     * Overwrites the stored completer without completing or cancelling the one it replaces.
     */
    public static void setCompleter(Camera2CameraControl control, CallbackToFutureAdapter.Completer<Void> completer) {
        control.mCompleter = completer;
    }
}
