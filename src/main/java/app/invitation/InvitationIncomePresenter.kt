/*
 * Loads the invitation-income list in pages of 20 by posting to the rewards path. pageNum is
 * shared with InvitationIncomeCallback, which decrements it when a load-more fails, so the same
 * page is asked for next time.
 */
package app.invitation

import androidx.fragment.app.FragmentActivity
import app.net.ApiRequest
import com.dalribex.mebikeapp.base.ApiRequester
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.join.JoinInvitationIncomeResponse

class InvitationIncomePresenter(activity: FragmentActivity, view: InvitationIncomeView) :
    BasePresenter(activity) {
    val helper: InvitationRequestHelper
    var pageNum: Int
    val view: InvitationIncomeView

    init {
        this.view = view
        pageNum = 1
        helper = InvitationRequestHelper(activity, 0)
    }

    /**
     * A refresh resets to page 1, and a load-more advances pageNum before sending. For example,
     * after pages 1 and 2 have loaded, a load-more asks for page 3.
     */
    fun loadInvitationIncome(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        if (helper != null) {
            val helper: ApiRequester = helper
            // Passing false means this request shows no loading dialog.
            ApiRequest.postWithDialog(
                helper.activity,
                "/join/get/invitation/rewards",
                java.util.LinkedHashMap<String, Any?>().also {
                    it["pageSize"] = 20
                    it["pageNum"] = pageNum
                    it["score"] = view.getScore()
                },
                false,
                InvitationIncomeCallback(this, refresh),
                JoinInvitationIncomeResponse::class.java
            )
        }
    }
}
