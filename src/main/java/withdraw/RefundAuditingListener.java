/*
 * A plain holder for one WithdrawDepositPresenter; the reference is final and set by the
 * constructor.
 */
package withdraw;

/**
 * Marks a refund request of the given presenter as started (the screen builds one per request).
 */
public class RefundAuditingListener {
    public final WithdrawDepositPresenter presenter;

    public RefundAuditingListener(WithdrawDepositPresenter presenter) {
        this.presenter = presenter;
    }
}
