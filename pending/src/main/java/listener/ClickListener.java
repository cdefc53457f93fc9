package listener;

/** Marks the dispatchers that serve the app's click callbacks. */
public interface ClickListener {
}
