/*
 * Casts an object to the sidecar backend's callback wrapper and returns the layout-info consumer
 * the wrapper holds.
 */
package androidx.window.layout;

import androidx.core.util.Consumer;

/**
 * SidecarWindowBackend is Kotlin-internal in androidx.window; Java code sees it as public. The app's
 * dispatcher app.dispatch.DispatchRunnable reaches its callback wrappers through here.
 */
public final class WindowAccess {

    private WindowAccess() {
    }

    public static Consumer<WindowLayoutInfo> callback(Object wrapper) {
        // An argument of any other type fails here with ClassCastException.
        return ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) wrapper).getCallback();
    }
}
