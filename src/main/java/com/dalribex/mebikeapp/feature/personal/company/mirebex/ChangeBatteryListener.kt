/*
 * Carries the chosen battery change position from the upgrade tip to the fragment's exchange
 * dialog and passes type 2 when the user confirms.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import listener.DialogActionListener

/**
 * Confirming the upgrade tip turns the free battery change at [position] into an emergency one.
 */
class ChangeBatteryListener(private val fragment: PersonalMireBexFragment, private val position: Int) :
    DialogActionListener() {

    override fun onConfirm() {
        fragment.showExchangeDialog(position, 2)
    }
}
