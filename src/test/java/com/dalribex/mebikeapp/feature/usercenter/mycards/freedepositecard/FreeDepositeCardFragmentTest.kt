package com.dalribex.mebikeapp.feature.usercenter.mycards.freedepositecard

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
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
import screen.ScreenUtils
import stubs.server.StubServer
import java.time.Duration

/** No screen of the app hosts this list today; it is shown in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class FreeDepositeCardFragmentTest {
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

    @Test
    fun listsTheDepositCardsAndTheRenewLinkOpensTheCardsPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FreeDepositeCardFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val end = System.currentTimeMillis() + 10_000
        while (fragment.dataList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("1", server.requests.first { it.path == "/bike/get/deposit/card" }.params["pageNum"])
        assertEquals("Free deposit card", fragment.dataList.single().title)
        fragment.recyclerView.measure(0, 0); fragment.recyclerView.layout(0, 0, 1000, 2000)
        val renew = fragment.recyclerView.getChildAt(0).findViewById<View>(R.id.renewDepositeCardTv)
        assertEquals(View.VISIBLE, renew.visibility)
        renew.performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, next.component!!.className)
        assertEquals("https://static.app.example/card.html", next.getStringExtra("url"))
    }
}
