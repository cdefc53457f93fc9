package app.mirebex.ui

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Presenter side of the confirm-use-bike screen.
 */
interface ConfirmMireBexPresenter : BasePresenter2 {
    /**
     * Submits the order for the scanned bike.
     */
    fun confirmMireBex()

    /**
     * Starts signing WeChat pay-score; the state is checked again when the screen comes back.
     */
    fun selectWechatPay()
}
