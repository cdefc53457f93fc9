/*
 * Refills the deposit screen's pay item list from the query data and then selects one item, with
 * the presenter's selectedIndex as the shared selection. The presenter's view must be a
 * BuyCashDepositActivity.
 */
package cashdeposit;

import com.dalribex.mebikeapp.data.response.infinite.CashDepositResponse;
import com.dalribex.mebikeapp.feature.belletor.buycashdeposit.BuyCashDepositActivity;

import app.util.CommonUtils;

/**
 * Shows the deposit's pay items; the selected one (kept across reloads when still present)
 * decides the layout.
 */
public final class GuaranteeQueryCallback extends CommonUtils {

    public final BuyCashDepositPresenterImpl presenter;

    public GuaranteeQueryCallback(BuyCashDepositPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object data) {
        CashDepositResponse.DataBean bean = (CashDepositResponse.DataBean) data;
        BuyCashDepositActivity activity = (BuyCashDepositActivity) presenter.view;
        activity.payTypeList.clear();
        // A null pay list leaves the list empty, and the adapter is still notified.
        if (bean.getPayList() != null) {
            activity.payTypeList.addAll(bean.getPayList());
        }
        activity.payTypeAdapter.notifyDataSetChanged();
        if (activity.payTypeList.isEmpty()) {
            return;
        }
        // For example, selectedIndex 3 with two items becomes 0 and the first item is selected;
        // index 1 with two items stays 1.
        if (presenter.selectedIndex >= activity.payTypeList.size()) {
            presenter.selectedIndex = 0;
        }
        activity.onPayItemSelected(activity.payTypeList.get(presenter.selectedIndex));
    }
}
