/*
 * Wraps an Activity as an ApiRequester; the two-argument constructor passes only the activity on.
 */
package app.base

import android.app.Activity
import com.dalribex.mebikeapp.base.ApiRequester

class ActivityPresenter : ApiRequester {
    constructor(activity: Activity) : super(activity)

    constructor(activity: Activity, flag: Int) : this(activity)
}
