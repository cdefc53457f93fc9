/*
 * Tests the deposit history list and the payment detail screen it opens, both fed by the stub
 * server. It covers the first page, opening a payment and the fields its detail request carries,
 * retrying a failed further page, a record without remarks or time, and a refused detail request
 * shown as a toast. signIn clears both path overrides and the request log, so each test starts
 * from the stub's default one-row list. await advances the main clock in 100 ms steps, with short
 * sleeps, for up to ten seconds.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.pritarix

import android.os.Looper
import android.widget.TextView
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PritaRixDetailActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.answer("/bike/get/depositDetail", null)
        server.answer("/bike/get/depositList", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun depositHistoryListsTheBackendsRowsAndOpensAPayment() {
        val activity = Robolectric.buildActivity(PritaRixDetailActivity::class.java).setup().get()
        await { activity.depositList.isNotEmpty() }
        assertEquals("1", server.requests.first { it.path == "/bike/get/depositList" }.params["pageNum"])
        assertEquals("Deposit paid", activity.depositList.single().title)
        // Tapping row 0 hands the record's fields to the payment screen as extras, and that screen
        // sends them back in its detail request.
        activity.getAdapter().itemClickListener.onItemClick(0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PritaRixPaymentDetailActivity::class.java.name, intent.component!!.className)
        val payment = Robolectric.buildActivity(PritaRixPaymentDetailActivity::class.java, intent).setup().get()
        await { payment.tvAmount!!.text.isNotEmpty() }
        // Only these four keys are compared, so other parameters the request carries do not affect
        // the result.
        val sent = server.requests.first { it.path == "/bike/get/depositDetail" }.params.filterKeys { it in listOf("orderNo", "type", "remarks", "depositTime") }
        assertEquals(mapOf("orderNo" to "D100", "type" to "1", "remarks" to "paid by card", "depositTime" to "2026-11-01"), sent)
        assertEquals("199.0", payment.tvAmount!!.text.toString())
        assertEquals("Deposit paid", payment.tvType!!.text.toString())
        val rows = payment.rvPayment!!
        // measure(0, 0) gives an unspecified size on both sides, and the 1000 by 1000 layout is
        // enough for the RecyclerView to create its first row, so that row's value can be read.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        assertEquals("D100", rows.getChildAt(0).findViewById<TextView>(R.id.tvPritaRixPaymentValue).text.toString())
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        val activity = Robolectric.buildActivity(PritaRixDetailActivity::class.java).setup().get()
        await { activity.depositList.isNotEmpty() }
        // Reads the pageNum of every list request so far, in the order they were sent.
        val pages = { server.requests.filter { it.path == "/bike/get/depositList" }.map { it.params["pageNum"] } }
        server.answer("/bike/get/depositList", "{\"code\":500,\"message\":\"busy\"}")
        try {
            // The try/finally restores the stub's own reply even if the wait throws, so the retry
            // below gets a success.
            activity.loadMoreData()
            await { pages().last() == "2" && ShadowToast.getTextOfLatestToast() == "busy" }
        } finally { server.answer("/bike/get/depositList", null) }
        // Counting the requests sent so far lets the wait below spot the retry, which must ask for
        // page 2 again rather than page 3.
        val sent = pages().size
        activity.loadMoreData()
        await { pages().size > sent }
        assertEquals("2", pages().last())
    }

    @Test
    fun aRecordWithoutRemarksOrTimeOpensItsPayment() {
        // A record with only title, orderNo and type; the payment screen must still open and
        // request the detail by orderNo.
        server.answer("/bike/get/depositList", "{\"code\":200,\"message\":\"success\",\"data\":{\"depositList\":[{\"title\":\"Deposit paid\",\"orderNo\":\"D100\",\"type\":1}]}}")
        val activity = Robolectric.buildActivity(PritaRixDetailActivity::class.java).setup().get()
        await { activity.depositList.isNotEmpty() }
        activity.getAdapter().itemClickListener.onItemClick(0)
        val payment = Robolectric.buildActivity(PritaRixPaymentDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        await { payment.tvAmount!!.text.isNotEmpty() }
        assertEquals("D100", server.requests.first { it.path == "/bike/get/depositDetail" }.params["orderNo"])
        assertEquals("199.0", payment.tvAmount!!.text.toString())
    }

    @Test
    fun refusedPaymentDetailIsToasted() {
        server.answer("/bike/get/depositDetail", "{\"code\":500,\"message\":\"no such order\"}")
        // Remarks and time are passed as empty strings, and the stub answers the detail request
        // with a 500 envelope.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PritaRixPaymentDetailActivity::class.java)
            .putExtra("orderNo", "D9").putExtra("type", 1).putExtra("remarks", "").putExtra("depositTime", "")
        // The built screen is not kept, because only the toast with the envelope's message is
        // checked.
        Robolectric.buildActivity(PritaRixPaymentDetailActivity::class.java, intent).setup()
        await { ShadowToast.getTextOfLatestToast() == "no such order" }
        assertEquals("no such order", ShadowToast.getTextOfLatestToast())
    }
}
