/*
 * Lets the presenter and callbacks drive the recharge screen with finish, error and exit signals.
 */
package app.wallet.recharge;

/**
 * The coin recharge screen as its presenter and callbacks see it.
 */
public interface RechargeView {

    /**
     * A recharge request has finished; the confirm button can be used again.
     */
    void onRequestFinished();

    /**
     * Carries the message describing the error to show.
     */
    void onError(String message);

    /**
     * The user wants to leave the screen.
     */
    void onExitRequested();
}
