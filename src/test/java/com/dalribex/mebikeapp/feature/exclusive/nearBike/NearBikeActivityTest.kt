/*
 * Drives NearBikeActivity for bike 101 against a StubServer whose answers are set per path. After
 * each step it polls the main looper until the screen shows the reply. The bike detail fills the
 * card first and the loading dialog must be gone. The appointment button then reserves the bike,
 * and the status reply drives the countdown text. A second tap cancels the reservation using the
 * order number.
 */
package com.dalribex.mebikeapp.feature.exclusive.nearBike

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.mmuu.travel.client.R
import com.velnono.common.map.LocationConfig
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import screen.ScreenUtils
import stubs.server.StubServer

/** Nearby bikes to change to: the bike is shown on its card and the loading dialog goes; a held bike counts down its order's time until cancelled. */
@RunWith(RobolectricTestRunner::class)
class NearBikeActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * Each step advances 100 ms of looper time and then sleeps 20 ms, for up to about 5 s. until
     * is checked after every step, and a timeout does not fail by itself.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun aHeldBikeCountsDownTheTimeItsOrderHasLeft() {
        // Set before the activity is built, so it is in place when setup() runs create and resume.
        ScreenUtils.setLocationConfig(LocationConfig().apply { latLng = LatLng(30.27, 120.15) })
        server.answer("/bike/uncheck/bike/detail", """{"code":200,"message":"success","data":{"bikeId":101,"plateNo":"880101","batteryLevel":45,"centerLocation":[120.15,30.27]}}""")
        val activity = Robolectric.buildActivity(NearBikeActivity::class.java, Intent().putExtra("bikeId", 101)).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        idle { text(R.id.introduceTextView).isNotEmpty() }
        assertEquals("车辆编号：880101", text(R.id.introduceTextView))
        assertEquals("45%", text(R.id.batteryTextView))
        // The loading dialog must already be dismissed once the card text has appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The answer is set before the tap. remainSecond 1530 is 25.5 minutes, and the label below
        // expects 25, a whole number of minutes.
        server.answer("/bike/order/status", """{"code":200,"message":"success","data":{"orderStatus":100,"remainSecond":1530,"bikeId":101,"orderNo":"K1"}}""")
        activity.findViewById<View>(R.id.appointmentImageView).performClick()
        // The label turning to 取消预约 is the sign that the reservation was handled, so the request
        // and countdown are checked only after it.
        idle { text(R.id.appointmentTextView) == "取消预约" }
        assertEquals("101", server.requests.last { it.path == "/bike/knight/reservation" }.params["bikeId"])
        assertEquals("25 分钟后自动取消", text(R.id.appointmentIntroduceTextView))
        Thread.sleep(1_100) // the button takes one tap a second
        activity.findViewById<View>(R.id.appointmentImageView).performClick()
        idle { text(R.id.appointmentTextView) == "预约" }
        // The cancel request carries the orderNo K1 from the status reply, not the bike id.
        assertEquals("K1", server.requests.last { it.path == "/bike/knight/cancel" }.params["orderNo"])
    }
}
