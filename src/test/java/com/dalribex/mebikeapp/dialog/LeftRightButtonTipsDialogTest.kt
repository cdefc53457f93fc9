/*
 * Tests the left/right button tips dialog in its two-button, one-button and not-cancelable forms
 * through its companion helpers. Both dialogs in a test share one host and one listener, so events
 * records the whole callback sequence across them. Each listener is assigned before idling, so it
 * is set when the views are bound.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import listener.DialogActionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LeftRightButtonTipsDialogTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val events = ArrayList<String>()
    private val listener = object : DialogActionListener() {
        override fun onConfirm() { events.add("confirm") }
        override fun onCancel() { events.add("cancel") }
        override fun onButtonDismiss() { events.add("dismiss") }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun twoButtonsReportConfirmAndOneButtonReportsCancelThenDismiss() {
        val two = LeftRightButtonTipsDialog.show(host.supportFragmentManager, "还车", "确定还车?", 2, 0, "取消", "确定")
        two.listener = listener
        idle()
        assertEquals("还车", two.binding.titleTextView.text.toString())
        assertEquals(View.GONE, two.binding.oneButtonConfirm.visibility)
        two.binding.confirmButton.performClick()
        // With the defaults and only a message and confirm value, the one-button layout is used
        // and the missing title hides its view.
        val one = LeftRightButtonTipsDialog.showWithDefaults(host.supportFragmentManager, "已还车", confirmValue = "知道了")
        one.listener = listener
        idle()
        assertEquals(View.GONE, one.binding.titleTextView.visibility)
        assertEquals("知道了", one.binding.oneButtonConfirm.text.toString())
        one.binding.oneButtonConfirm.performClick()
        idle()
        // The one-button confirm reports cancel and then dismiss, not confirm; only the two-button
        // confirm reports confirm.
        assertEquals(listOf("confirm", "cancel", "dismiss"), events)
        assertFalse(two.isAdded || one.isAdded)
    }

    @Test
    fun notCancelableDialogStaysOnBack() {
        val dialog = LeftRightButtonTipsDialog.showNotCancelable(host.supportFragmentManager, "请先支付", 1, 0, null, "去支付")
        idle()
        // Back goes straight to the underlying Dialog, and the fragment must still be added
        // afterwards.
        dialog.dialog!!.onBackPressed()
        idle()
        assertTrue(dialog.isAdded)
    }
}
