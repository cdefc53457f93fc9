/*
 * Each request calls onLoadStart, then onLoadEnd, then onLoadError or onVerifyResult.
 */
package identify

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * View side of the identity check.
 */
interface IdentifyView {
    fun setPresenter(presenter: BasePresenter2)

    fun onLoadStart()

    fun onLoadEnd()

    fun onLoadError()

    /** 1 the ID number matches, anything else it does not. */
    fun onVerifyResult(type: Int)
}
