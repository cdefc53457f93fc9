/*
 * Passes a non-empty string result to the presenter's view as the label; the result is never
 * changed on the way.
 */
package mirebex;

import android.text.TextUtils;

import app.mirebex.ui.ConfirmMireBexPresenterImpl;
import app.util.CommonUtils;

/**
 * Reply of /bike/activity/titleCode on the confirm page: app.bike.area.ResponseCallback hands on
 * the response's data, the label text, which the page shows above the confirm button. An empty
 * label shows nothing.
 */
public final class TitleCodeCallback extends CommonUtils {

    public final ConfirmMireBexPresenterImpl presenter;

    public TitleCodeCallback(ConfirmMireBexPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        // instanceof is false for null and for any non-String data, so those results, like "",
        // leave the label as it is.
        if (result instanceof String && !TextUtils.isEmpty((String) result)) {
            presenter.view.showLabel((String) result);
        }
    }
}
