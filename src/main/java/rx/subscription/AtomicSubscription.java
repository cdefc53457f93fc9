package rx.subscription;

import java.util.concurrent.atomic.AtomicReference;

import action.NoArgAction;
import subscribe.Unsubscribable;

/**
 * Subscription that runs its action once, when it is first unsubscribed.
 */
public final class AtomicSubscription implements Unsubscribable {
  /**
   * Compared by identity: only this exact instance marks the unsubscribed state.
   */
  public static final EmptyAction EMPTY_ACTION = new EmptyAction();
  public final AtomicReference<NoArgAction> action;

  /**
   * Marker action that stands for the unsubscribed state.
   */
  public static final class EmptyAction implements NoArgAction {
    @Override
    public final void call() {}
  }

  /**
   * Creates a {@link AtomicSubscription} without an action.
   */
  public AtomicSubscription() {
    // A null action makes unsubscribe() only flip the state.
    action = new AtomicReference<>();
  }

  /**
   * Creates a {@link AtomicSubscription} with the action specified.
   *
   * @param action the action to execute when this container is unsubscribed
   */
  public AtomicSubscription(NoArgAction action) {
    this.action = new AtomicReference<>(action);
  }

  /**
   * Returns true if {@link #unsubscribe()} was called on this container.
   */
  @Override
  public final boolean isUnsubscribed() {
    return (action.get() == EMPTY_ACTION);
  }

  /**
   * Replaces the action with {@link #EMPTY_ACTION} and executes the previous one.
   * If there was no action, this is a no-op. The action runs at most once.
   */
  @Override
  public final void unsubscribe() {
    final AtomicReference<NoArgAction> action = this.action;
    // A plain read first skips the atomic write once already unsubscribed.
    NoArgAction oldAction = action.get();
    if (oldAction != EMPTY_ACTION) {
      // getAndSet hands the old action to one thread only, so concurrent calls never run it twice.
      oldAction = action.getAndSet(EMPTY_ACTION);
      if ((oldAction != null) && (oldAction != EMPTY_ACTION)) oldAction.call();
    }
  }
}
