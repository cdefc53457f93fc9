/*
 * Zero-argument action for MireBexFragment dialogs, where arg picks the step. Arg 0 re-enables
 * scanning and clears returnCarFailureDialog, 1 requests lock action A3, and any other value
 * requests HLJA and sets UI state 0.
 */
package app.mirebex;

import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment;

public final class MireBexLockAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MireBexFragment fragment;

    public final int arg;

    public MireBexLockAction(MireBexFragment fragment, int arg) {
        this.arg = arg;
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        MireBexFragment fragment = this.fragment;
        switch (arg) {
            case 0:
                fragment.presenter.setScanEnabled(true);
                fragment.returnCarFailureDialog = null;
                return null;
            case 1:
                fragment.presenter.requestLockAction("A3", null, false);
                return null;
            default:
                // For example, arg 2 or -1 both end up here.
                fragment.presenter.requestLockAction("HLJA", null, false);
                fragment.presenter.setUiState(0);
                return null;
        }
    }
}
