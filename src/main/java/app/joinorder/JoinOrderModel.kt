package app.joinorder

import android.app.Activity
import com.dalribex.mebikeapp.base.BaseModel

/**
 * Holds the activity that the join order requests and their callbacks run against.
 */
class JoinOrderModel(activity: Activity) : BaseModel(activity)
