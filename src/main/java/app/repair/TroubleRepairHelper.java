/*
 * ActivityHelper for the trouble-repair screen that also keeps its own public reference to the
 * activity it was built with.
 */
package app.repair;

import android.app.Activity;

import app.bike.area.ActivityHelper;

public final class TroubleRepairHelper extends ActivityHelper {
    public final Activity activity;

    public TroubleRepairHelper(Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
