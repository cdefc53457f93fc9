/*
 * Holds the view that the repair callback updates and a loader built from the activity with
 * argument 1.
 */
package app.shopping.repair

import android.app.Activity
import app.base.ActivityPresenter
import com.dalribex.mebikeapp.base.BasePresenter

class RepairDetailPresenter(
    activity: Activity,
    val mView: RepairDetailView
) : BasePresenter(
    activity
) {
  val loader = ActivityPresenter(activity, 1)
}
