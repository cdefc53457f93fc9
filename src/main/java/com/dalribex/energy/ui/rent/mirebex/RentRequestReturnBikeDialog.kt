/*
 * Builds a return-bike confirmation in code from its arguments and reports the chosen return time
 * and store through confirmCallback. returnTime starts as the "rentTime" argument and is replaced
 * whenever a date is picked in the child RentOrderDateSelectDialog. The confirm button passes the
 * latest value. The dialog does not dismiss itself on confirm, so the host decides when to close
 * it.
 */
package com.dalribex.energy.ui.rent.mirebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalribex.energy.R
import com.dalribex.energy.dialog.RentOrderDateSelectDialog

/**
 * Asks to return a rental bike: shows the rent time so far, the time left and the store
 * ("rentTime", "surplusDuration", "address", "storeName", "storeId"); the return time can be
 * changed. Confirming reports the return time and the store id.
 */
class RentRequestReturnBikeDialog : DialogFragment() {

    /**
     * Receives the return time and the store id; with no callback set, the button does nothing.
     */
    var confirmCallback: ((String, Int) -> Unit)? = null

    private var returnTime: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = arguments ?: Bundle()
        returnTime = args.getString("rentTime") ?: ""
        // A missing "storeId" reads as 0.
        val storeId = args.getInt("storeId")
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val timeView = TextView(context)
        timeView.text = returnTime
        timeView.setOnClickListener {
            // Shown in childFragmentManager so the picker belongs to this dialog; a pick updates
            // both the stored time and the text.
            RentOrderDateSelectDialog.Factory.create(childFragmentManager, false).dateSelectCallback =
                RentOrderDateSelectDialog.DateSelectCallback { date ->
                    returnTime = date
                    timeView.text = date
                }
        }
        root.addView(timeView)
        val surplusView = TextView(context)
        surplusView.text = args.getString("surplusDuration")
        root.addView(surplusView)
        val storeView = TextView(context)
        storeView.text = "${args.getString("storeName") ?: ""} ${args.getString("address") ?: ""}"
        root.addView(storeView)
        val confirm = Button(context)
        confirm.setText(R.string.confirm)
        confirm.setOnClickListener { confirmCallback?.invoke(returnTime, storeId) }
        root.addView(confirm)
        return root
    }

    fun showDialog(activity: FragmentActivity?, tag: String) {
        // A null activity shows nothing.
        activity ?: return
        show(activity.supportFragmentManager, tag)
    }
}
