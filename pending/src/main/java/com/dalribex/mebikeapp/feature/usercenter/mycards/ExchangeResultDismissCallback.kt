package com.dalribex.mebikeapp.feature.usercenter.mycards

import com.dalribex.mebikeapp.feature.usercenter.certificate.DelayedAction
import listener.DialogActionListener

class ExchangeResultDismissCallback(val dialog: ExChangeCardDialog)
  : DialogActionListener() {
  override fun onDismiss() {
    // Runs DelayedAction 200 ms after dismissal. Nothing is posted when handler is null.
    dialog.handler?.postDelayed(DelayedAction(1, dialog), 200L)
  }
}
