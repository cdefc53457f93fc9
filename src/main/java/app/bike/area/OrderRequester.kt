package app.bike.area

import android.app.Activity
import com.dalribex.mebikeapp.base.BaseModel

/**
 * Holds the activity that an order submission runs against; SubmitOrderCallback opens its
 * dialogs and pages on it.
 */
open class OrderRequester(activity: Activity) : BaseModel(activity)
