package com.dalribex.mebikeapp.feature.mirebex.ui

import com.velnono.common.data.BoxInstructEnum

class ShortPowerStartAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        // Sends the start instruction; welleLorDialog is left as it is.
        activity.viewModel().sendBoxInstruct(BoxInstructEnum.SHORT_POWER_START)
    }
}
