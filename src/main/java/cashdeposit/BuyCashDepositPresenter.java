package cashdeposit;

import com.dalribex.mebikeapp.base.BasePresenter2;

/**
 * Actions of the cash deposit screen.
 */
public interface BuyCashDepositPresenter extends BasePresenter2 {

    /** Pays the deposit with the view's chosen pay type. */
    void toPay();
}
