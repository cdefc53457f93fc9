package listener;

/** Marks the dispatchers that serve the app's click callbacks. */
public interface ClickListener {

    /** An event of a click stream (the clicked view, for the dialog click streams). */
    default void onEvent(Object value) {
    }
}
