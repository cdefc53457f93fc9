/*
 * Checks the lock-exception screen in the two forms chosen by the jumpType passed to its start
 * method: 1 for a lock that will not open, 2 for an order not yet settled. Each test opens the
 * screen from a host activity and clicks one button. It then checks the outcome through the return
 * request the server recorded, the latest toast or the next activity started. The server and its
 * scripted answers are shared by the whole class, so a test that scripts an answer resets it
 * afterwards.
 */
package com.dalribex.mebikeapp.feature.mirebex.exception

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.util2.AppUtils
import com.dalribex.mebikeapp.feature.mirebex.exception.finish.BicycleOrderFinishActivity
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.TroubleRepairActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class LockExceptionActivityTest {
    companion object {
        private lateinit var server: StubServer
        /**
         * Path of the return request, used both to script the server's answer and to find the
         * request that was sent.
         */
        private const val RETURN = "/bike/return/v2"

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opened as the riding screen opens it (LockExceptionActivity.start). */
    private fun open(jumpType: Int): LockExceptionActivity {
        AppUtils.token = "T1"
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // "R100" and "101" come back later as the orderNo of the return request and as the orderNo
        // and bikeId extras of the feedback screen.
        LockExceptionActivity.start(host, jumpType, "R100", "101")
        val activity = Robolectric.buildActivity(LockExceptionActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Runs work posted during setup before the test reads titles and visibility.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun LockExceptionActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun lockThatWillNotOpenEndsTheOrderOnTheFinishPage() {
        val activity = open(1)
        // With jumpType 1 the screen shows the try_open_lock title and hides the unsettled-order
        // button.
        assertEquals(activity.getString(R.string.try_open_lock), activity.text(R.id.lock_exception_title_text_view))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.order_still_not_settlement_button).visibility)
        activity.findViewById<View>(R.id.still_cannot_open_lock_button).performClick()
        // peek leaves the started intent queued, so the assertion below can still take it with
        // nextStartedActivity.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("R100", server.requests.last { it.path == RETURN }.params["orderNo"])
        assertEquals(BicycleOrderFinishActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedReturnShowsTheServerMessageAndStays() {
        // A code 500 reply carries the message that the screen must show as a toast.
        server.answer(RETURN, "{\"code\":500,\"message\":\"lock still closed\"}")
        val activity = open(1)
        activity.findViewById<View>(R.id.still_cannot_open_lock_button).performClick()
        await { ShadowToast.getTextOfLatestToast() == "lock still closed" }
        // Reset once the toast has appeared, so later tests get the default return answer again.
        server.answer(RETURN, null)
        assertEquals("lock still closed", ShadowToast.getTextOfLatestToast())
        // After the refusal no other screen is started and the activity stays open.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun lockThatOpenedClosesTheScreen() {
        val activity = open(1)
        activity.findViewById<View>(R.id.lock_opened_button).performClick()
        // The lock_opened button finishes the screen at once, with no request to wait for.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unsettledOrderOpensTheFeedbackForTheBike() {
        val activity = open(2)
        assertEquals(activity.getString(R.string.network_delay_cause_settlement_delay), activity.text(R.id.lock_exception_title_text_view))
        // Started as on a device: an activity the manifest lacks would throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // finally turns the manifest check off again even if the click throws, so the check does
        // not carry into later steps.
        try {
            activity.findViewById<View>(R.id.order_still_not_settlement_button).performClick()
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TroubleRepairActivity::class.java.name, next.component!!.className)
        // The feedback screen receives the orderNo and bikeId that were given to open().
        assertEquals("R100", next.getStringExtra("orderNo"))
        assertEquals("101", next.getStringExtra("bikeId"))
    }
}
