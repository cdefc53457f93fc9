/*
 * Tests the tips dialog built by showTips: its texts reach their views, cancel and confirm report
 * to one shared listener in order, and null texts or a negative icon id hide their views. Every
 * show uses its own host activity and idles the main looper, so the dialog is added before its
 * views are read.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import listener.DialogActionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonTipsDialogTest {
    private val events = ArrayList<String>()
    private val listener = object : DialogActionListener() {
        override fun onConfirm() { events.add("confirm") }
        override fun onCancel() { events.add("cancel") }
    }

    private fun show(title: String?, cancel: String?): CommonTipsDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Content and confirm text are fixed, and only title and cancel text vary; the -1 icon id
        // is what the hide test relies on to make the tip icon gone.
        val dialog = CommonTipsDialog.showTips(host, host.supportFragmentManager, title, "余额不足", "去充值", cancel, -1, true, listener)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun buttonsShowTheirTextsAndCallBack() {
        val dialog = show("提示", "取消")
        assertEquals("提示", dialog.titleView.text.toString())
        assertEquals("余额不足", dialog.contentView.text.toString())
        dialog.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        // A second dialog with no title or cancel text still reports confirm, so events ends as
        // cancel then confirm.
        show(null, null).confirmButton.performClick()
        assertEquals(listOf("cancel", "confirm"), events)
    }

    @Test
    fun emptyTextsAndNegativeIconHideTheirViews() {
        val dialog = show(null, null)
        assertEquals(View.GONE, dialog.titleView.visibility)
        assertEquals(View.GONE, dialog.cancelButton.visibility)
        assertEquals(View.GONE, dialog.tipIconView.visibility)
        assertEquals(View.VISIBLE, dialog.confirmButton.visibility)
    }
}
