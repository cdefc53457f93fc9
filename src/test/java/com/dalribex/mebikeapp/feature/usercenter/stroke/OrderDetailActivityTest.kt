/*
 * Checks that the trip detail screen, opened for an order number, fetches that trip's trail and,
 * when the reply marks the trip as paid, hides the pay panel and shows the cost page instead.
 * PAID_TRIP overrides the stub's trail reply for this one test. The finally block clears the
 * override whether the test passes or fails, so later tests on the same path get the stub's own
 * reply again.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail.OrderDetailActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }

        /**
         * A success envelope with payStatus 1, an amount of 4.5, car number B1001, an empty fee
         * list and two trail points; the assertions read the amount and the car number back from
         * the screen.
         */
        private const val PAID_TRIP = "{\"code\":200,\"message\":\"success\",\"data\":{\"payStatus\":1,\"orderAmount\":4.5," +
            "\"orderTime\":\"2026-12-01 09:00\",\"useTime\":12,\"carNo\":\"B1001\",\"feeDetailNew\":[]," +
            "\"trails\":[{\"filterLatitude\":30.27,\"filterLongitude\":120.15,\"hourMinSecStr\":\"09:00:00\"}," +
            "{\"filterLatitude\":30.28,\"filterLongitude\":120.17,\"hourMinSecStr\":\"09:12:00\"}]}}"
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.requests.clear()
    }

    @Test
    fun paidTripShowsItsCostPageInsteadOfThePayPanel() {
        server.answer("/bike/get/trip/trail", PAID_TRIP)
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("orderNo", "T1001")
            val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
            val end = System.currentTimeMillis() + 10_000
            // The cost views exist only after the reply is handled, so findViewById returns null
            // until then; polling that null check for up to ten seconds is what waits for the
            // reply.
            while (activity.findViewById<TextView>(R.id.tv_drive_expense_amount) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals("T1001", server.requests.first { it.path == "/bike/get/trip/trail" }.params["orderNo"])
            // The pay panel lives in the activity's fragment and is expected to be gone for a paid
            // trip.
            assertEquals(View.GONE, activity.fragment.payView.visibility)
            assertEquals("4.5", activity.findViewById<TextView>(R.id.tv_drive_expense_amount).text.toString())
            // The plate label is the car number with a fixed text prefix in front of it.
            assertEquals("编号B1001", activity.findViewById<TextView>(R.id.tv_bike_plate_no).text.toString())
        } finally {
            server.answer("/bike/get/trip/trail", null)
        }
    }
}
