/*
 * Copies a switch's checked state into the owning section's autoRenew flag on each change.
 */
package melsarex.ui

import android.widget.CompoundButton

class ServiceSwitchListener(
    val owner: ServiceRuleSection
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        owner.autoRenew = isChecked
    }
}
