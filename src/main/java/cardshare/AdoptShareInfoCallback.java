/*
 * Forwards the adopt share reply to the presenter's view as an AdoptShareResponse without a null
 * check; verbose failures and ordinary failures both show the message as a toast.
 */
package cardshare;

import com.dalribex.mebikeapp.data.response.cyvitro.AdoptShareResponse;

import app.util.CommonUtils;
import app.util2.AppUtils;

/**
 * Reply of the adopt (/bike/adopt/share/info) share info: handed to the screen;
 * failures show the server message.
 */
public class AdoptShareInfoCallback extends CommonUtils {
    public final SharePresenter presenter;

    public AdoptShareInfoCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVerbose(int code, String message) {
        onEvent(code, message);
    }

    @Override
    public void onEvent(int code, String message) {
        AppUtils.showToast(message);
    }

    @Override
    public void onResult(Object result) {
        // The view must be set on the presenter before the reply arrives.
        presenter.view.showShareInfo((AdoptShareResponse) result);
    }
}
