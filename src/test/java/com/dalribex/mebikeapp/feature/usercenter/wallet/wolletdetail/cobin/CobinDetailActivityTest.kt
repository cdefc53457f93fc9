/*
 * Tests the paged coin record list hosted by CobinDetailActivity, reached through the fragment the
 * activity places in R.id.frameLayout. The first page is requested with pageNo 1 as soon as the
 * fragment starts, and onLoadMore asks for the next page and adds it to dataList. A failing first
 * page must show the server message as a toast and switch to the error view rather than the empty
 * view. await advances the looper clock 100 ms per pass and gives up silently after ten seconds.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin

import android.os.Looper
import android.view.View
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
class CobinDetailActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
        server.requests.clear()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun fragment(): CobinDetailFragment {
        val activity = Robolectric.buildActivity(CobinDetailActivity::class.java).setup().get()
        // The cast throws if the container holds another fragment or none.
        return activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as CobinDetailFragment
    }

    @Test
    fun listsTheCoinRecordsPageByPage() {
        // After a null answer each page returns one record, so the list grows to 1 and then to 2.
        server.answer("/bike/get/coin/detail", null)
        val fragment = fragment()
        await { fragment.dataList.isNotEmpty() }
        assertEquals("1", server.requests.first { it.path == "/bike/get/coin/detail" }.params["pageNo"])
        assertEquals(1, fragment.adapter.itemCount)
        // Called directly with the fragment's own refreshLayout in place of a swipe. The second
        // request must carry pageNo 2, and reaching a size of 2 shows the page is appended rather
        // than replacing the first.
        fragment.onLoadMore(fragment.refreshLayout)
        await { fragment.dataList.size == 2 }
        assertEquals("2", server.requests.last { it.path == "/bike/get/coin/detail" }.params["pageNo"])
    }

    @Test
    fun failedFirstPageShowsTheErrorView() {
        server.answer("/bike/get/coin/detail", "{\"code\":500,\"message\":\"detail unavailable\"}")
        val fragment = fragment()
        // The toast is the signal that the failed reply was handled; the layouts are read only
        // after it.
        await { ShadowToast.getTextOfLatestToast() == "detail unavailable" }
        assertEquals("detail unavailable", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, fragment.pageErrorLayout.visibility)
        // The no-data view stays gone, so the failure is not shown as an empty list.
        assertEquals(View.GONE, fragment.noDataLayout.visibility)
    }
}
