/*
 * Handles the prepare-return dialog's three outcomes. Confirming dismisses the dialog and asks the
 * view model to return the bike. Continuing to ride and dismissing the dialog both restore the
 * dark status bar and reload the order details.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import com.dalribex.mebikeapp.feature.mirebex.dialog.PrepareReturnBikeDialog
import app.navigation.StatusBarUtils

/**
 * 准备还车对话框回调处理器
 */
class PrepareReturnBikeHandler(
    val dialog: PrepareReturnBikeDialog,
    val activity: MireBexActivity
) : PrepareReturnBikeDialog.ReturnBikeListener {
    
    override fun onConfirmReturn() {
        dialog.dismiss()
        activity.viewModel().returnBike()
    }
    
    override fun onContinueDriving() {
        StatusBarUtils.setDarkStatusBar(activity, true)
        activity.viewModel().getOrderDetails(true)
    }
    
    override fun onDismiss() {
        StatusBarUtils.setDarkStatusBar(activity, true)
        activity.viewModel().getOrderDetails(true)
    }
}
