/*
 * An ApiRequester bound to an Activity; EarningStatisticsPresenter reads its activity field for
 * requests.
 */
package app.earnings;

import android.app.Activity;

import com.dalribex.mebikeapp.base.ApiRequester;

public final class EarningStatisticsPresenterBase
        extends ApiRequester {

    public EarningStatisticsPresenterBase(Activity activity) {
        super(activity);
    }
}
