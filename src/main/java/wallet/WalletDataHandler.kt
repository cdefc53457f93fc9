/*
 * Unpacks one wallet DataBean, which WalletCallback passes instead of the response. It copies the
 * fields into WalletPresenter, then pushes texts and flags to the view. Because state is written
 * before the view calls, a view that reads the presenter during them sees the new values.
 */
package wallet

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.center.wollet.WolletInfoResponse

/**
 * Copies one wallet response into the presenter and onto the screen.
 */
class WalletDataHandler(val presenter: WalletPresenter) : CommonUtils() {

    override fun onResult(data: Any?) {
        // A null bean leaves both the presenter and the view unchanged.
        val bean = data as WolletInfoResponse.DataBean? ?: return
        presenter.bonusAmount = bean.profileAmount
        presenter.pledgeAmount = bean.depositAmount
        presenter.pledgeStatus = bean.depositStatus
        presenter.depositType = bean.depositStatusRM
        presenter.pritaRixStatus = bean.guaranteeStatus
        presenter.pritaRixFlag = bean.unDepoistCardStatusRM
        presenter.withdrawApplicationId = bean.withdrawApplicationId
        presenter.refundGuaranteeStatus = bean.refundGuaranteeStatus
        presenter.guaranteeAmount = bean.guaranteeAmount.toDouble()
        presenter.conversionFlag = bean.conversionFlag
        presenter.conversionRatio = bean.conversion
        presenter.wechatPayStatus = bean.wxPayScoreStatus
        presenter.faceFreeFlag = bean.faceNoDepositRM
        // Null texts become "" here, unlike mibiDetailsUrl, which keeps null.
        presenter.faceFreeTips = bean.depositNoteRM ?: ""
        presenter.infoText = bean.descrptionRM ?: ""
        presenter.mibiDetailsUrl = bean.coinExplainUrl

        val view = presenter.mvpView
        view.setAmount(bean.miCoinAmountText ?: "")
        // Invoices show unless isCompanyUser is exactly 1, so 0 or 2 both give visible.
        view.setInvoiceVisible(bean.isCompanyUser != 1)
        view.setPritaRixTitle(bean.depositTitle)
        view.setPritaRixInfo(bean.depositAmountText)
        view.setCashDepositVisibility(bean.guaranteeShowFlag)
        // Each flag is true only for the value 1; for example, a status of 2 gives false.
        view.setWechatInfo(
            bean.wxPayScoreShowFlag == 1,
            bean.wxPayScoreStatus == 1,
            bean.wxPayScoreText,
            bean.wxPayScoreNote
        )
    }
}
