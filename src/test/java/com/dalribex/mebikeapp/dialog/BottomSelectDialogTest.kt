/*
 * Shows BottomSelectDialog in a bare FragmentActivity, with a title and three options passed as
 * arguments under title and data. The test checks that the title and first row are bound, that
 * tapping the row reports position 0 to selectListener, and that the dialog is no longer added
 * afterwards. The looper is idled after show and after the click so the fragment transactions
 * commit.
 */
package com.dalribex.mebikeapp.dialog

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mmuu.travel.client.R
import listener.DialogActionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomSelectDialogTest {
    @Test
    fun listsTheOptionsAndReportsTheTappedOne() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // -1 means no pick was reported.
        var picked = -1
        val dialog = BottomSelectDialog().apply {
            arguments = Bundle().apply { putString("title", "选择"); putStringArrayList("data", arrayListOf("拍照", "相册", "取消")) }
            selectListener = object : DialogActionListener() { override fun onSelected(position: Int) { picked = position } }
        }
        dialog.show(host.supportFragmentManager, "select")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("选择", dialog.binding.moreSettingTopTv.text.toString())
        // The view holder for position 0 exists only once the list has laid it out; otherwise !!
        // fails the test.
        val row = dialog.binding.moreSettingRv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("拍照", row.findViewById<TextView>(R.id.itemMainTv).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, picked)
        assertFalse(dialog.isAdded)
    }
}
