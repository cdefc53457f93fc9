/*
 * Requests the user's card list with no parameters. CardListCallback takes the reply and updates
 * the view held here.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.data.response.center.CardListResponse
import app.net.ApiRequest
import app.invitation.InvitationRequestHelper

class CardsPresenter constructor(activity: FragmentActivity,
                                 val view: CardsView
  ) : BasePresenter(activity) {

  /**
   * Its activity is the context for every request this presenter and CardsFragment send.
   */
  val loader = InvitationRequestHelper(activity, 1)

  fun loadCards() {
    loader.let {
      ApiRequest.postRequest(it.activity,
                             "/bike/search/personal/card",
                             null,
                             false,
                             CardListCallback(this),
                             CardListResponse::class.java)
    }
  }
}
