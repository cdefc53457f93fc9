/*
 * Each call posts one page request with size 20, the page to load and the view's invitation type.
 * The request's disposable is added to the presenter. pageNum is the only state and holds the last
 * page that loaded. It changes only when a response arrives, so a failed load-more asks for the
 * same next page again.
 */
package invitation

import androidx.fragment.app.FragmentActivity
import app.net.ApiRequest
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.join.JoinInvitationFriendResponse

/**
 * Pages through the invited friends, 20 per page, for the type the view reports.
 */
class InvitationFriendPresenter(private val activity: FragmentActivity, private val view: InvitationFriendView) :
    BasePresenter(activity) {

    private var pageNum = 1

    /** isLoadMore false restarts at page 1. */
    fun loadFriends(isLoadMore: Boolean) {
        val refresh = !isLoadMore
        // Example: after pages 1 and 2 have loaded, pageNum is 2, so load-more asks for page 3. A
        // refresh asks for page 1 and sets pageNum back to 1 once that page arrives.
        val page = if (refresh) 1 else pageNum + 1
        val params = LinkedHashMap<String, Any?>()
        params["pageSize"] = 20
        params["pageNum"] = page
        params["type"] = view.invitationType
        addDisposable(ApiRequest.postRequest(activity, "/join/get/invitation/friends", params, false, object : CommonUtils() {
            override fun onVerbose(code: Int, message: String?) {
                // A refresh shows failures in a dialog, while load-more shows them only as a
                // toast.
                if (refresh) view.showDialog(message) else view.showToast(message)
                view.showLoading()
            }

            override fun onEvent(code: Int, message: String?) {
                if (refresh) view.showDialog(message) else view.showToast(message)
            }

            override fun onResult(data: Any?) {
                val response = data as JoinInvitationFriendResponse?
                pageNum = page
                view.showPayFailure()
                if (refresh) view.hideLoading() else view.showPaySuccess()
                val list = response?.data
                view.onDataLoaded(list, refresh)
                // A null or empty page calls navigateBack after the list has been handed to the
                // view, on refresh as well as on load-more.
                if (list.isNullOrEmpty()) view.navigateBack()
            }
        }, JoinInvitationFriendResponse::class.java))
    }
}
