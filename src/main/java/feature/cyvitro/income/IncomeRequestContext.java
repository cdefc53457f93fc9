/*
 * ApiRequester bound to the screen's Activity, whose activity field the income callbacks and
 * presenter read.
 */
package feature.cyvitro.income;

import android.app.Activity;

import com.dalribex.mebikeapp.base.ApiRequester;

public final class IncomeRequestContext extends ApiRequester {
    public IncomeRequestContext(Activity activity) {
        super(activity);
    }
}
