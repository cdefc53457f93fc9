/*
 * When invoked, calls troubleReport on the activity's view model.
 */
package com.dalribex.mebikeapp.feature.mirebex.ui

class TroubleReportAction(private val activity: MireBexActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel().run { run { troubleReport() } }
    }
}
