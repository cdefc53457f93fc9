/*
 * A one-method contract through which the screen receives its BasePresenter.
 */
package withdraw;

import com.dalribex.mebikeapp.base.BasePresenter;

/** The deposit / cash withdrawal screen as its presenter sees it. */
public interface WithdrawDepositView {

    void setPresenter(BasePresenter presenter);
}
