package com.dalribex.mebikeapp.feature.usercenter.mycards

import listener.DialogActionListener

class MyCardsPagerCallback(val activity: MyCardsActivity)
  : DialogActionListener() {

  /**
   * Confirm moves to page 1 and cancel to page 0. A null fragment binding throws here.
   */
  override fun onConfirm() {
    activity.apply {
      viewPager.currentItem = 1
      if (!couponsFragment.isFirstPage) {
        couponsFragment.binding!!.refreshLayout.autoRefresh()
      }
    }
  }

  override fun onCancel() {
    activity.apply {
      viewPager.currentItem = 0
      cardsFragment.binding!!.refreshLayout.autoRefresh()
    }
  }
}
