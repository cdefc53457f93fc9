/*
 * Confirm dismisses the dialog itself before telling the presenter. Continue and dismiss both
 * restore a light status bar and re-enable the lock button. The exception is continue with a
 * horseshoe lock, which disables the button and sends lock action A with an empty extra.
 */
package app.mirebex;

import com.dalribex.mebikeapp.data.dataenum.BikeLockTypeEnum;
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment;
import com.dalribex.mebikeapp.feature.mirebex.dialog.PrepareReturnBikeDialog;

import app.navigation.StatusBarUtils;

/**
 * Handles the prepare-return dialog buttons for MireBexFragment.
 */
public final class PrepareReturnDialogListener implements PrepareReturnBikeDialog.ReturnBikeListener {
    public final MireBexFragment fragment;

    public final PrepareReturnBikeDialog dialog;

    public PrepareReturnDialogListener(MireBexFragment fragment, PrepareReturnBikeDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirmReturn() {
        dialog.dismiss();
        fragment.presenter.onPrepareReturnConfirmed();
    }

    @Override
    public void onContinueDriving() {
        StatusBarUtils.setLightStatusBar(fragment.getActivity(),true);
        // The fragment's lock type is compared with HORSESHOE_LOCK's code. Any other lock type
        // just re-enables the button.
        if (fragment.bikeLockType == BikeLockTypeEnum.HORSESHOE_LOCK.getLockType()) {
            fragment.presenter.setLockButtonEnabled(false);
            fragment.presenter.requestLockAction("A", "", false);
        } else {
            fragment.presenter.setLockButtonEnabled(true);
        }
    }

    @Override
    public void onDismiss() {
        StatusBarUtils.setLightStatusBar(fragment.getActivity(),true);
        fragment.presenter.setLockButtonEnabled(true);
    }
}
