/*
 * Applies the card list reply to the presenter's view. Because isRefresh is the constant true,
 * messages show as dialogs, and a result hides loading and replaces the list. An empty list then
 * makes the view navigate back.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import com.dalribex.mebikeapp.data.response.center.CardListResponse
import app.util.CommonUtils

class CardListCallback constructor(val presenter: CardsPresenter) : CommonUtils() {
  val isRefresh = true

  override fun onVerbose(code: Int, message: String?) {
    if (isRefresh) presenter.view.showDialog(message)
    else presenter.view.showToast(message)
    presenter.view.showLoading()
  }

  override fun onEvent(code: Int, message: String?) {
    if (isRefresh) presenter.view.showDialog(message)
    else presenter.view.showToast(message)
  }

  override fun onResult(data: Any?) {
    val result = data as CardListResponse?
    presenter.view.apply {
      showPayFailure()
      if (isRefresh) hideLoading() else showPaySuccess()
      result?.let {
        showCards(it.data, isRefresh)
        if (isRefresh && CommonUtils.isCollectionEmpty(it.data)) navigateBack()
      }
    }
  }
}
