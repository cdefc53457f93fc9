/*
 * Adapts the cancel and confirm callbacks of DialogActionListener to the held MireBexActivity. The
 * activity supplies the context for navigation and the view model that sends the instruction.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import app.navigation.IntentNavigator
import com.velnono.common.data.BoxInstructEnum
import listener.DialogActionListener

/**
 * Buttons of the "helmet not returned" dialog: the left one (联系客服) opens customer service, the
 * right one (开头盔锁) sends the open-helmet-lock instruction.
 */
class HelmetNoBackDialogListener(val activity: MireBexActivity) : DialogActionListener() {

    override fun onCancel() {
        IntentNavigator.openCustomerService(activity)
    }

    override fun onConfirm() {
        // The instruction goes through the activity's view model, so the listener needs no state
        // of its own.
        activity.viewModel().sendBoxInstruct(BoxInstructEnum.OPEN_HELMET_LOCK)
    }
}
