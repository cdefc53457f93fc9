/*
 * Bridges the confirm button of the refund dialog to the screen's presenter, which sends the
 * refund request.
 */
package refund;

import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashActivity;

import listener.DialogActionListener;

/** Confirm of the "refund the deposit?" dialog: starts the refund. */
public class ReturnCashConfirmListener extends DialogActionListener {
    public final ReturnCashActivity activity;

    public ReturnCashConfirmListener(ReturnCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Reads returnCashPresenter at confirm time, so the activity must have it set by then.
        activity.returnCashPresenter.returnCash();
    }
}
