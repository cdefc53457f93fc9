/*
 * Maps the pre-check flag onto ReturnCashPresenter.mode, overwriting whatever it held, so the
 * latest answer always wins.
 */
package refund;

/**
 * Receives whether the deposit refund needs the server pre-check: any reply of
 * "/bike/isOpen/refund/deposit" switches the presenter to mode 1 (pre-check first); a refusal keeps
 * mode 0, where the screen itself confirms before refunding.
 */
public class RefundStatusHandler {
    public final ReturnCashPresenter presenter;

    public RefundStatusHandler(ReturnCashPresenter presenter) {
        this.presenter = presenter;
    }

    public void onStatus(boolean preCheckOpen) {
        // Only the values 0 and 1 are written here.
        presenter.mode = preCheckOpen ? 1 : 0;
    }
}
