/*
 * Reads its booking arguments, then on confirm closes itself and hands the request to whichever
 * host shows it, a parent MainFragment first and otherwise a CheckNearBikeActivity. The host
 * learns of the close through onDismiss, which runs whenever the dialog is dismissed.
 */
package com.dalribex.mebikeapp.feature.main.appointment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalribex.mebikeapp.data.response.main.ConfirmAppointmentResponse
import com.dalribex.mebikeapp.feature.main.MainFragment
import com.dalribex.mebikeapp.feature.peoplego.map.CheckNearBikeActivity
import com.mmuu.travel.client.R

/**
 * Asks the user to confirm booking (or cancelling) the bike in "bikeId". Arguments: "data" the
 * reservation price rule, "isAppointment" true to book and false to cancel. The host is either
 * MainFragment (shown with its child fragment manager) or CheckNearBikeActivity.
 */
class AppointmentConfirmDialog : DialogFragment() {

    /** Called once the dialog is dismissed, so the host can drop its reference. */
    var onDismiss: (() -> Unit)? = null

    /** The same callback under the name CheckNearBikeActivity uses. */
    var dismissCallback: (() -> Unit)?
        get() = onDismiss
        set(value) {
            // Both names share one backing field, so setting either replaces the callback the
            // other returns.
            onDismiss = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_appointment_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getSerializable("data") as? ConfirmAppointmentResponse.ConfirmAppointmentData
        // Missing arguments mean booking (true) and bike 0.
        val isAppointment = arguments?.getBoolean("isAppointment", true) ?: true
        val bikeId = arguments?.getInt("bikeId", 0) ?: 0

        view.findViewById<TextView>(R.id.tvAppointmentConfirm).setOnClickListener {
            // Dismissed first, allowing state loss so a tap just as the host saves its state does
            // not throw.
            dismissAllowingStateLoss()
            val host = parentFragment
            if (host is MainFragment) {
                MainFragment.requestOrCancelAppointment(host, isAppointment, bikeId, false)
            } else {
                (activity as? CheckNearBikeActivity)?.let {
                    CheckNearBikeActivity.appointOrCancelBike(it, isAppointment, bikeId, false)
                }
            }
        }
        view.findViewById<TextView>(R.id.tvAppointmentCancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
        // data is read only for this check: without a price rule the dialog closes as soon as its
        // view exists, after its buttons are wired.
        if (data == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
