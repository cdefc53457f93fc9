package com.dalribex.mebikeapp.feature.usercenter.mycards

import listener.DialogActionListener
import app.navigation.ResourceUtils

class ExchangeResultActionCallback(val dialog: ExChangeCardDialog)
  : DialogActionListener() {
  /**
   * Each result tells the presenter first, then hide the keyboard, and only then dismiss the
   * dialog.
   */
  override fun onConfirm() {
    dialog.presenter?.onConfirm()
    ResourceUtils.hideKeyboard(dialog.activity)
    dialog.dismiss()
  }

  override fun onCancel() {
    dialog.presenter?.onCancel()
    ResourceUtils.hideKeyboard(dialog.activity)
    dialog.dismiss()
  }

  override fun onAction() {
    dialog.presenter?.onAction()
    ResourceUtils.hideKeyboard(dialog.activity)
    dialog.dismiss()
  }
}
