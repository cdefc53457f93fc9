/*
 * A presenter that carries the withdrawal screen and its request model as public fields for
 * callers to assign; until then both are null.
 */
package withdraw;

import android.app.Activity;

import model.WithdrawDepositModel;

/** Holds the withdrawal screen and its request model; the requests are sent by the screen. */
public class WithdrawDepositPresenter extends WithdrawDepositPresenterBase {

    public WithdrawDepositView view;
    public WithdrawDepositModel model;

    public WithdrawDepositPresenter(Activity activity) {
        super(activity);
    }
}
