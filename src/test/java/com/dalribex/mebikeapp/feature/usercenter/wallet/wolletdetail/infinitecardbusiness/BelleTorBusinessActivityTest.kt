/*
 * Tests the transaction history of one unlimited card, opened with the unlimitedCardId extra that
 * a tapped card row passes. The screen requests /bike/get/unlimited/card/log with that id and
 * pageNum 1, then fills dataList and its adapter. It shows the no-data layout when the logs come
 * back empty. The null answer set before each test returns one entry, and the empty-history test
 * replaces it with an empty logs array. await advances the looper clock 100 ms per pass.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.infinitecardbusiness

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
class BelleTorBusinessActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.answer("/bike/get/unlimited/card/log", null)
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Opened as a tapped row of the unlimited card list opens it. */
    private fun open() = Robolectric.buildActivity(
        BelleTorBusinessActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BelleTorBusinessActivity::class.java).putExtra("unlimitedCardId", 1)
    ).setup().get()

    @Test
    fun listsTheCardsTransactions() {
        val activity = open()
        await { activity.dataList.isNotEmpty() }
        val sent = server.requests.first { it.path == "/bike/get/unlimited/card/log" }.params
        assertEquals("1", sent["unlimitedCardId"])
        // This list numbers pages from 1 under the key pageNum, not pageNo as the coin list does.
        assertEquals("1", sent["pageNum"])
        assertEquals(1, activity.adapter.itemCount)
        // With one row, the no-data layout stays gone.
        assertEquals(View.GONE, activity.noDataLayout.visibility)
    }

    @Test
    fun emptyHistoryShowsTheNoDataView() {
        // A code-200 reply whose logs array is empty must lead to the no-data layout and its text.
        server.answer("/bike/get/unlimited/card/log", "{\"code\":200,\"message\":\"ok\",\"data\":{\"logs\":[]}}")
        val activity = open()
        await { activity.noDataLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.noDataLayout.visibility)
        assertEquals("暂无历史记录", activity.noDataText.text.toString())
    }
}
