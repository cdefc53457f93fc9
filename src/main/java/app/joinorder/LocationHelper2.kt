package app.joinorder

import android.app.Activity
import com.dalribex.mebikeapp.base.BaseModel

/**
 * Holds the activity that the join order requests and their callbacks run against.
 */
class LocationHelper2(activity: Activity) : BaseModel(activity)
