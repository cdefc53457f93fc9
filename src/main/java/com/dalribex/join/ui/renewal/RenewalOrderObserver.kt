/*
 * One observer whose kind decides what a change does. With kind 1, target must be a
 * MireBexActivity, or the cast throws. Any other kind ignores the change, and the value itself is
 * never read.
 */
package com.dalribex.join.ui.renewal

import androidx.lifecycle.Observer
import com.dalribex.mebikeapp.feature.mirebex.MireBexActivity

/**
 * Live data observer shared by several screens; kind picks the type target is cast to.
 */
class RenewalOrderObserver(
    private val kind: Int,
    private val target: Any
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                // The ride page has finished setting up: the first-use guide may show now.
                val activity = target as MireBexActivity
                activity.showGuideIfFirstUse()
            }
        }
    }
}
