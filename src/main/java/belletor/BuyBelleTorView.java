/*
 * A screen-side contract for the card purchase flow: it takes its presenter, shows toasts and
 * reloads.
 */
package belletor;

import com.dalribex.mebikeapp.base.BasePresenter2;

/**
 * View side of buying an infinite card (belletor/buy/BuyBelleTorActivity).
 */
public interface BuyBelleTorView {

    void attachPresenter(BasePresenter2 presenter);

    void showToast(String toast);

    /** Reloads the screen's data. */
    void onRefresh();
}
