/*
 * Handles the ride page dialog's buttons: the left button sends the open-helmet-lock instruction
 * through the view model, and the right button opens the helmet help page.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import com.velnono.common.data.BoxInstructEnum
import listener.DialogActionListener
import app.navigation.IntentNavigator

/**
 * 用车页面弹窗回调
 */
class MireBexCallback(val activity: MireBexActivity) : DialogActionListener() {
    
    override fun onLeftClick() {
        activity.viewModel().sendBoxInstruct(BoxInstructEnum.OPEN_HELMET_LOCK)
    }
    
    override fun onRightClick() {
        IntentNavigator.openHelmetHelp(activity)
    }
}
