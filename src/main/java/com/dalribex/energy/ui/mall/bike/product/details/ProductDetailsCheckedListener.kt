/*
 * Check-change handler whose only handled case, kind 1, treats target as a PayFinishActivity:
 * checking the box clears satisfiedCheckBox and opens an EvaluationDialog whose listener is a
 * ServiceClickListener for that activity.
 */
package com.dalribex.energy.ui.mall.bike.product.details

import android.widget.CompoundButton
import com.dalribex.mebikeapp.feature.pay.succeed.EvaluationDialog
import com.dalribex.mebikeapp.feature.pay.succeed.PayFinishActivity
import com.dalribex.mebikeapp.feature.pay.succeed.ServiceClickListener

/**
 * Check listener shared by several screens; kind picks the type target is cast to.
 */
class ProductDetailsCheckedListener(
    private val kind: Int,
    private val target: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Other kinds, and unchecking under kind 1, do nothing.
        when (kind) {
            1 -> {
                // target must be a PayFinishActivity for kind 1, or the cast throws
                // ClassCastException.
                val activity = target as PayFinishActivity
                // The two ratings exclude each other: checking "dissatisfied" clears "satisfied".
                if (isChecked) {
                    // Clearing the other box also fires that box's own check listener, if it has
                    // one and the box was checked.
                    activity.satisfiedCheckBox.isChecked = false
                    // "Dissatisfied" asks for the reasons; the dialog submits them.
                    val dialog = EvaluationDialog()
                    dialog.listener = ServiceClickListener(activity)
                    // Each check opens a new dialog under the same tag.
                    dialog.show(activity.supportFragmentManager, "EvaluationDialog")
                }
            }
        }
    }
}
