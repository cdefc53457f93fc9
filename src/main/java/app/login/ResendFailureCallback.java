/*
 * Request callback that reports a failed resend to the login view from onVerbose and ignores
 * results.
 */
package app.login;

import app.util.CommonUtils;

public final class ResendFailureCallback extends CommonUtils {
    public final LoginPresenter presenter;

    public ResendFailureCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVerbose(int code, String message) {
        presenter.view.onResendFailed();
    }

    @Override
    public final void onResult(Object result) {
    }
}
