/*
 * Holds the income screen's view and model, registers itself with the view, and keeps the join
 * link and title set by JoinIncomeDataCallback.
 */
package app.join

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter

class JoinIncomePresenter(val activity: Activity, val view: JoinIncomeView?) : BasePresenter(activity), JoinIncomeContract {
    val model: JoinIncomeModel
    var joinUrl: String? = null
    var joinTitle: String? = null

    init {
        // The view is handed this presenter before the model exists, so it must not use the model
        // from setPresenter.
        view?.setPresenter(this)
        model = JoinIncomeModel(activity)
    }

}
