/*
 * Checks the expense record screen as a card's details open it, with card id 61 and card type 2,
 * against a stub server shared by the class. The tests check the first page request, the next page
 * loaded on demand, and the no-data view for an empty first page. await() pumps the main looper in
 * short rounds until a condition holds or ten seconds pass.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.expenserecord

import android.content.Intent
import android.os.Looper
import android.view.View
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExpenseRecordActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        // With a null answer the stub's default reply is expected to give two records per page, so
        // two pages make four rows.
        server.answer("/bike/card/expense/record", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Opened as the card details' expense record entry opens it. */
    private fun open() = Robolectric.buildActivity(
        ExpenseRecordActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ExpenseRecordActivity::class.java).putExtra("id", 61).putExtra("cardType", 2)
    ).setup().get()

    /**
     * Keeps only the paging and card keys of each record request, so the comparison ignores any
     * other parameters the client adds.
     */
    private fun records() = server.requests.filter { it.path == "/bike/card/expense/record" }.map { it.params.filterKeys { k -> k in listOf("cardId", "cardType", "pageNum", "pageSize") } }

    @Test
    fun listsTheCardsRecordsAndLoadsTheNextPage() {
        val activity = open()
        await { activity.getAdapter().itemCount == 2 }
        assertEquals(View.GONE, activity.binding.layoutNodata.llNodata.visibility)
        // The int extras reach the server as strings, starting at page 1 with 20 rows per page.
        assertEquals(mapOf("cardId" to "61", "cardType" to "2", "pageNum" to "1", "pageSize" to "20"), records().first())
        // Calls the refresh layout's load-more callback directly, as a swipe at the list's end
        // would.
        activity.onLoadMore(activity.binding.refreshLayout)
        await { activity.getAdapter().itemCount == 4 }
        // Load more asks for the next page, and its rows are appended after the first two.
        assertEquals("2", records().last()["pageNum"])
    }

    @Test
    fun emptyFirstPageShowsTheNoDataView() {
        // An empty list on the first page should show the no-data view and not the error view.
        server.answer("/bike/card/expense/record", "{\"code\":200,\"message\":\"ok\",\"data\":[]}")
        val activity = open()
        await { activity.binding.layoutNodata.llNodata.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.layoutPageError.llError.visibility)
        assertEquals("暂无骑行消费记录", activity.binding.layoutNodata.noDataTextView.text.toString())
    }
}
