/*
 * Tests the vertical two-button dialog shown through its Launcher: title and content reach their
 * views, and each button runs its own listener. The top button is tapped twice in quick succession
 * but must report once, so a repeated tap is expected to be dropped.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerticalButtonDialogTest {
    @Test
    fun textsShowAndEachButtonRunsItsListenerOncePerSecond() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = VerticalButtonDialog.Launcher.show(host.supportFragmentManager, "结束用车", "确定要还车吗", "继续用车", "还车")
        val events = ArrayList<String>()
        // The listeners are set after show but before idling, so they are in place once the views
        // are bound.
        dialog.topButtonListener = { events.add("top") }
        dialog.bottomButtonListener = { events.add("bottom") }
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        assertEquals("结束用车", root.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("确定要还车吗", root.findViewById<TextView>(R.id.tv_content).text.toString())
        root.findViewById<TextView>(R.id.button_top).performClick()
        root.findViewById<TextView>(R.id.button_top).performClick()
        root.findViewById<TextView>(R.id.button_bottom).performClick()
        // Three taps give two events: the second top tap is dropped, and the bottom tap still
        // counts.
        assertEquals(listOf("top", "bottom"), events)
    }
}
