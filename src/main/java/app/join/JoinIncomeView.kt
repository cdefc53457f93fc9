/*
 * Declares the display calls of the income screen. JoinIncomeDataCallback calls the field setters
 * for each result, then either showNoIncome alone or showConversionInfo followed by
 * showConversionRatio. Nullable parameters receive response fields unchecked, so implementations
 * must handle null.
 */
package app.join

import com.dalribex.mebikeapp.base.BaseView
import com.dalribex.mebikeapp.data.response.join.JoinIncomeDetailsResponse

interface JoinIncomeView: BaseView<JoinIncomeContract> {
    fun showNoIncome()

    fun showConversionCoin(conversionCoinStr: String)

    fun showYesterdayProfit(yesterdayProfitStr: String?)

    fun showConversionInfo()

    fun showConversionRatio(conversionRatio: Double, conversionRatioStr: String)

    fun showAmount(amount: Double)

    fun showContractInfo(contractInfo: String)

    fun showInviteUserNum(inviteUserNum: Int?)

    fun showAmountStr(amountStr: String?)

    fun showDrawAmount(drawAmountStr: String?)

    fun showRewardAmount(rewardAmount: Double?)

    fun showCarNums(carNum: java.util.ArrayList<JoinIncomeDetailsResponse.DataBean.CarNumBean>?)

    fun showTotalAmount(totalAmount: Double?)

    fun showInviteUserInfo(inviteUserInfo: String?)
}
