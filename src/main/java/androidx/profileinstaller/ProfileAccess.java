/*
 * Calls two hidden static helpers of the profile installer initializer through reflection, so code
 * outside their declaring classes can use them. Each method looks up its target by name and
 * parameter type, lifts the access check and invokes it with a null receiver, as static methods
 * take. A RuntimeException thrown by the helper itself comes back unwrapped; any other failure,
 * including a missing class or method, becomes an IllegalStateException.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches ProfileInstallerInitializer's helpers (package-private or private in profileinstaller)
 * for the app's dispatcher app.dispatch.DispatchRunnable2.
 */
public final class ProfileAccess {

    private ProfileAccess() {
    }

    /** ProfileInstallerInitializer.Handler28Impl.createAsync (API 28+): an async Handler on [looper]. */
    public static Handler createAsync(Looper looper) {
        try {
            // The nested class is found by its binary name with the $ separator, and the class and
            // method are looked up again on every call; nothing is cached.
            Class<?> impl = Class.forName("androidx.profileinstaller.ProfileInstallerInitializer$Handler28Impl");
            Method method = impl.getDeclaredMethod("createAsync", Looper.class);
            method.setAccessible(true);
            return (Handler) method.invoke(null, looper);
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

    public static void writeInBackground(Context context) {
        try {
            // getDeclaredMethod matches only a method declared on ProfileInstallerInitializer
            // itself, not one it inherits.
            Method method = ProfileInstallerInitializer.class.getDeclaredMethod("writeInBackground", Context.class);
            method.setAccessible(true);
            method.invoke(null, context);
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
}
