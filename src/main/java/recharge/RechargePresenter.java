/*
 * Holds the state RechargeCallback reads when it finishes: the host screen, the minimum wait and
 * the request's start time, next to the requester.
 */
package recharge;

import android.app.Activity;

import com.dalribex.mebikeapp.base.ApiRequester;
import com.dalribex.mebikeapp.base.BasePresenter;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the card recharge. The loading dialog stays up at least {@link #timeoutMillis}
 * after {@link #requestStartTime}, so a fast answer does not only flash it.
 */
public final class RechargePresenter extends BasePresenter {

    public RechargeView host;
    public ApiRequester apiRequester;
    public long timeoutMillis;
    /**
     * Set from System.currentTimeMillis before the request; RechargeCallback subtracts it from the
     * current time in milliseconds.
     */
    public long requestStartTime;

    public RechargePresenter(Activity activity) {
        super(activity);
    }

    public void addRequest(Disposable request) {
        addDisposable(request);
    }
}
