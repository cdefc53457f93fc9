/*
 * Holds the refund screen's state for its callbacks and sends the final refund request. returnCash
 * is reached either from the pre-check path or from the dialog confirm, and its answer goes to
 * ReturnCashResultCallback.
 */
package refund;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.velnono.network.data.BaseResponse;

import java.util.HashMap;

import app.net.ApiRequest;
import model.ReturnCashModel;

/**
 * Deposit refund. mode 0 decides on the screen (confirm or warning dialog) before refunding;
 * RefundStatusHandler switches to mode 1 when the server reports that the refund needs its own
 * pre-check ("/bike/before/refund/deposit").
 */
public class ReturnCashPresenter extends BasePresenter {

    /**
     * 0 until RefundStatusHandler writes it; only 0 or 1 come from there.
     */
    public int mode;
    public ReturnCashView view;
    public ReturnCashModel model;

    public ReturnCashPresenter(Activity activity) {
        super(activity);
    }

    /** Refunds the deposit the original way (returnDepositType 1). */
    public void returnCash() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("returnDepositType", 1);
        // Without a model the activity serves as the request's context; the call is registered
        // with the base presenter.
        addDisposable(ApiRequest.request(model != null ? model.context : activity, "/bike/refund/deposit", params, true,
                new ReturnCashResultCallback(this), BaseResponse.class));
    }
}
