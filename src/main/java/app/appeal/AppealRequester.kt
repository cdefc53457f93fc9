package app.appeal

import android.app.Activity
import com.dalribex.mebikeapp.base.ApiRequester

/**
 * Requests of the appeal screen, posted against its activity.
 */
class AppealRequester(activity: Activity) : ApiRequester(activity)
