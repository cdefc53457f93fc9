/*
 * Runs after a withdrawal application succeeds: the deposit and join callbacks both call
 * onApplied, which shows a fixed toast and then finishes the presenter's activity.
 */
package adoptwithdraw;

import app.util2.AppUtils;

/** Told when a withdrawal application was accepted: tells the user and closes the screen. */
public class AdoptWithdrawApplyListener {
    public final AdoptWithdrawPresenter presenter;

    public AdoptWithdrawApplyListener(AdoptWithdrawPresenter presenter) {
        this.presenter = presenter;
    }

    public void onApplied() {
        AppUtils.showToast("提现申请已提交");
        presenter.activity.finish();
    }
}
