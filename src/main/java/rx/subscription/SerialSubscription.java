package rx.subscription;

import java.util.concurrent.atomic.AtomicReference;

import subscribe.Unsubscribable;

/**
 * Holds one underlying subscription that can be swapped atomically.
 */
public final class SerialSubscription implements Unsubscribable {
  /**
   * State is immutable and swapped by compare-and-set; the initial action-less subscription gives
   * unsubscribe() something to call before any set().
   */
  public final AtomicReference<SubscriptionState> state = new AtomicReference<>(new SubscriptionState(false, new AtomicSubscription()));

  public static final class SubscriptionState {
    public final boolean unsubscribed;
    public final Unsubscribable subscription;

    public SubscriptionState(boolean unsubscribed, Unsubscribable subscription) {
      this.unsubscribed = unsubscribed;
      this.subscription = subscription;
    }
  }

  @Override
  public final boolean isUnsubscribed() {
    return state.get().unsubscribed;
  }

  /**
   * Sets the underlying subscription. If this serial subscription has been unsubscribed then the given underlying
   * subscription is also immediately unsubscribed. The previous subscription is replaced without being unsubscribed.
   *
   * @param newSubscription the new underlying subscription
   */
  public final void set(Unsubscribable newSubscription) {
    if (newSubscription == null) throw new IllegalArgumentException("Subscription can not be null");
    final AtomicReference<SubscriptionState> _state = state;

    while (true) {
      var oldState = _state.get();
      // Covers a race with unsubscribe(): the new subscription is unsubscribed instead of stored.
      if (oldState.unsubscribed) {
        newSubscription.unsubscribe();
        return;
      }
      var newState = new SubscriptionState(oldState.unsubscribed, newSubscription);
      do {
        // Retries while the state is unchanged; once it changes, the outer loop re-reads and
        // rechecks the flag.
        if (_state.compareAndSet(oldState, newState)) return;
      } while (_state.get() == oldState);
    }
  }

  /**
   * Unsubscribes the underlying subscription immediately and marks the SerialSubscription as unsubscribed.
   */
  @Override public final void unsubscribe() {
    Unsubscribable s;
    {
      final AtomicReference<SubscriptionState> _state = state;
      while (true) {
        var oldState = _state.get();
        if (oldState.unsubscribed) {
          return;
        }
        // Keeps the current subscription so the thread that wins the swap can unsubscribe it.
        var newState = new SubscriptionState(true, oldState.subscription);
        if (_state.compareAndSet(oldState, newState)) {
          s = oldState.subscription;
          break;
        } else if (_state.get() != oldState) {
          continue;
        }
      }
    }
    // Outside the loop, so only the single winning thread calls it, once.
    s.unsubscribe();
  }
}
