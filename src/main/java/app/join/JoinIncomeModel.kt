/*
 * Model of the join income screen, exposing its activity as a Context for requests.
 */
package app.join

import android.app.Activity
import android.content.Context
import com.dalribex.mebikeapp.base.BaseModel

/**
 * Carries the activity that the join income requests are posted against.
 */
class JoinIncomeModel(activity: Activity) : BaseModel(activity) {
    val context: Context
        get() = activity
}
