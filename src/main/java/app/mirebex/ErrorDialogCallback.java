/*
 * Ends a flow by showing a message and then going to the home screen through presenter.activity.
 * This happens for errors and for results alike. For a result, the message shown comes from the
 * BaseResponse.
 */
package app.mirebex;

import com.velnono.network.data.BaseResponse;

import app.navigation.ActivityNavigator;
import app.util2.AppUtils;

public final class ErrorDialogCallback extends app.util.CommonUtils {
    public final MireBexPresenter presenter;

    public ErrorDialogCallback(MireBexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        AppUtils.showMessage(message);
        // Going home follows every error, whatever the code.
        ActivityNavigator.navigateHome(presenter.activity);
    }

    @Override
    public void onResult(Object result) {
        BaseResponse response = (BaseResponse) result;
        AppUtils.showMessage(response.getMessage());
        ActivityNavigator.navigateHome(presenter.activity);
    }
}
