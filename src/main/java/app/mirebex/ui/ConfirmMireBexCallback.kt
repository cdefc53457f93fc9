/*
 * View contract of the confirm-use-bike screen: the presenter registers itself through
 * attachPresenter, reads the order and car types for the make-order request, and hands the
 * pay-score sign-up data to startWechatPay.
 */
package app.mirebex.ui

import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams

/**
 * The confirm-use-bike screen as ConfirmMireBexPresenterImpl sees it.
 */
interface ConfirmMireBexCallback {
    fun attachPresenter(presenter: BasePresenter2)

    /**
     * Order type sent with the order: 1 for a scanned bike, 2 for a shared one.
     */
    fun getIntentType(): Int

    fun getCurrentBikeType(): Int

    fun setupComplete()

    fun onSuccess(result: String)

    fun onFailure(message: String)

    fun onFinish()

    fun showLabel(titleCode: String)

    fun hideWechatPayImage()

    fun startWechatPay(dataBean: GetWechatPayServiceParams.DataBean)
}
