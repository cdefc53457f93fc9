/*
 * BaseModel subclass whose context property returns the activity handed to BaseModel.
 */
package app.report

import android.app.Activity
import android.content.Context
import com.dalribex.mebikeapp.base.BaseModel

/**
 * Carries the activity that the repair report is posted against.
 */
class ReportModel(activity: Activity) : BaseModel(activity) {
    val context: Context
        get() = activity
}
