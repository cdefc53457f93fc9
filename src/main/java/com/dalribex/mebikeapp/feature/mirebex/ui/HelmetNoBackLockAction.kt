/*
 * Sends the lock-helmet-lock box instruction first, then starts a default pre-return of the bike.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

import com.velnono.common.data.BoxInstructEnum

class HelmetNoBackLockAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel().sendBoxInstruct(BoxInstructEnum.LOCK_HELMET_LOCK)
        activity.viewModel().preReturnBike()
    }
}
