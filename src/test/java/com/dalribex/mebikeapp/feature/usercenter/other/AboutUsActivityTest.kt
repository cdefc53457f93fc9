/*
 * Checks the about-us screen, which fills its list on its own after setup and shows two entries.
 * The test checks a plain value row and a link row. A row counts as plain when it is neither alert
 * nor url, and clicking it opens nothing. The link row opens the common web view with its url and
 * title. row() scrolls to a position and lays the list out so that row's view holder exists.
 */
package com.dalribex.mebikeapp.feature.usercenter.other

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class AboutUsActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
    }

    /**
     * Scrolling before measure and layout makes the layout pass create the view holder for that
     * position, so the non-null assertion holds.
     */
    private fun row(activity: AboutUsActivity, position: Int): View {
        activity.recyclerView.scrollToPosition(position)
        activity.recyclerView.measure(0, 0)
        activity.recyclerView.layout(0, 0, 1000, 2000)
        return activity.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun listsTheEntriesAndALinkRowOpensItsPage() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // The entry list fills asynchronously, so the main looper is idled until data appears or
        // ten seconds pass.
        while (activity.dataList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Two rows: the phone number value row and the agreement link row.
        assertEquals(2, activity.adapter.itemCount)
        assertEquals("400-000-0000", row(activity, 0).findViewById<TextView>(R.id.tv_aboutus_itemvalue).text.toString())
        // a plain value row (neither alert nor url) opens nothing
        row(activity, 0).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Row 1 is the url row and must open the web page with the url and title as extras.
        row(activity, 1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, next.component!!.className)
        assertEquals("https://h5.example/agreement", next.getStringExtra("url"))
        assertEquals("用户协议", next.getStringExtra("title"))
    }
}
