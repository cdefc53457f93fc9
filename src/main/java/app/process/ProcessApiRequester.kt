package app.process

import android.app.Activity
import app.bike.area.ActivityHelper

/**
 * Carries the activity that the order-process requests are posted against.
 */
class ProcessApiRequester(activity: Activity) : ActivityHelper(activity)
