/*
 * Forwards to SelectMapDialog.show with the same context, fragment manager and coordinates, and
 * returns the dialog that call creates.
 */
package com.dalribex.mebikeapp.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.velnono.common.project.ui.dialog.SelectMapDialog

/**
 * Offers the installed map apps for a riding route to the given point.
 */
object NavigationDialog {

    @JvmStatic
    fun show(context: Context, manager: FragmentManager, latitude: Double, longitude: Double): SelectMapDialog =
        SelectMapDialog.show(context, manager, latitude, longitude)
}
