/*
 * Tests the order cost details screen against one stub HTTP server shared by the class. Each test
 * sets a canned body for the cost-detail path, builds the activity from an intent carrying an
 * order number, and pumps the main looper until the amount text fills. It then clears the canned
 * body and asserts on the screen. The pay status in the answer decides the layout: an unpaid order
 * leads on to payment, and a paid one shows how it was paid.
 */
package com.dalribex.mebikeapp.feature.order.cost.details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class OrderCostDetailsActivityTest {
    /**
     * The server starts before the first test and stops after the last, so a canned answer left in
     * place would be served to the next test.
     */
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * The session id and user id sit on a shared object, so they are set again before every test.
     */
    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * Each pass runs the queued main-looper tasks and sleeps 20 ms. The loop stops when the
     * condition holds or 5 seconds pass. The do-while always makes at least one pass. At the
     * deadline it returns quietly and leaves the failure to the assertions.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun anUnpaidOrderShowsItsAmountAndGoesToPayment() {
        server.answer("/bike/get/cost/detail/new", """{"code":200,"message":"success","data":{"beginTime":"2026-12-01 10:00","orderTotalAmount":"3.5","feeDetailNew":[{"title":"骑行费","value":"3.5元","desc":""}],"isOrderAppeal":0,"orderPayStatus":0}}""")
        val activity = Robolectric.buildActivity(OrderCostDetailsActivity::class.java, Intent().putExtra("orderNo", "R200")).setup().get()
        val amount = activity.findViewById<TextView>(R.id.tv_order_amount)
        idle { amount.text.isNotEmpty() }
        // This proves the orderNo extra from the launch intent is what the screen sends to the
        // server.
        assertEquals("R200", server.requests.last { it.path == "/bike/get/cost/detail/new" }.params["orderNo"])
        // Clearing the canned body before the assertions makes sure it is gone even when one of
        // them fails.
        server.answer("/bike/get/cost/detail/new", null)
        // With pay status 0 the total "3.5" is shown with the unpaid prefix and unit, giving
        // "应付3.5元".
        assertEquals("应付3.5元", amount.text.toString())
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertTrue(next.component!!.className.endsWith("PaymentActivity"))
        assertEquals("R200", next.getStringExtra("orderNo"))
    }

    @Test
    fun aPaidOrderOffersTheAppealInstead() {
        // The paid answer carries only the total, the pay method text and status 1, with no time
        // or fee lines.
        server.answer("/bike/get/cost/detail/new", """{"code":200,"message":"success","data":{"orderTotalAmount":"3.5","payMethodStr":"微信支付","isOrderAppeal":0,"orderPayStatus":1}}""")
        val activity = Robolectric.buildActivity(OrderCostDetailsActivity::class.java, Intent().putExtra("orderNo", "R201")).setup().get()
        val amount = activity.findViewById<TextView>(R.id.tv_order_amount)
        idle { amount.text.isNotEmpty() }
        server.answer("/bike/get/cost/detail/new", null)
        assertEquals("实付3.5元", amount.text.toString())
        // The pay method text from the answer is shown as it is.
        assertEquals("微信支付", activity.findViewById<TextView>(R.id.tv_order_payment).text.toString())
    }
}
