/*
 * Reads two private int fields of ViewTransition through one reflective helper. Each call looks
 * the field up again and wraps any failure in IllegalStateException.
 */
package androidx.constraintlayout.motion.widget;

import java.lang.reflect.Field;

/**
 * Reads the view-tag keys of a ViewTransition (private in ConstraintLayout) for the app's
 * dispatcher app.dispatch.DispatchRunnable.
 */
public final class MotionAccess {

    private MotionAccess() {
    }

    /**
     * getInt needs an int field (or one widenable to int); other types fail with
     * IllegalArgumentException, which the catch turns into IllegalStateException.
     */
    private static int intField(ViewTransition transition, String name) {
        try {
            Field field = ViewTransition.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getInt(transition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The tag that is set on each view when the transition runs, or -1. */
    public static int setsTag(ViewTransition transition) {
        return intField(transition, "mSetsTag");
    }

    /** The tag that is cleared on each view when the transition runs, or -1. */
    public static int clearsTag(ViewTransition transition) {
        return intField(transition, "mClearsTag");
    }
}
