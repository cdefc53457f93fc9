/*
 * Wraps an ApiRequester for an activity and keeps that activity as hostActivity, from which the
 * deposit screen is started.
 */
package app.login;

import android.app.Activity;

import com.dalribex.mebikeapp.base.ApiRequester;

public class LoginContext extends ApiRequester {
    public final Activity hostActivity;

    public LoginContext(Activity activity) {
        super(activity);
        this.hostActivity = activity;
    }
}
