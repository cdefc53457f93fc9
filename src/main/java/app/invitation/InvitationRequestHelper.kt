/*
 * An ApiRequester bound to the given activity; the integer argument is not used.
 */
package app.invitation

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.ApiRequester

class InvitationRequestHelper(activity: FragmentActivity, unused: Int) : ApiRequester(activity)
