/*
 * Takes the income details data and pushes each field to the presenter's view. It then shows
 * either the empty state or the conversion info and ratio, and stores the join link and title on
 * the presenter.
 */
package app.join

import app.util.CommonUtils
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse

class JoinIncomeDataCallback(private val presenter: JoinIncomePresenter) : CommonUtils() {
    public override fun onResult(data: Any?) {
        // The cast throws if anything other than a DataBean arrives; JoinIncomeDetailCallback
        // passes response.data here.
        data as JoinIncomeDetailsResponse.DataBean
        // With no view every display call is skipped, but joinUrl and joinTitle below are still
        // stored.
        presenter.view?.apply {
            showAmount(data.amount)
            showAmountStr(data.amountStr)
            showCarNums(data.carNum)
            showDrawAmount(data.drawAmountStr)
            showTotalAmount(data.totalAmount)
            showYesterdayProfit(data.yesterdayProfitStr)
            showInviteUserNum(data.inviteUserNum)
            showRewardAmount(data.rewardAmount)
            showInviteUserInfo(data.inviteUserInfo)
            showContractInfo(data.contractInfo)
            showConversionCoin(data.conversionCoinStr)

            // No income at all: show the empty state instead of the conversion info
            if (data.totalAmount == 0.0 && data.rewardAmount == 0.0) {
                showNoIncome()
            } else {
                showConversionInfo()
                showConversionRatio(data.conversionRatio, data.conversionRatioStr)
            }

        }
        presenter.apply {
            joinUrl = data.joinUrl
            joinTitle = data.joinTitle
        }
    }
}
