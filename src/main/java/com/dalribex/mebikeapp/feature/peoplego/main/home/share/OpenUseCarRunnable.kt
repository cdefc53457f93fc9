/*
 * Defers opening the riding page until run; the fragment must still be attached then, as
 * requireActivity throws otherwise.
 */
package com.dalribex.mebikeapp.feature.peoplego.main.home.share

import app.navigation.ActivityNavigator

/**
 * Goes to riding (run once the user is logged in).
 */
class OpenUseCarRunnable(private val fragment: PeopleGoHomeShareFragment) : Runnable {
    override fun run() {
        ActivityNavigator.openUseCar(fragment.requireActivity())
    }
}
