/*
 * ActivityHelper for the mirebex package that only passes the activity on to its superclass.
 */
package app.mirebex;

import android.app.Activity;

import app.bike.area.ActivityHelper;

public class ActivityContextHolder extends ActivityHelper {
    public ActivityContextHolder(Activity activity) {
        super(activity);
    }
}
