/*
 * ApiRequester bound to the screen's Activity; activity2 is a second reference that
 * StrokePresenter sets and then passes to ApiRequest.
 */
package feature.stroke;

import android.app.Activity;

import com.dalribex.mebikeapp.base.ApiRequester;

public final class StrokeContext extends ApiRequester {
    public Activity activity2;

    public StrokeContext(Activity activity) {
        super(activity);
    }
}
