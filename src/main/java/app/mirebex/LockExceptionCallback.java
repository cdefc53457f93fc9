/*
 * Sends the user to LockExceptionActivity after a box instruction, whether it failed or succeeded.
 * presenter.view must be a MireBexFragment. Its loading dialog is dismissed first, and its order
 * number and bike id are passed to the new screen.
 */
package app.mirebex;

import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse;
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment;
import com.dalribex.mebikeapp.feature.mirebex.exception.LockExceptionActivity;

import app.camera.capture.CaptureFileHelper;
import app.util.CommonUtils;

public final class LockExceptionCallback extends CommonUtils {
    public final MireBexPresenter presenter;

    public LockExceptionCallback(MireBexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        MireBexPresenter presenter = this.presenter;
        Object view = presenter.view;
        ((MireBexFragment)view).dismissLoadingDialog();
        int defaultValue = LockExceptionActivity.defaultValue;
        // The second argument is fixed at 1. The bike id is passed through
        // CaptureFileHelper.appendIntAndString with a new StringBuilder and an empty string.
        LockExceptionActivity.Navigator.start(presenter.activity, 1,((MireBexFragment)view).orderNo
                , CaptureFileHelper.appendIntAndString(new StringBuilder(),((MireBexFragment)view).bikeId, ""));
    }

    @Override
    public void onResult(Object result) {
        SendBoxInstructResponse response = (SendBoxInstructResponse) result;
        // A result is treated as event 200 with an empty message, so success and failure lead to
        // the same screen.
        onEvent(200, "");
    }
}
