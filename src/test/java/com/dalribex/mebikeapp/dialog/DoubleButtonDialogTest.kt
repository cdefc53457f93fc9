/*
 * Tests the two-button dialog that takes its message as a string resource id in its arguments and
 * reports each button to its listener. A local show builds, shows and idles a fresh instance on
 * one host, so two instances can be opened in turn and their clicks collected in one list.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DoubleButtonDialogTest {
    @Test
    fun showsTheMessageAndReportsEachButton() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = ArrayList<String>()
        fun show() = DoubleButtonDialog().apply {
            arguments = Bundle().apply { putInt("contentResId", R.string.text_service) }
            listener = object : DoubleButtonDialog.DoubleButtonListener {
                override fun onCancelClicked() { events.add("cancel") }
                override fun onConfirmClicked() { events.add("confirm") }
            }
            show(host.supportFragmentManager, "double")
            shadowOf(Looper.getMainLooper()).idle()
        }
        val first = show()
        assertEquals(host.getString(R.string.text_service), first.contentView.text.toString())
        first.confirmButton.performClick()
        // The second instance is used only for its cancel button, which makes the expected order
        // confirm then cancel.
        show().cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm", "cancel"), events)
        assertFalse(first.isAdded)
    }
}
