/*
 * load sends the screen's order number to the refund-info request and writes the four summary
 * strings of the reply into the screen's text views. Failures of either kind only show a toast.
 * view and model are public fields that the caller assigns, and view must be set before load runs.
 */
package quitadopt;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.feature.cyvitro.quitadopt.QuitAdoptActivity;

import java.util.HashMap;

import app.net.ApiRequest;
import app.util.CommonUtils;
import app.util2.AppUtils;

/** Loads the refund summary of the adoption order shown by QuitAdoptActivity. */
public class QuitAdoptPresenter extends BasePresenter implements QuitAdoptContract {
    public QuitAdoptView view;
    public QuitAdoptModel model;

    public QuitAdoptPresenter(Activity activity) {
        super(activity);
    }

    /** NOTE: the endpoint path is assumed, not confirmed. */
    public void load() {
        // view must be a QuitAdoptActivity: any other implementation throws ClassCastException,
        // and a null view throws NullPointerException at screen.orderNo.
        final QuitAdoptActivity screen = (QuitAdoptActivity) view;
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", screen.orderNo);
        // The request goes against the model's activity when a model is set, and otherwise against
        // the presenter's own activity. The resulting disposable is handed to addDisposable of
        // BasePresenter.
        addDisposable(ApiRequest.request(model != null ? model.context : activity, "/bike/adopt/refund/info", params, true,
                new CommonUtils() {
                    @Override
                    public void onVerbose(int code, String message) {
                        // Verbose failures share onEvent's toast.
                        onEvent(code, message);
                    }

                    @Override
                    public void onEvent(int code, String message) {
                        AppUtils.showToast(message);
                    }

                    @Override
                    public void onResult(Object result) {
                        QuitAdoptInfoResponse response = (QuitAdoptInfoResponse) result;
                        // A missing reply or missing data leaves the text views showing whatever
                        // they held before.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        QuitAdoptInfoResponse.DataBean data = response.getData();
                        // A null string from the server sets empty text.
                        screen.capitalTextView.setText(data.getCapital());
                        screen.startDateTextView.setText(data.getStartDate());
                        screen.accumulatedIncomeTextView.setText(data.getAccumulatedIncome());
                        screen.endDateTextView.setText(data.getEndDate());
                    }
                }, QuitAdoptInfoResponse.class));
    }
}
