/*
 * Exercises the invoice history list against the stub server's history path. The first page is
 * requested with pageNum 1, and rows open the detail screen with the invoice id. An empty page
 * shows the no-records notice, and paging adds or replaces rows. Tests swap the server's reply
 * with answer() and reset it with null, since one server serves the whole class. Lists are
 * measured and laid out by hand so their rows exist as child views for getChildAt.
 */
package com.dalribex.invoice.ui.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalribex.invoice.R
import com.dalribex.invoice.ui.history.detail.InvoiceHistoryDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class InvoiceHistoryActivityTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun historyListsTheServersInvoicesAndOpensTheDetail() {
        val activity = Robolectric.buildActivity(InvoiceHistoryActivity::class.java).setup().get()
        val list = activity.binding.rvList
        // Waits until at least one row is bound.
        await { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("1", server.requests.last { it.path == "/bike/invoice/history" }.params["pageNum"])
        // Lays the list out at 1080x1920 so rows are created as child views before getChildAt.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Issued", row.findViewById<TextView>(R.id.tv_status).text.toString())
        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(InvoiceHistoryDetailActivity::class.java.name, next.component!!.className)
        // The first row of the default reply carries id 31, passed as a Long extra; the 0 default
        // is returned if the extra is missing.
        assertEquals(31L, next.getLongExtra("invoice_id", 0))
    }

    @Test
    fun noRecordsNoticeGoesOnceAPageOfInvoicesArrives() {
        server.answer("/bike/invoice/history", """{"code":200,"message":"success","data":[]}""")
        val controller = Robolectric.buildActivity(InvoiceHistoryActivity::class.java).setup()
        val activity = controller.get()
        try {
            await { activity.binding.llEmpty.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, activity.binding.llEmpty.visibility)
        } finally {
            // Reset in finally, so a failed wait does not leave every later test with empty pages.
            server.answer("/bike/invoice/history", null)
        }
        // Pausing and resuming reloads the list, now with the default reply.
        controller.pause().resume()
        await { (activity.binding.rvList.adapter?.itemCount ?: 0) > 0 }
        await { activity.binding.llEmpty.visibility == View.GONE }
        assertEquals(View.GONE, activity.binding.llEmpty.visibility)
    }

    @Test
    fun loadMoreAddsAPageAndEachRefreshStartsOver() {
        val path = "/bike/invoice/history"
        // A reply of ten rows with ids 1 to 10; a page this size keeps load-more on.
        val fullPage = (1..10).joinToString(",", """{"code":200,"message":"success","data":[""", "]}") { """{"id":$it}""" }
        server.answer(path, fullPage)
        val controller = Robolectric.buildActivity(InvoiceHistoryActivity::class.java).setup()
        val activity = controller.get()
        val rows = activity.binding.rvList.adapter!!
        val layout = activity.binding.refreshLayout
        await { rows.itemCount == 10 }
        var answers = 0
        // Counts every emission of the invoices LiveData, so each wait can tell that one more
        // reply was delivered. observeForever ignores lifecycle, so it also counts while the
        // screen is paused.
        activity.viewModel.invoices.observeForever { answers++ }
        // back from an invoice's detail: the list reloads from page 1
        answers = 0
        controller.pause().resume()
        await { answers == 1 }
        assertEquals(10, rows.itemCount)
        // a pull-up adds the next page; a short one is the last, so load-more goes off
        server.answer(path, null)
        // true means a load-more was triggered. The default reply then adds one row: 10 + 1 = 11.
        assertTrue(layout.autoLoadMore())
        await { answers == 2 }
        assertEquals(11, rows.itemCount)
        assertEquals("2", server.requests.last { it.path == path }.params["pageNum"])
        // The short page turned load-more off, so another trigger is refused.
        assertFalse(layout.autoLoadMore())
        // a refresh with a full page starts over and turns load-more back on
        server.answer(path, fullPage)
        // Refresh goes back to page 1, replacing the 11 rows with the ten of a full page.
        activity.onRefresh(layout)
        await { answers == 3 }
        assertEquals(10, rows.itemCount)
        // Retried inside the wait, since load-more may not be back on the moment the rows arrive.
        await { layout.autoLoadMore() }
        await { answers == 4 }
        // Page two adds ten more: 10 + 10 = 20.
        assertEquals(20, rows.itemCount)
        // an empty answer leaves no rows under the no-records notice
        server.answer(path, """{"code":200,"message":"success","data":[]}""")
        activity.onRefresh(layout)
        await { answers == 5 }
        // An empty refresh clears every row and shows the notice.
        assertEquals(0, rows.itemCount)
        assertEquals(View.VISIBLE, activity.binding.llEmpty.visibility)
        server.answer(path, null)
    }
}
