/*
 * Reads private state behind ProcessCameraProvider through two reflective steps. The first takes
 * the provider's lifecycleCameraProvider field. The second reads lock or cameraXShutdownFuture
 * from that object as a LifecycleCameraProviderImpl. Any lookup or access failure becomes
 * IllegalStateException.
 */
package androidx.camera.lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Field;

/**
 * Reaches the state behind ProcessCameraProvider (its LifecycleCameraProviderImpl, private in
 * CameraX) for the app's dispatcher app.dispatch.DispatchCallback.
 */
public final class LifecycleAccess {

    private LifecycleAccess() {
    }

    /**
     * Searches only the given class's declared fields; the owner must be an instance of that
     * class.
     */
    private static Object read(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object cameraProviderImpl(ProcessCameraProvider provider) {
        // Typed as Object so callers never name the impl type; lock and cameraXShutdownFuture read
        // their fields from it.
        return read(ProcessCameraProvider.class, provider, "lifecycleCameraProvider");
    }

    /** The lock that guards initialisation and shutdown of CameraX in the provider. */
    public static Object lock(ProcessCameraProvider provider) {
        // Returns the monitor object itself, so a caller can synchronise on the same lock the
        // provider uses.
        return read(LifecycleCameraProviderImpl.class, cameraProviderImpl(provider), "lock");
    }

    /** The future of the last CameraX shutdown; initialisation waits for it. */
    @SuppressWarnings("unchecked")
    public static ListenableFuture<Void> cameraXShutdownFuture(ProcessCameraProvider provider) {
        // The unchecked cast trusts the field to hold a Void future; a null field value comes back
        // as null.
        return (ListenableFuture<Void>) read(LifecycleCameraProviderImpl.class, cameraProviderImpl(provider),
                "cameraXShutdownFuture");
    }
}
