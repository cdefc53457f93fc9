/*
 * Handles the buttons of the helmet retry dialog. The left button opens customer service from the
 * fragment's activity. The right button asks the presenter for lock action HLNoLoading with no
 * extra and no delay.
 */
package app.mirebex;

import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment;

import listener.DialogActionListener;
import app.navigation.ActivityNavigator;

/**
 * Listener for the "再试一次" helmet dialog built in MireBexSwitchAction mode 3.
 */
public final class MireBexLoadingAction extends DialogActionListener {
    public final MireBexFragment fragment;

    public MireBexLoadingAction(MireBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick() {
        ActivityNavigator.openCustomerService(fragment.getActivity());
    }

    @Override
    public void onRightClick() {
        fragment.presenter.requestLockAction("HLNoLoading", null, false);
    }
}
