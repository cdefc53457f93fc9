/*
 * Each show builds its own host, shows a tips dialog through CommonDialog.show, idles the main
 * looper so the fragment's dialog exists, and returns the inner AlertDialog, whose buttons are
 * read by their standard positive and negative slots. One callback is shared, so events collects
 * clicks across both dialogs in order.
 */
package com.dalribex.mebikeapp.dialog

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.callback.DialogCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tips dialog behind CommonDialog: the caller's button texts, each button answering its callback. */
@RunWith(RobolectricTestRunner::class)
class TipsDialogTest {
    private val events = ArrayList<String>()
    private val callback = object : DialogCallback() {
        override fun onConfirm() { events.add("confirm") }
        override fun onCancel() { events.add("cancel") }
    }

    private fun show(cancelText: String?): AlertDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Title, message and confirm text are fixed; only cancelText varies between tests.
        val tips = CommonDialog.show(host, host.supportFragmentManager, "提示", "确定取消订单？", "确定", cancelText, 0, callback)
        shadowOf(Looper.getMainLooper()).idle()
        return tips.dialog as AlertDialog
    }

    @Test
    fun bothButtonsAnswerTheirCallback() {
        val dialog = show("再想想")
        assertEquals("再想想", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // A second dialog supplies the positive click, so the expected order is cancel then
        // confirm.
        show("再想想").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel", "confirm"), events)
    }

    @Test
    fun withoutCancelTextOnlyConfirmIsOffered() {
        val dialog = show(null)
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // A null cancel text leaves the negative button present but gone; getButton still returns
        // it.
        assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }
}
