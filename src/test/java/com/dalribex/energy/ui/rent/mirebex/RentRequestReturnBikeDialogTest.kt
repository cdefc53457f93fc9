/*
 * Checks the return-request dialog by itself, with no server. It must show the store from its
 * arguments, let a time be chosen through a nested date dialog, and report the time with the store
 * id to confirmCallback. The dialog gets a Bundle and is shown on a bare FragmentActivity. Its
 * views and the date dialog's views are reached by position, so layout order is part of what the
 * test relies on.
 */
package com.dalribex.energy.ui.rent.mirebex

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalribex.energy.dialog.RentOrderDateSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RentRequestReturnBikeDialogTest {
    @Test
    fun chosenReturnTimeAndTheStoreAreReported() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Stays null unless confirmCallback runs, so the final assertion also proves the callback
        // fired.
        var reported: Pair<String, Int>? = null
        val dialog = RentRequestReturnBikeDialog().apply {
            arguments = Bundle().apply {
                putString("rentTime", "2026-12-16 09:00"); putString("surplusDuration", "1 day")
                putString("address", "8 East Road"); putInt("storeId", 12); putString("storeName", "East Store")
            }
            confirmCallback = { time, storeId -> reported = time to storeId }
        }
        // Idling afterwards lets the show transaction commit so requireView has a view.
        dialog.showDialog(host, "RentRequestReturnBikeDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val form = dialog.requireView() as ViewGroup
        // The child at index 2 shows the store name and the address joined by a single space.
        assertEquals("East Store 8 East Road", (form.getChildAt(2) as TextView).text.toString())
        // The child at index 0 opens the date dialog.
        form.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The date dialog lives in the return dialog's child fragment manager, not the activity's.
        val picker = dialog.childFragmentManager.findFragmentByTag("RentOrderDateSelectDialog") as RentOrderDateSelectDialog
        // The date dialog's second child holds the pickers. Setting the one at index 1 to 10 gives
        // the 10:00 in the expected time, and its button at index 2 applies the choice.
        val pickers = (picker.requireView() as ViewGroup).getChildAt(1) as ViewGroup
        (pickers.getChildAt(1) as NumberPicker).value = 10
        ((picker.requireView() as ViewGroup).getChildAt(2) as Button).performClick()
        // The expected time is today's date in the default locale plus 10:00, because the date
        // column is left on its starting day.
        val chosen = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) + " 10:00"
        (form.getChildAt(3) as Button).performClick()
        // The store id reported is the storeId argument, 12, not anything chosen in the dialog.
        assertEquals(chosen to 12, reported)
    }
}
