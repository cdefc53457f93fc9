/*
 * Runs one dialog follow-up chosen by MODE. Modes 0, 1 and 4 clear one of the fragment's dialog
 * fields, and mode 0 also re-enables the lock button. Modes 2 and 3 call the presenter for the
 * no-bike tip or UI state 1. The default branch resumes scanning on the ScanActivity.
 */
package app.mirebex;

import com.dalribex.mebikeapp.feature.scan.ScanActivity;
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment;

import app.scan.ScanPresenter;

/**
 * Dialog callbacks selected by MODE. Modes 0 to 4 expect a MireBexFragment, and any other mode
 * expects a ScanPresenter.ScanDialogHolder.
 */
public final class MireBexMiscAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * Set once at construction. A target whose type does not match this mode makes invoke throw
     * ClassCastException.
     */
    public final int MODE;

    public final Object target;

    public MireBexMiscAction(int mode, Object target) {
        this.MODE = mode;
        this.target = target;
    }


    @Override
    public kotlin.Unit invoke() {
        int mode = MODE;
        Object target = this.target;
        switch (mode) {
            case 0:
                MireBexFragment fragment = (MireBexFragment)target;
                fragment.presenter.setLockButtonEnabled(true);
                fragment.returnCarFailureDialog = null;
                return null;
            case 1:
                ((MireBexFragment)target).welleLorOutsideDialog = null;
                return null;
            case 2:
                ((MireBexFragment)target).presenter.showNoBikeTip();
                return null;
            case 3:
                ((MireBexFragment)target).presenter.setUiState(1);
                return null;
            case 4:
                ((MireBexFragment)target).wearHelmetDialog = null;
                return null;
            default:
                ((ScanActivity)((ScanPresenter.ScanDialogHolder)target).outer.scanActivity).resumeScan();
                return null;
        }
    }

}
