/*
 * A thin BasePresenter subclass that only passes the activity to BasePresenter's constructor.
 */
package withdraw;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;

/** Base of the withdrawal presenters; the screen keeps it as its BasePresenter2. */
public class WithdrawDepositPresenterBase extends BasePresenter {

    public WithdrawDepositPresenterBase(Activity activity) {
        super(activity);
    }
}
