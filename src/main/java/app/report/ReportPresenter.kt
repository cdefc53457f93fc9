/*
 * Holds the report screen's view and a ReportModel built from the same activity.
 */
package app.report

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter

class ReportPresenter(
        activity: Activity,
        val view: ReportView) : BasePresenter(activity) {

    val model = ReportModel(activity)
}
