/*
 * When the card enable request returns a result, reloads the card list through the presenter.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import com.velnono.network.data.BaseResponse
import app.util.CommonUtils

class CardEffectCallback constructor(val presenter: CardsPresenter)
  : CommonUtils() {
  override fun onResult(data: Any?) {
    val result = data as BaseResponse?
    presenter.loadCards()
  }
}
