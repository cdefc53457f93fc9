/*
 * Presenter that submits an illegal-use report through IllegalRequestHelper, reading photo paths
 * and text from the view at submit time.
 */
package dalsavan

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.feature.main.teasing.illegal.IllegalRequestHelper

class DalsaVanPresenter(activity: FragmentActivity?, val view: DalsaVanView) :
    BasePresenter(activity) {

    /**
     * The activity must be non-null, because the !! throws NullPointerException during
     * construction.
     */
    val reporter: IllegalRequestHelper = IllegalRequestHelper(activity!!)

    fun submitReport() {
        reporter.reportIllegal(1, "", 0, view.getPhotoPaths(), view.getInputText())
    }

}
