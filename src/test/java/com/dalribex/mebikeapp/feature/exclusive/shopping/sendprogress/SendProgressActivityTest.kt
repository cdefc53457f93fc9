/*
 * Tests the battery delivery progress screen against one StubServer shared by the whole class.
 * Before each test the progress reply is scripted with one step and cancelOrderFlag 1, under which
 * the test expects the right button to read the cancel label. Each test scripts the cancel
 * endpoint's reply, opens the screen with open(), and presses the bottom button. A code 200 reply
 * finishes the page and toasts the server's message. A code 500 reply keeps the page open and
 * toasts the refusal.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mmuu.travel.client.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screen.ScreenUtils
import stubs.server.StubServer

/** A battery delivery's progress: its steps are listed and the order can be cancelled unless the server refuses. */
@RunWith(RobolectricTestRunner::class)
class SendProgressActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7
        server.answer("/bike/knight/get/order/process", """{"code":200,"message":"success","data":{"cancelOrderFlag":1,"processes":[{"title":"师傅已接单","time":"10:05"}]}}""")
    }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * changeBatteryId is passed as a Long 77. The tests expect it to come back as the string "77"
     * in both the progress and the cancel requests.
     */
    private fun open() = Robolectric.buildActivity(SendProgressActivity::class.java, Intent().putExtra("state", 1)
        .putExtra("orderNo", "C500").putExtra("changeBatteryId", 77L).putExtra("changeBatteryType", 2)).setup().get()

    /**
     * All cancel requests in the class-wide log. The refusal test compares counts before and after
     * the tap rather than assuming the log is empty.
     */
    private fun cancels() = server.requests.filter { it.path == "/bike/knight/cancel/battery/order" }

    @Test
    fun stepsAreListedAndTheBatteryOrderIsCancelled() {
        server.answer("/bike/knight/cancel/battery/order", """{"code":200,"message":"订单已取消"}""")
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.progressRecyclerview)
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        assertEquals("师傅已接单", list.getChildAt(0).findViewById<TextView>(R.id.progressMsg).text.toString())
        assertEquals("取消订单", activity.rightButton.text.toString())
        assertEquals("77", server.requests.last { it.path == "/bike/knight/get/order/process" }.params["changeBatteryId"])
        activity.findViewById<View>(R.id.bottomViewOkOnlyTv).performClick()
        // Waits for the page to close, then checks that the cancel carried the battery id and that
        // the server's success message was toasted.
        idle { activity.isFinishing }
        assertEquals("77", cancels().last().params["changeBatteryId"])
        assertTrue(activity.isFinishing)
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedCancelKeepsThePageAndSaysWhy() {
        server.answer("/bike/knight/cancel/battery/order", """{"code":500,"message":"师傅已出发，无法取消"}""")
        val activity = open()
        // The count is taken after the page opens, so only the request from the tap is counted.
        val before = cancels().size
        activity.findViewById<View>(R.id.bottomViewOkOnlyTv).performClick()
        // Waits for the refusal message itself. The page must still be open once it has been
        // shown.
        idle { ShadowToast.getTextOfLatestToast() == "师傅已出发，无法取消" }
        assertEquals(before + 1, cancels().size)
        assertEquals("师傅已出发，无法取消", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
