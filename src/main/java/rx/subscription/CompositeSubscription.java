package rx.subscription;

import java.util.ArrayList;
import java.util.HashSet;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import subscribe.Unsubscribable;

/**
 * Subscription that represents a group of Subscriptions that are unsubscribed together.
 */
public final class CompositeSubscription implements Unsubscribable {
  /**
   * Created lazily with capacity 4 and set to null after unsubscribe; duplicates are kept once.
   */
  public HashSet subscriptions;
  public volatile boolean unsubscribed;

  /**
   * Returns true if this subscription has been unsubscribed.
   */
  @Override
  public final boolean isUnsubscribed() {
    return unsubscribed;
  }

  /**
   * Sets an unsubscribed mark and unsubscribes all subscriptions in the list.
   */
  @Override
  public final void unsubscribe() {
    // Volatile fast path; the check repeats under the lock.
    if (unsubscribed) return;

    HashSet toUnsubscribe;
    synchronized (this) {
      if (unsubscribed) return;

      unsubscribed = true;
      // The set is detached under the lock but unsubscribed outside it, so child callbacks never
      // run while holding this monitor.
      toUnsubscribe = subscriptions;
      subscriptions = null;
    }

    unsubscribeFromAll(toUnsubscribe);
  }

  /**
   * Adds a subscription to this list
   *
   * @param subscription the subscription to add
   */
  public final void add(final Unsubscribable subscription) {
    // A null subscription throws here.
    if (subscription.isUnsubscribed()) return;

    if (!unsubscribed) {
      synchronized (this) {
        if (!unsubscribed) {
          if (subscriptions == null) subscriptions = new HashSet(4);

          subscriptions.add(subscription);
          return;
        }
      }
    }

    // Reached when the composite is already unsubscribed: the newcomer is unsubscribed at once.
    subscription.unsubscribe();
  }

  /**
   * Removes a subscription from this list
   *
   * @param subscription the subscription to remove
   */
  public final void remove(Unsubscribable subscription) {
    if (!unsubscribed) {
      final boolean unsubscribe;
      synchronized (this) {
        if (!unsubscribed) {
          if (subscriptions == null) return;

          unsubscribe = subscriptions.remove(subscription);
        } else {
          return;
        }
      }

      // Only a subscription actually removed is unsubscribed; unknown ones are left alone.
      if (unsubscribe) subscription.unsubscribe();
    }
  }


  private static void unsubscribeFromAll(HashSet toUnsubscribe) {
    if (toUnsubscribe == null) return;

    ArrayList errors = null;
    // A throwing child is collected and does not stop the remaining children.
    for (final var sub : (HashSet<Unsubscribable>) toUnsubscribe) {
      try {
        sub.unsubscribe();
      } catch (Throwable e) {
        if (errors == null) errors = new ArrayList();

        errors.add(e);
      }
    }

    // Receives null when no child threw.
    throwIfAny(errors);
  }

  /** Rethrows the one collected error, or all of them in a CompositeException; null throws nothing. */
  private static void throwIfAny(ArrayList errors) {
    if (errors == null || errors.isEmpty()) return;
    if (errors.size() == 1) throw Exceptions.propagate((Throwable) errors.get(0));
    throw new CompositeException((Iterable<? extends Throwable>) errors);
  }
}
