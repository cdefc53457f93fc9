package subscribe;

/**
 * Something that can be cancelled once: the subscription contract of the rx.subscription
 * containers.
 */
public interface Unsubscribable {

    /** Stops the work and releases what it holds; calling it again has no effect. */
    void unsubscribe();

    /** Whether {@link #unsubscribe()} has been called. */
    boolean isUnsubscribed();
}
