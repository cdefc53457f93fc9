/*
 * Ties the bike selection view to a new ActivityHelper created for the same activity; the reply
 * callbacks reach the view through this presenter.
 */
package calrano

import android.app.Activity
import app.bike.area.ActivityHelper
import com.dalribex.mebikeapp.base.BasePresenter

/**
 * Holds the view and the request model of the bike selection screen; the screen posts the
 * requests itself with [model] and hands the calls to addDisposable.
 */
class CalraNoSelectPresenter(activity: Activity, val view: CalraNoSelectView) : BasePresenter(activity) {

    val model: ActivityHelper? = ActivityHelper(activity)
}
