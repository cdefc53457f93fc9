/*
 * Exercises the appeal list screen against a shared stub server. One test checks the first-page
 * request, the rendering of the first row, and that tapping the row opens the detail for its
 * order. The other swaps in an empty reply to check the empty-state view. Both wait through await,
 * which keeps advancing the main looper until a condition holds.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_list

import android.os.Looper
import android.widget.TextView
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.AppealDetailActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import testutil.startRouter
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SpUtils
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppealListActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Each round advances the looper's clock by 100 ms so delayed posts also run, then sleeps 20
     * ms of real time for network threads. After ten seconds it returns silently, and the caller's
     * assertions report the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun listShowsTheAppealsAndARowOpensItsDetail() {
        // The row click is observed on the application returned here, not on the activity, which
        // is why nextStartedActivity is read from app.
        val app = startRouter()
        val activity = Robolectric.buildActivity(AppealListActivity::class.java).setup().get()
        await { activity.appealList.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", server.requests.last { it.path == "/bike/order/appeal/list" }.params["pageNum"])
        val row = activity.binding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("处理中", row.findViewById<TextView>(R.id.statusAppealListItem).text.toString())
        assertEquals("申诉原因:  费用有误", row.findViewById<TextView>(R.id.reasonAppealListItem).text.toString())
        row.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AppealDetailActivity::class.java.name, next.component!!.className)
        assertEquals("NO7", next.getStringExtra("orderNo"))
    }

    @Test
    fun emptyFirstPageShowsTheNoDataView() {
        // Replaces the stub's list reply with a success that has an empty data array. Passing null
        // afterwards returns the path to its default reply for later tests.
        server.answer("/bike/order/appeal/list", "{\"code\":200,\"message\":\"success\",\"data\":[]}")
        val activity = Robolectric.buildActivity(AppealListActivity::class.java).setup().get()
        val noData = activity.mBinding.layoutNodata
        await { noData.llNodata.visibility == android.view.View.VISIBLE }
        server.answer("/bike/order/appeal/list", null)
        assertEquals(android.view.View.VISIBLE, noData.llNodata.visibility)
        assertEquals("暂无申诉记录", noData.noDataTextView.text.toString())
    }
}
