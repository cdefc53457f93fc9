/*
 * A full-screen dialog fragment that shows the text passed in its "content" argument and closes
 * when the close view is tapped. initViews reads that argument, looks up both views under
 * rootView, fills in the text and registers the close view for clicks. onViewClick checks the
 * tapped view against closeButton.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main

import android.view.View
import android.widget.TextView
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import screen.ScreenUtils
import app.navigation.DensityUtils

class FaceFreeDepositeDialog : BaseCompatDialogFragment() {

    var content: String? = ""

    var contentTextView: TextView? = null
    var closeButton: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_face_free_deposite
    }

    override fun getDialogStyle(): Int {
        return R.style.waitDialogFullScreen
    }

    override fun initViews() {
        val params = getArguments()
        if (params != null) {
            // getString returns null when the key is missing, which replaces the empty default, so
            // the text view then shows nothing.
            content = params.getString("content")
        }

        contentTextView = rootView.findViewById<TextView>(R.id.faceFreeDepositeContentTv)
        closeButton = rootView.findViewById<TextView>(R.id.closeButtonIv)
        val textView = contentTextView
        if (textView != null) {
            textView.text = content
        }
        closeButton?.let { setupClick(1, it) }
    }

    override fun onViewClick(v: View) {
        if (v == closeButton) {
            // This variant of dismiss does not throw when the dialog's state has already been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogWidth(): Int {
        // The dialog is the screen width minus 80dp. For example, a 1080px screen at a density of
        // 3 gives 1080 - 240 = 840px.
        return ScreenUtils.getScreenSize()[0] - DensityUtils.dp2px(getContext(), 80.0f)
    }
}
