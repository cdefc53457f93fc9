/*
 * Tests the companion show helper of the second two-button dialog: content and button texts come
 * from its arguments, and each button runs its action and closes the dialog. Actions are set after
 * show but before the looper idles, so they are in place once the views exist and can be clicked.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DoubleButtonDialogTwoTest {
    @Test
    fun textsFromArgumentsAndActionsAfterClosing() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = ArrayList<String>()
        val first = DoubleButtonDialogTwo.show(host.supportFragmentManager, "确定取消订单?", "确定", "再想想")
        first.confirmAction = { events.add("confirm") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("确定取消订单?", first.binding.contentTextView.text.toString())
        assertEquals("再想想", first.binding.cancelButton.text.toString())
        first.binding.confirmButton.performClick()
        // Null texts must still give a working cancel button; its text is not checked.
        val second = DoubleButtonDialogTwo.show(host.supportFragmentManager, null, null, null)
        second.cancelAction = { events.add("cancel") }
        shadowOf(Looper.getMainLooper()).idle()
        second.binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm", "cancel"), events)
        assertFalse(first.isAdded || second.isAdded)
    }
}
