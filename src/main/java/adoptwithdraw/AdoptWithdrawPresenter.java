/*
 * Holds the withdrawal view and model in public fields that are set after construction; the
 * callbacks read the view and the activity from here.
 */
package adoptwithdraw;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;

import withdraw.WithdrawModel;

/** Holds the withdrawal screen and its request model; requests are built by the screen. */
public class AdoptWithdrawPresenter extends BasePresenter {

    public AdoptWithdrawView view;
    public WithdrawModel model;

    public AdoptWithdrawPresenter(Activity activity) {
        super(activity);
    }
}
