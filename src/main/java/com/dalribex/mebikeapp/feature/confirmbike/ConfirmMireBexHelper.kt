package com.dalribex.mebikeapp.feature.confirmbike

import app.navigation.ActivityNavigator
import listener.DialogActionListener

class ConfirmMireBexHelper constructor(val activity: ConfirmMireBexActivity) :
    DialogActionListener() {

    /**
     * Closing the dialog page also finishes the owning activity.
     */
    override fun onConfirm() {
       ActivityNavigator.finish(activity)
    }

    /** The other button is labelled to contact customer service. */
    override fun onCancel() {
        ActivityNavigator.toCustomerService(activity)
    }
}
