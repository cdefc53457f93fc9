package com.dalribex.mebikeapp.feature.usercenter.mycards

import listener.DialogActionListener

class MyCardsPagerCallback(val activity: MyCardsActivity)
  : DialogActionListener() {

  /**
   * Confirm (a coupon) moves to page 0, the coupons; cancel and action (a card) move to page 1, the
   * cards. A null fragment binding throws here.
   */
  override fun onConfirm() {
    activity.apply {
      viewPager.currentItem = 0
      if (!couponsFragment.isFirstPage) {
        couponsFragment.binding!!.refreshLayout.autoRefresh()
      }
    }
  }

  override fun onCancel() {
    activity.apply {
      viewPager.currentItem = 1
      cardsFragment.binding!!.refreshLayout.autoRefresh()
    }
  }

  override fun onAction() {
    onCancel()
  }
}
