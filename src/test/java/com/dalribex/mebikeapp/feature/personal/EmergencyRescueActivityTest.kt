/*
 * Launches the emergency-rescue screen the way callers do and waits for the fee from the
 * class-wide server to appear. It then checks the fee and rule labels, the parameters of the apply
 * request, and the intent that the confirm button starts.
 */
package com.dalribex.mebikeapp.feature.personal

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.feature.personal.company.emergency_rescue.EmergencyRescueActivity
import com.dalribex.mebikeapp.feature.personal.company.rescue_describe.RescueDescribeActivity
import com.mmuu.travel.client.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class EmergencyRescueActivityTest {
    companion object {
        private lateinit var server: StubServer
        /**
         * Started once for the whole class, before the first test, and stopped after the last one.
         */
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * JUnit builds a new instance for each test, so this captures the token as it was before the
     * test overwrote it, and the after-hook puts it back.
     */
    private val savedToken = ScreenUtils.token
    @After fun restore() { ScreenUtils.token = savedToken }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        // Drains main-looper work every 20 ms until the condition holds or 5 s pass. A timeout
        // returns quietly and leaves the failure to the next assertion.
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun rescueShowsItsFeeForTheBikeAndGoesOnToTheDescription() {
        ScreenUtils.token = "t1"; ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        EmergencyRescueActivity.start(caller, 12, 5, "S100", "东门路8号", 30.28, 120.16)
        // Built from the intent the caller actually started, so the extras arrive exactly as start
        // packed them.
        val activity = Robolectric.buildActivity(EmergencyRescueActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val fee = activity.findViewById<TextView>(R.id.rescueBikeContentPriceTv)
        // The fee label stays empty until the apply response has been handled on the main looper.
        idle { fee.text.isNotEmpty() }
        assertEquals("救援费50元", fee.text.toString())
        assertEquals("3公里内收50元", activity.findViewById<TextView>(R.id.rescueRuleContentTv).text.toString())
        val params = server.requests.last { it.path == "/pmall/emergency/apply" }.params
        assertEquals("12", params["bikeId"])
        assertEquals("S100", params["pmallSubOrderNo"])
        activity.findViewById<View>(R.id.confirmButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RescueDescribeActivity::class.java.name, next.component!!.className)
        // pmallOrderMainId is the 5 passed to start. With a default of 0, a missing extra fails
        // this check.
        assertEquals("50", next.getStringExtra("allAmount"))
        assertEquals("东门路8号", next.getStringExtra("address"))
        assertEquals(5, next.getIntExtra("pmallOrderMainId", 0))
    }
}
