package app.appeal

import android.app.Activity
import android.content.Context
import com.dalribex.mebikeapp.base.ApiRequester

/**
 * Only the activity is passed to ApiRequester; type is dropped.
 */
class AppealPresenterBase(activity: Activity) : ApiRequester(activity){
    // The type value does not change how the instance is built
    constructor(activity: Activity, type: Int) : this(activity)

    val context: Context
        get() = activity
}
