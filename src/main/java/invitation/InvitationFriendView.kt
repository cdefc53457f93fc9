/*
 * Adds two things to the pay-status view: the invitation type that the presenter reads on every
 * request, and the callback that receives each loaded page.
 */
package invitation

import app.payorder.PayStatusView
import com.dalribex.mebikeapp.data.response.join.JoinInvitationFriendResponse

/**
 * invitationType (1 direct, 2 indirect invitations) is sent with every page request.
 */
interface InvitationFriendView : PayStatusView<Any?> {
    val invitationType: Int

    /** isExpand true replaces the list, false appends the page. */
    fun onDataLoaded(list: ArrayList<JoinInvitationFriendResponse.DataBean>?, isExpand: Boolean)
}
