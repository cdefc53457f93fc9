/*
 * Shows the order number from its "orderNo" argument in large text under a title, with a close
 * button, in a centred column built in code. show() puts the number into the arguments bundle
 * before showing, so onCreateView can read it back even after the fragment is recreated.
 */
package com.dalribex.energy.ui.rent.order.details

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalribex.appointment.ui.order.DispatchClickListener
import com.dalribex.energy.R

/**
 * Shows the order number ("orderNo") as the write-off code the store checks at pick-up.
 */
class OrderWriteOffDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val titleView = TextView(context)
        titleView.setText(R.string.write_off_code)
        root.addView(titleView)
        val codeView = TextView(context)
        codeView.textSize = 24f
        // A missing argument or a null orderNo leaves the code line empty.
        codeView.text = arguments?.getString("orderNo")
        root.addView(codeView)
        val closeButton = Button(context)
        closeButton.setText(R.string.close)
        // The close button is handled by DispatchClickListener, given code 1 and this dialog.
        closeButton.setOnClickListener(DispatchClickListener(1, this))
        root.addView(closeButton)
        return root
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, orderNo: String?): OrderWriteOffDialog {
            val dialog = OrderWriteOffDialog()
            dialog.arguments = Bundle().apply { putString("orderNo", orderNo) }
            // The tag names this dialog in the fragment manager, so it can be looked up later.
            dialog.show(fragmentManager, "OrderWriteOffDialog")
            return dialog
        }
    }
}
