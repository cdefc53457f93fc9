/*
 * Tests the trip history list and the unpaid trip detail against the shared stub server: first
 * page and paging, the refresh spinner, retry after a failed page, opening a trip and the empty
 * state. signIn clears any reply override and the request log, so each test starts from the stub's
 * default two-trip page. open() builds the screen, waits until trips arrive or the trips request
 * has been seen, then idles twenty more rounds so the reply is bound to the views before the
 * assertions run.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail.OrderDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class StrokeActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.answer("/bike/get/user/trips", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // the refresh layout starts its refresh from an animation: let the main clock run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun open(): StrokeActivity {
        val activity = Robolectric.buildActivity(StrokeActivity::class.java).setup().get()
        // Also waiting on the request covers replies that leave the list empty, as in the
        // empty-state test, where trips never fills.
        await { activity.trips.isNotEmpty() || server.requests.any { it.path == "/bike/get/user/trips" } }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return activity
    }

    @Test
    fun listsTripsAndPagesOnLoadMore() {
        val activity = open()
        // Rows, the total distance and pageNum 1 all come from the first request and the stub's
        // default reply.
        assertEquals(listOf("T1001", "T1002"), activity.trips.map { it.orderNo })
        assertEquals("12.3", activity.totalKmTextView.text.toString())
        assertEquals("1", server.requests.first { it.path == "/bike/get/user/trips" }.params["pageNum"])
        // each row is only as high as its content, so both trips show on one screen
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // A RecyclerView only creates row views during layout, so it is measured and laid out at
        // an exact 1080 by 1920 size before its children are counted.
        activity.recyclerView.measure(exactly(1080), exactly(1920))
        activity.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals(2, activity.recyclerView.childCount)
        // onLoadMore is called directly instead of dragging the layout; the next page is expected
        // to add two trips, making four, and to be requested with pageNum 2.
        activity.onLoadMore(activity.refreshLayout as SmartRefreshLayout)
        await { activity.trips.size == 4 }
        assertEquals("2", server.requests.last { it.path == "/bike/get/user/trips" }.params["pageNum"])
    }

    @Test
    fun refreshEndsItsSpinnerAndAFailedPageIsAskedForAgain() {
        val activity = open()
        val layout = activity.refreshLayout as SmartRefreshLayout
        // One second of main-clock time lets the refresh layout's delayed work run, after which
        // the spinner must have stopped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertFalse(layout.isRefreshing)
        // The 500 envelope makes page 2 fail. The retry after the override is cleared must still
        // ask for page 2, which shows a failed page does not advance the page counter.
        server.answer("/bike/get/user/trips", "{\"code\":500,\"message\":\"busy\"}")
        activity.onLoadMore(layout)
        await { server.requests.any { it.path == "/bike/get/user/trips" && it.params["pageNum"] == "2" } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        server.answer("/bike/get/user/trips", null)
        activity.onLoadMore(layout)
        await { activity.trips.size == 4 }
        assertEquals("2", server.requests.last { it.path == "/bike/get/user/trips" }.params["pageNum"])
    }

    @Test
    fun paidTripOpensItsDetail() {
        val activity = open()
        // Row 0 is trip T1001; its click is expected to open the detail screen with that order
        // number as the orderNo extra.
        activity.strokeListAdapter.itemClickListener.onItemClick(0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals("T1001", next.getStringExtra("orderNo"))
    }

    @Test
    fun emptyAnswerShowsTheEmptyState() {
        server.answer("/bike/get/user/trips", "{\"code\":200,\"message\":\"success\",\"data\":{\"trips\":[]}}")
        val activity = open()
        assertEquals(0, activity.trips.size)
        assertEquals(View.VISIBLE, activity.noDataLayout.visibility)
        assertEquals(View.GONE, activity.errorLayout.visibility)
    }

    @Test
    fun unpaidTripDetailShowsTheAmountToPay() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("orderNo", "T1002")
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        // The pay panel is shown, and its time text filled, only after the trail reply for the
        // unpaid trip T1002 is handled, so both are waited on before the amount labels are read.
        await { activity.fragment.payView.visibility == View.VISIBLE && activity.fragment.payTimeTextView.text.isNotEmpty() }
        assertEquals("T1002", server.requests.first { it.path == "/bike/get/trip/trail" }.params["orderNo"])
        assertEquals("3.5元", activity.fragment.payAmountTextView.text.toString())
        assertEquals("已优惠1.0元", activity.fragment.preferentialTextView.text.toString())
    }
}
