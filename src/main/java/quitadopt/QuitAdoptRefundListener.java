/*
 * On an accepted refund, shows a fixed toast and finishes the presenter's activity, ending the
 * quit-adoption screen.
 */
package quitadopt;

import app.util2.AppUtils;

/** Told when the adoption refund was accepted: tells the user and closes the screen. */
public class QuitAdoptRefundListener {
    public final QuitAdoptPresenter presenter;

    public QuitAdoptRefundListener(QuitAdoptPresenter presenter) {
        this.presenter = presenter;
    }

    public void onRefunded() {
        AppUtils.showToast("已申请退出认养");
        presenter.activity.finish();
    }
}
