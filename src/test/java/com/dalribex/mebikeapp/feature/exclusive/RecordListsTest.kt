/*
 * Each test opens one record list screen with a signed-in session and waits until any RecyclerView
 * under the window has rows from the class-wide stub server. Lists are found by walking the view
 * tree, and the first non-empty one is laid out tall so several rows are bound. Rows are read
 * through their text view ids. The repair test also checks the bikeId sent, the detail opened for
 * row 0 and the cancel request for row 1.
 */
package com.dalribex.mebikeapp.feature.exclusive

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.cyvitro.earningstatistics.EarningStatisticsActivity
import com.dalribex.mebikeapp.feature.cyvitro.obvovio.ObvoVioActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist.RepairListActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail.ShoppingRepairDetailActivity
import com.mmuu.travel.client.R
import java.time.Duration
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
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity as RescueListActivity

/** The record lists of the adoption, repair and rescue areas: each opens with its server rows. */
@RunWith(RobolectricTestRunner::class)
class RecordListsTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Session id and user id are set before each screen is built, ahead of any request it sends.
     */
    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        // A do-while, so the looper advances at least once even when until is already true; the
        // limit is 5 seconds.
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Depth-first walk that returns every RecyclerView in tree order; the children of a
     * RecyclerView are not searched.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.firstList(): RecyclerView {
        var list: RecyclerView? = null
        // list is assigned inside the lambda and tested there, so the wait ends on the first list
        // with any items.
        idle { list = lists(window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }; list != null }
        // A 1000 by 4000 layout leaves room to bind rows 0 and 1, both of which the repair test
        // clicks.
        list!!.measure(0, 0); list!!.layout(0, 0, 1000, 4000)
        return list!!
    }

    /**
     * Reads only row 0, and throws if that row has no view with the id.
     */
    private fun RecyclerView.firstRow(id: Int) = getChildAt(0).findViewById<TextView>(id).text.toString()

    @Test
    fun adoptionBalanceDetailsAreListed() {
        val activity = Robolectric.buildActivity(ObvoVioActivity::class.java).setup().get()
        val list = activity.firstList()
        assertEquals("认养收益", list.firstRow(R.id.obvoVioItemTitleTv))
        assertEquals("2026-12-01", list.firstRow(R.id.obvoVioItemTimeTv))
    }

    @Test
    fun earningStatisticsListTheDays() {
        val activity = Robolectric.buildActivity(EarningStatisticsActivity::class.java, Intent().putExtra("profitType", 1)).setup().get()
        assertEquals("12月01日", activity.firstList().firstRow(R.id.earningStatisticsItemLeftTv))
    }

    @Test
    fun earningStatisticsWithNoDataShowTheEmptyState() {
        // A success reply that carries no data, which the screen is expected to show as the empty
        // state.
        server.answer("/bike/user/day/profit", "{\"code\":200,\"message\":\"success\"}")
        try {
            val activity = Robolectric.buildActivity(EarningStatisticsActivity::class.java, Intent().putExtra("profitType", 1)).setup().get()
            idle { activity.noDataLayout.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, activity.noDataLayout.visibility)
        } finally {
            server.answer("/bike/user/day/profit", null)
        }
    }

    @Test
    fun repairListShowsTheBikesRepairs() {
        val activity = Robolectric.buildActivity(RepairListActivity::class.java, Intent().putExtra("bikeId", 12)).setup().get()
        val list = activity.firstList()
        assertEquals("维修中", list.firstRow(R.id.repairListStateTv))
        assertEquals("车把", list.firstRow(R.id.repairListDescTv))
        // The bikeId extra 12 is expected in the list request, recorded as the string "12".
        assertEquals("12", server.requests.last { it.path == "/pmall/maintain/list" }.params["bikeId"])
        list.getChildAt(0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ShoppingRepairDetailActivity::class.java.name, detail.component!!.className)
        // Row 0 opens its detail with id 9, and the cancel button in row 1 then sends id 10.
        assertEquals(9, detail.getIntExtra("pmallMaintainId", 0))
        list.getChildAt(1).findViewById<View>(R.id.cancleButtonTv).performClick()
        idle { server.requests.any { it.path == "/pmall/cancel/maintain" } }
        assertEquals("10", server.requests.last { it.path == "/pmall/cancel/maintain" }.params["pmallMaintainId"])
    }

    @Test
    fun rescueListShowsTheRescueState() {
        val activity = Robolectric.buildActivity(RescueListActivity::class.java, Intent().putExtra("bikeId", 12)).setup().get()
        val list = activity.firstList()
        assertEquals("救援中", list.firstRow(R.id.itemTitleTv))
        assertEquals("师傅已出发", list.firstRow(R.id.itemContentTv))
    }
}
