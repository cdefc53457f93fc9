/*
 * Adds showCards to the pay status view, so CardListCallback can deliver loaded cards.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import com.dalribex.mebikeapp.data.response.center.CardListResponse.DataBean
import app.payorder.PayStatusView

interface CardsView : PayStatusView<Any> {

  fun showCards(list: ArrayList<DataBean>?, isRefresh: Boolean)
}
