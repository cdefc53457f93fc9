/*
 * The constructor registers this presenter with its view, so the view holds it before any request
 * runs.
 */
package identify

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter

/**
 * Holds the identity check's view; the screen posts the requests with [activity].
 */
class IdentifyPresenterImpl(activity: Activity, val view: IdentifyView) : BasePresenter(activity), IdentifyPresenter {

    init {
        view.setPresenter(this)
    }
}
