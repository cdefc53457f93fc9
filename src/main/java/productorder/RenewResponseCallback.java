/*
 * Turns each outcome of a renewal into a toast; nothing on the presenter's page is changed here.
 */
package productorder;

import app.util.CommonUtils;
import app.util2.AppUtils;
import com.velnono.network.data.BaseResponse;

/**
 * Outcome of an adoption renewal for {@link #presenter}'s page: the server's message is shown,
 * both for a successful reply and for an error.
 */
public class RenewResponseCallback extends CommonUtils {
    public final ProductOrderPresenter presenter;

    public RenewResponseCallback(ProductOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVerbose(int code, String message) {
        // Routed into onEvent, so both kinds of failure show the same toast.
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        AppUtils.showToast(message);
    }

    @Override
    public void onResult(Object result) {
        // A result of any type other than BaseResponse throws ClassCastException, and a null
        // result shows nothing.
        BaseResponse response = (BaseResponse) result;
        if (response != null) {
            AppUtils.showToast(response.getMessage());
        }
    }
}
