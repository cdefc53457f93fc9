/*
 * Every method has an empty default, so an implementer overrides only the events it handles.
 */
package callback;

/** What a request started for a page reports back to it. */
public interface ActivityCallbacks {

    default void showError(String message) {
    }

    default void onDismiss() {
    }

    default void onRetry() {
    }

    default void onReceiveMessage(String success) {
    }
}
