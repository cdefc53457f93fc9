package purchase

import android.app.Activity
import app.payorder.PayRequestModel

class ActivityHelper : PayRequestModel {

    /**
     * mode is not forwarded; PayRequestModel only receives the activity.
     */
    constructor(runningActivity: Activity, mode: Int) : super(runningActivity)

    constructor(activity: Activity) : super(activity)

    /**
     * The activity the requests are posted against.
     */
    val context: Activity?
        get() = activity

}
