package com.dalribex.mebikeapp.feature.usercenter.mycards

import listener.DialogActionListener

class ExchangeResultDismissCallback(val dialog: ExChangeCardDialog)
  : DialogActionListener() {
  override fun onDismiss() {
    // 200 ms after the result closes, the exchange dialog closes too (if it is still shown).
    // Nothing is posted when handler is null.
    dialog.handler?.postDelayed({
      if (dialog.isAdded) {
        dialog.dismissAllowingStateLoss()
      }
    }, 200L)
  }
}
