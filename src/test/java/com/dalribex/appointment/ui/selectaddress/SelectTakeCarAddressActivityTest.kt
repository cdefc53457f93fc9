/*
 * Checks that tapping the first area in the pick-up list ends the screen with RESULT_OK and hands
 * back its areaId and areaName, the extras the booking form reads from the result.
 */
package com.dalribex.appointment.ui.selectaddress

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class SelectTakeCarAddressActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun tappedAreaIsReturnedToTheForm() {
        val activity = Robolectric.buildActivity(SelectTakeCarAddressActivity::class.java).setup().get()
        // No binding is used here, so the list is found as the only RecyclerView among the direct
        // children of the content root; single fails if there are none or several.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val list = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        // Layout at 1080 by 1920 is forced so getChildAt(0) returns a bound row to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(7L, shadowOf(activity).resultIntent.getLongExtra("areaId", 0))
        assertEquals("North Gate", shadowOf(activity).resultIntent.getStringExtra("areaName"))
    }
}
