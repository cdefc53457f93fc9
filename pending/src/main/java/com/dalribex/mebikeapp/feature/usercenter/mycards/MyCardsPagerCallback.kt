package com.dalribex.mebikeapp.feature.usercenter.mycards

import listener.DialogActionListener

class MyCardsPagerCallback(val pagerHolder: MyCardsActivity.Holder)
  : DialogActionListener() {

  /**
   * Confirm moves to page 1 and cancel to page 0. A null fragment binding throws here.
   */
  override fun onConfirm() {
    pagerHolder.activity.apply {
      viewPager.currentItem = 1
      if (!couponsFragment.isFirstPage) {
        couponsFragment.binding!!.refreshLayout.n()
      }
    }
  }

  override fun onCancel() {
    pagerHolder.activity.apply {
      viewPager.currentItem = 0
      cardsFragment.binding!!.refreshLayout.n()
    }
  }
}
