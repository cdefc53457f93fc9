/*
 * Robolectric checks that the close-WeChat dialog shows the button text passed in its arguments,
 * that its close button runs the shared action listener, and that both buttons dismiss it. Each
 * show builds a fresh host activity and idles the main looper, so the fragment transaction commits
 * and the binding exists before the test touches any view.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import android.os.Looper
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
class CloseWechatDialogTest {
    /**
     * Counts onAction calls across both dialogs; the test expects exactly one, from the close
     * button.
     */
    private var actions = 0

    private fun show(): CloseWechatDialog {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CloseWechatDialog().apply {
            arguments = Bundle().apply { putString("buttonInfo", "关闭微信支付分") }
            clickListener = object : DialogActionListener() { override fun onAction() { actions++ } }
        }
        dialog.show(host.supportFragmentManager, "close")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun closeButtonRunsTheActionCancelOnlyCloses() {
        val first = show()
        assertEquals("关闭微信支付分", first.binding.closeWechatButton.text.toString())
        first.binding.closeWechatButton.performClick()
        val second = show()
        second.binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, actions)
        assertFalse(first.isAdded || second.isAdded)
    }
}
