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
        int defaultCode = MireBexActivity.defaultCode;
        activity.handleTipsAction();
    }
}
