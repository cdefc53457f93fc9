package com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery

import com.dalribex.mebikeapp.base.BasePresenter2

/**
 * Contract of the battery compartment screen of a personal bike.
 */
interface PersonalChangeBatteryContract {

    interface PersonalChangeBatteryPresenter : BasePresenter2 {
        /** Loads the bike's Bluetooth name. */
        fun start()

        /** Sends the box instruction ("H" open, "HC" close the compartment) over the network. */
        fun submit(operation: String)

        /** Shows the tips once the reply to the open instruction confirms the compartment was opened. */
        fun requestStatus()

        /** The bike's Bluetooth name, or null before it is known. */
        fun getDeviceName(): String?
    }

    interface PersonalChangeBatteryView {
        fun setPresenter(presenter: PersonalChangeBatteryPresenter?)

        fun getBikeId(): Int

        fun initToolbar(): Boolean

        fun showLeftRightTips(operation: String, tips: String?)

        /** Starts looking for the bike over Bluetooth. */
        fun showGpsSettingsDialog()
    }
}
