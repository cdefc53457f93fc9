/*
 * Reports the result of an evaluation submission with a message: the server's message on a result,
 * or the notice text on events and verbose notices.
 */
package app.payfinish;

import app.base.ActivityPresenter;
import app.util2.AppUtils;
import app.util.CommonUtils;
import com.velnono.network.data.BaseResponse;

public final class AssessRecordCallback extends CommonUtils {

    public final ActivityPresenter presenter;

    public AssessRecordCallback(ActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVerbose(int code, String info) {
        onEvent(code, info);
    }

    @Override
    public final void onEvent(int code, String message) {
        AppUtils.showMessage(message);
    }

    @Override
    public final void onResult(Object res) {
        BaseResponse resp = (BaseResponse) res;
        // The message is shown whatever the response says.
        AppUtils.showMessage(resp.getMessage());
    }
}
