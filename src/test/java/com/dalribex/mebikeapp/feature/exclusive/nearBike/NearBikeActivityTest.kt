package com.dalribex.mebikeapp.feature.exclusive.nearBike

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.mmuu.travel.client.R
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

/** Nearby bikes to change to: the bike is shown on its card and can be held for an hour. */
@RunWith(RobolectricTestRunner::class)
class NearBikeActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    private fun details() = server.requests.filter { it.path == "/bike/uncheck/bike/detail" }

    @Test
    fun showsTheBikeAndHoldsItForAnHour() {
        server.answer("/bike/uncheck/bike/detail", """{"code":200,"message":"success","data":{"bikeId":101,"plateNo":"880101","batteryLevel":45,"centerLocation":[120.15,30.27]}}""")
        val activity = Robolectric.buildActivity(NearBikeActivity::class.java, Intent().putExtra("bikeId", 101)).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        idle { text(R.id.introduceTextView).isNotEmpty() }
        assertEquals("101", details().single().params["bikeId"])
        assertEquals("车辆编号：880101", text(R.id.introduceTextView))
        assertEquals("45%", text(R.id.batteryTextView))
        activity.findViewById<View>(R.id.appointmentImageView).performClick()
        idle { details().size == 2 && text(R.id.appointmentTextView) == "取消预约" }
        assertEquals("3600", details().last().params["remainSecond"])
        assertEquals("取消预约", text(R.id.appointmentTextView))
    }
}
