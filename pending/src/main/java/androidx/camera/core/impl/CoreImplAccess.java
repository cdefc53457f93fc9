package androidx.camera.core.impl;

/**
 * Reaches the package-private members of androidx.camera.core.impl that the app's dispatchers
 * (app.dispatch.*) work on.
 */
public final class CoreImplAccess {

    private CoreImplAccess() {
    }

    public static void setActive(UseCaseAttachState.UseCaseAttachInfo info, boolean active) {
        info.setActive(active);
    }

    public static boolean getAttached(UseCaseAttachState.UseCaseAttachInfo info) {
        return info.getAttached();
    }
}
