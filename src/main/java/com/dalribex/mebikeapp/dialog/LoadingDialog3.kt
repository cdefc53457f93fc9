/*
 * A plain Dialog whose whole content is a bare ProgressBar. It is open so LoadingDialog4 can reuse
 * it unchanged.
 */
package com.dalribex.mebikeapp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar

/**
 * A spinner over the screen while a map or Bluetooth job runs.
 */
open class LoadingDialog3(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        // The transparent window background leaves only the spinner visible, without the usual
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
