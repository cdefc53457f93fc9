/*
 * Holds the CalraNo view and a ChangeMobilePresenter built with type 4 on the same activity. The
 * activity must be non-null, or init throws.
 */
package app.calrano

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.ChangeMobilePresenter

class CalraNoPresenter(activity: FragmentActivity?, mView: CalraNoView) :
    BasePresenter(activity) {

    @JvmField
    val view: CalraNoView?
    @JvmField
    val appealDetailPage: ChangeMobilePresenter?

    init {
        view = mView
        appealDetailPage = ChangeMobilePresenter(activity!!, 4)
    }
}
