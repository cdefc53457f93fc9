/*
 * Drives the place search screen without the map service by feeding a tip straight into
 * onGetInputtips. The test reads the first row, taps it and checks the result intent. It then
 * opens a second instance to see the tapped tip listed from history. Two RecyclerView helpers
 * first measure and lay out the list at a fixed size, so rows exist as children before they are
 * read or touched.
 */
package com.dalribex.mebikeapp.feature.area.searchparks

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.mmuu.travel.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Place search: the map tips for the typed text are listed; a tapped one is returned and kept in the history. */
@RunWith(RobolectricTestRunner::class)
class SearchParksActivityTest {
    /**
     * Sends a down and an up event sharing downTime t at (10, 10). That point lies inside the
     * first row of a list laid out at 1000 × 4000.
     */
    private fun RecyclerView.tapFirstRow() {
        measure(0, 0); layout(0, 0, 1000, 4000)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(t, t + 10, it, 10f, 10f, 0))
        }
    }

    /**
     * Assumes each row is a ViewGroup whose first child is the name TextView.
     */
    private fun RecyclerView.firstName(): String {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return ((getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun tappedTipIsReturnedAndRememberedForTheEmptySearch() {
        val activity = Robolectric.buildActivity(SearchParksActivity::class.java).setup().get()
        // Clearing history first keeps entries from earlier runs from taking the first row in the
        // second check.
        activity.findViewById<View>(R.id.cleanHistoryTextView).performClick()
        activity.findViewById<EditText>(R.id.searchEditText).setText("文三")
        val tip = Tip().apply { name = "文三路停车点"; address = "西湖区"; setPostion(LatLonPoint(30.28, 120.16)) }
        // The map SDK's input tips answer the typed text.
        activity.onGetInputtips(listOf(tip), 1000)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("文三路停车点", list.firstName())
        list.tapFirstRow()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(30.28, shadowOf(activity).resultIntent.getDoubleExtra("latitude", 0.0), 0.0)

        // A fresh screen with no typed text lists the history, so the remembered tip must come
        // first.
        val again = Robolectric.buildActivity(SearchParksActivity::class.java).setup().get()
        assertEquals("文三路停车点", again.findViewById<RecyclerView>(R.id.recyclerView).firstName())
    }
}
