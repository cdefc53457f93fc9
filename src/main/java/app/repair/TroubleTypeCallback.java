/*
 * Takes the result of the trouble-type list request for the trouble-repair presenter. A non-empty
 * result replaces the screen's image list and refreshes its adapter. An empty result leaves the
 * current list on screen. Error events and verbose messages are both shown through
 * AppUtils.showMessage.
 */
package app.repair;

import android.app.Activity;

import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse;
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.TroubleRepairActivity;

import java.util.ArrayList;

import app.util.CommonUtils;
import app.util2.AppUtils;

public final class TroubleTypeCallback extends CommonUtils {
    public final TroubleRepairPresenter presenter;

    public TroubleTypeCallback(TroubleRepairPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object response) {
        if (!isCollectionEmpty(((TroubleTypeMoreResponse) response).getData())) {
            TroubleRepairPresenter presenter = this.presenter;
            // presenter.view must hold the TroubleRepairActivity itself, or this cast fails.
            TroubleRepairActivity view =
                    (TroubleRepairActivity) presenter.view;
            ArrayList data1 = ((TroubleTypeMoreResponse) response).getData();
            // The list is refilled in place rather than reassigned, and then the adapter is told
            // to redraw all rows.
            view.images.clear();
            view.images.addAll(data1);
            view.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEvent(int code, String message) {
        Activity activity = this.presenter.activity;
        AppUtils.showMessage(message);
    }

    @Override
    public void onVerbose(int code, String message) {
        // Verbose messages are shown the same way as events, with the code replaced by -1.
        this.onEvent(-1, message);
    }
}
