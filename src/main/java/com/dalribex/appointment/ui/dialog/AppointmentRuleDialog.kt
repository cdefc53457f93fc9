/*
 * Shows the appointment rules in an AlertDialog with one confirm button and no listener. show
 * passes the rules through the fragment arguments, which survive the fragment being recreated.
 * onCreateDialog reads them back and joins them with line breaks.
 */
package com.dalribex.appointment.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalribex.appointment.R

/**
 * Lists the area appointment rules, one per line.
 */
class AppointmentRuleDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments give an empty list, so the dialog then shows an empty message.
        val rules = arguments?.getStringArrayList("rules") ?: arrayListOf()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.appointment_rule)
            .setMessage(rules.joinToString("\n"))
            .setPositiveButton(R.string.i_know, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, rules: List<String>): AppointmentRuleDialog {
            val dialog = AppointmentRuleDialog()
            // Copied into an ArrayList, since putStringArrayList takes only that type.
            dialog.arguments = Bundle().apply { putStringArrayList("rules", ArrayList(rules)) }
            // The tag lets the FragmentManager find this dialog again.
            dialog.show(activity.supportFragmentManager, "AppointmentRuleDialog")
            return dialog
        }
    }
}
