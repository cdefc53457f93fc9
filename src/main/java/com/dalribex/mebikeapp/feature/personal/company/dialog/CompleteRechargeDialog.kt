/*
 * Fills the self-charging notice from its "title" and "content" arguments and dismisses itself
 * when the button is tapped.
 */
package com.dalribex.mebikeapp.feature.personal.company.dialog

import android.widget.TextView
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

/**
 * Tells that the bike's self-charging finished ("title" and "content" arguments); the button
 * closes it.
 */
class CompleteRechargeDialog : BaseCompatDialogFragment() {

    override fun getLayoutId(): Int = R.layout.dialog_complete_recharge

    override fun initViews() {
        // A missing argument, or no argument bundle at all, shows an empty text instead of
        // failing.
        rootView.findViewById<TextView>(R.id.titleTextView).text = arguments?.getString("title") ?: ""
        rootView.findViewById<TextView>(R.id.contentTextView).text = arguments?.getString("content") ?: ""
        rootView.findViewById<TextView>(R.id.confirmButton).setOnClickListener { dismiss() }
    }
}
