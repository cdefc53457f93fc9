package app.invitation

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.join.JoinInvitationIncomeResponse

/**
 * Supplies the score sent with each request and receives each loaded page with the refresh flag
 * that request used.
 */
interface InvitationIncomeView : PayStatusView<Any> {
    fun getScore(): Int
    fun showIncome(data: ArrayList<JoinInvitationIncomeResponse.DataBean>?, refresh: Boolean)
}
