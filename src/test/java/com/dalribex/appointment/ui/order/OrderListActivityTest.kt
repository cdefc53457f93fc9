/*
 * Tests the appointment order list against a stub server shared by the class. Each step pumps the
 * main looper 100 ms at a time, with a 10 second limit, until a condition holds. The checks cover
 * the first page request and opening a row's details, the request for page 2 after the first page
 * has loaded, retry from the error view after a failed reply, and the empty view for an empty
 * list.
 */
package com.dalribex.appointment.ui.order

import android.os.Looper
import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class OrderListActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Test
    fun ordersAreListedAndARowOpensItsDetails() {
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val list = activity.binding.recyclerview
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals("1", server.requests.last { it.path == "/bike/reserve/orderList" }.params["pageNum"])
        assertEquals(View.GONE, activity.binding.layoutDataNone.parentView.visibility)
        // Lays the list out at 1080 by 1920 so a bound row exists for getChildAt(0) to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("P100", next.getStringExtra("preOrderNo"))
    }

    @Test
    fun aLoadedPageLetsTheNextPageLoad() {
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val layout = activity.binding.refreshLayout
        var end = System.currentTimeMillis() + 10_000
        while ((activity.binding.recyclerview.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        end = System.currentTimeMillis() + 10_000
        // Retries until autoLoadMore reports that it started a load-more, with the same 10 second
        // limit.
        while (!layout.autoLoadMore() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        end = System.currentTimeMillis() + 10_000
        // A last orderList request carrying pageNum 2 shows the load-more asked for the following
        // page, not the first one again.
        while (server.requests.last { it.path == "/bike/reserve/orderList" }.params["pageNum"] != "2" && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals("2", server.requests.last { it.path == "/bike/reserve/orderList" }.params["pageNum"])
    }

    @Test
    fun failedListIsRetriedFromTheErrorView() {
        server.answer("/bike/reserve/orderList", """{"code":500,"message":"Busy"}""")
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val error = activity.binding.layoutError.parentView
        var end = System.currentTimeMillis() + 10_000
        while (error.visibility != View.VISIBLE && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        // The failure override is dropped once the error view shows, so the retry gets the normal
        // list.
        server.answer("/bike/reserve/orderList", null)
        // A full second of looper time lets the error state's pending tasks finish before the
        // retry button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.binding.layoutError.btPageErrorRefresh.performClick()
        // The error view must hide as soon as the button is tapped, before the retried list
        // arrives.
        assertEquals(View.GONE, error.visibility)
        end = System.currentTimeMillis() + 10_000
        while ((activity.binding.recyclerview.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(1, activity.binding.recyclerview.adapter!!.itemCount)
    }

    @Test
    fun noOrdersShowsTheEmptyView() {
        // An empty data array must show the empty view and leave the adapter with no items.
        server.answer("/bike/reserve/orderList", """{"code":200,"message":"success","data":[]}""")
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val empty = activity.binding.layoutDataNone.parentView
        val end = System.currentTimeMillis() + 10_000
        while (empty.visibility != View.VISIBLE && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        server.answer("/bike/reserve/orderList", null)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(0, activity.binding.recyclerview.adapter!!.itemCount)
    }
}
