package refund;

/**
 * The deposit refund screen (ReturnCashActivity) as its presenter knows it; the presenter casts it
 * back to the activity where it needs the screen's dialogs.
 */
public interface ReturnCashView {
}
