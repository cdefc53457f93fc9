/*
 * Handles the confirm button of a coupon dialog on the trouble-repair screen. A confirm type of 2
 * opens the next page through IntentNavigator, and any other type closes the activity.
 */
package app.repair;

import com.dalribex.mebikeapp.dialog.CouponDialog2;
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.TroubleRepairActivity;

import app.navigation.IntentNavigator;

public final class TroubleRepairDialogListener implements CouponDialog2.CouponListener {
    public final TroubleRepairActivity activity;

    public TroubleRepairDialogListener(TroubleRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int type) {
        if (type == 2) {
            IntentNavigator.openNextPage(this.activity);
        } else {
            this.activity.finish();
        }
    }
}
