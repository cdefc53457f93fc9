/*
 * Every callback has an empty default body, so an implementer overrides only the outcomes it cares
 * about.
 */
package share;

/** Told how a WeChat share ended. */
public interface ShareListener {

    default void onShareSuccess() {
    }

    default void onShareFailed(String message) {
    }

    default void onShareError(String message) {
    }

    default void onSelectionChanged(String typeName) {
    }

    default void onDialogDismiss() {
    }

    /** A message the shared web page posted to the app. */
    default void onPageMessage(String message) {
    }
}
