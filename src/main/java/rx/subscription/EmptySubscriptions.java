package rx.subscription;

import subscribe.Unsubscribable;

public final class EmptySubscriptions {

  /**
   * One shared instance; it has no state, so reuse is fine.
   */
  public static final EmptySubscription EMPTY = new EmptySubscription();

  /**
   * A subscription that is always unsubscribed; unsubscribing it does nothing.
   */
  public static final class EmptySubscription implements Unsubscribable {
    @Override
    public final boolean isUnsubscribed() {
      // Always reports unsubscribed, even before unsubscribe() is called.
      return true;
    }

    @Override
    public final void unsubscribe() {}
  }
}
