package app.mirebex;

import com.dalribex.mebikeapp.feature.mirebex.MireBexActivity;

import listener.DialogActionListener;

/**
 * Dialog listener. Only the left button is handled, and it runs handleTipsAction on the activity.
 */
public final class MireBexActivityAction extends DialogActionListener {

    public final MireBexActivity activity;

    public MireBexActivityAction(MireBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        int defaultCode = MireBexActivity.DEFAULT_CODE;
        // The tips action of the screen (as its warning dialog's confirm): the ride view is
        // hidden, once the fragment has created it.
        MireBexView rideController = activity.mireBexFragment.mireBexView;
        if (rideController != null) {
            rideController.setRideVisible(false);
        }
    }
}
