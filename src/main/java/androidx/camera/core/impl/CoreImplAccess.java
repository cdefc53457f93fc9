/*
 * Gives callers outside androidx.camera.core.impl access to UseCaseAttachInfo flags, private
 * DeferrableSurface state and a ConstantObservable's future. Package-private methods are called
 * directly. Private fields and the static debug-count method are reached through reflection on
 * DeferrableSurface's declared members. Instance reads take the surface. The static counters are
 * read with a null owner, which works only because those fields are static. Lookup failures become
 * IllegalStateException.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.lang.reflect.Field;

/**
 * Reaches the package-private members of androidx.camera.core.impl that the app's dispatchers
 * (app.dispatch.*) work on.
 */
public final class CoreImplAccess {

    private CoreImplAccess() {
    }

    /**
     * A direct call, allowed because UseCaseAttachInfo is visible within this package.
     */
    public static void setActive(UseCaseAttachState.UseCaseAttachInfo info, boolean active) {
        info.setActive(active);
    }

    /**
     * Returns the attached flag, so callers can check it alongside the active flag set above.
     */
    public static boolean getAttached(UseCaseAttachState.UseCaseAttachInfo info) {
        return info.getAttached();
    }

    /**
     * Looks only at fields declared on DeferrableSurface itself, not on subclasses.
     */
    private static Field deferrableSurfaceField(String name) throws NoSuchFieldException {
        Field field = DeferrableSurface.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The lock that guards a DeferrableSurface's state (private in CameraX). */
    public static Object lock(DeferrableSurface surface) {
        // Returns the lock object itself, so a caller can synchronise on the same monitor the
        // surface uses.
        try {
            return deferrableSurfaceField("mLock").get(surface);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replaces the stored termination completer without completing the previous one.
     */
    public static void setTerminationCompleter(DeferrableSurface surface, CallbackToFutureAdapter.Completer<Void> completer) {
        try {
            deferrableSurfaceField("mTerminationCompleter").set(surface, completer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null surface is allowed only for static fields; an instance field read with null throws
     * NullPointerException.
     */
    private static Object readField(DeferrableSurface surface, String name) {
        try {
            return deferrableSurfaceField(name).get(surface);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static com.google.common.util.concurrent.ListenableFuture<Void> terminationFuture(DeferrableSurface surface) {
        // The unchecked cast trusts the field to hold a Void future.
        return (com.google.common.util.concurrent.ListenableFuture<Void>) readField(surface, "mTerminationFuture");
    }

    /**
     * Unboxes the read value; a field that is not a boolean would fail the cast.
     */
    public static boolean isClosed(DeferrableSurface surface) {
        return (Boolean) readField(surface, "mClosed");
    }

    /**
     * Unboxes the int field through Integer.
     */
    public static int useCount(DeferrableSurface surface) {
        return (Integer) readField(surface, "mUseCount");
    }

    /** DeferrableSurface.TOTAL_COUNT, the number of surfaces not yet terminated. */
    public static java.util.concurrent.atomic.AtomicInteger totalCount() {
        // Returns the live counter object, so increments or decrements through it change the count
        // that DeferrableSurface itself sees.
        return (java.util.concurrent.atomic.AtomicInteger) readField(null, "TOTAL_COUNT");
    }

    /** DeferrableSurface.USED_COUNT, the number of surfaces in use. */
    public static java.util.concurrent.atomic.AtomicInteger usedCount() {
        return (java.util.concurrent.atomic.AtomicInteger) readField(null, "USED_COUNT");
    }

    /**
     * The private method takes its arguments as (String, int, int), so prefix is passed first,
     * even though this wrapper takes it last. Exceptions thrown inside it arrive as
     * InvocationTargetException, which this single catch also wraps.
     */
    public static void printGlobalDebugCounts(DeferrableSurface surface, int totalCount, int usedCount, String prefix) {
        try {
            java.lang.reflect.Method method = DeferrableSurface.class.getDeclaredMethod(
                    "printGlobalDebugCounts", String.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(surface, prefix, totalCount, usedCount);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value a ConstantObservable was made with (its future is already done). */
    @SuppressWarnings("unchecked")
    public static <T> com.google.common.util.concurrent.ListenableFuture<T> valueFuture(ConstantObservable<T> observable) {
        // Casts the stored future to the caller's T without checking.
        try {
            Field field = ConstantObservable.class.getDeclaredField("mValueFuture");
            field.setAccessible(true);
            return (com.google.common.util.concurrent.ListenableFuture<T>) field.get(observable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
