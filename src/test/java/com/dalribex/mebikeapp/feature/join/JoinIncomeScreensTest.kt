/*
 * Opens each join-income screen in turn against one StubServer shared by the whole class, with no
 * scripted replies. Every row checked therefore comes from the server's default replies. The
 * helpers find lists by walking the window's view tree rather than by id, so firstRow serves
 * screens whose list ids differ. firstRow waits for a list with rows, lays it out and reads a text
 * view from row 0. The last two tests also check which screen a row or the income record area
 * starts, and with which extras.
 */
package com.dalribex.mebikeapp.feature.join

import android.app.Activity
import java.time.Duration
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.feature.join.details.JoinDetailsActivity
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity
import com.dalribex.mebikeapp.feature.join.myjoin.MyJoinActivity
import com.dalribex.mebikeapp.feature.join.income.conversionRecord.ConversionRecordActivity
import com.dalribex.mebikeapp.feature.join.invitation.friend.JoinInvitationFriendActivity
import com.dalribex.mebikeapp.feature.join.invitation.income.JoinInvitationIncomeActivity
import com.dalribex.mebikeapp.feature.join.record.JoinRecordListActivity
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

@RunWith(RobolectricTestRunner::class)
class JoinIncomeScreensTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * The default condition is never true, so a bare idle() always pumps for the full 5 seconds.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Depth-first walk that collects every RecyclerView in tree order. It does not descend into a
     * RecyclerView's own children, so the first match is the outermost list.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text [id] of the first row of the first list on screen that has rows. */
    private fun Activity.firstRow(id: Int): String {
        var list: RecyclerView? = null
        // The assignment inside the condition keeps the list found on the last pump. If no list
        // has rows after 5 seconds, it stays null and the !! below throws.
        idle { list = lists(window.decorView).firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }; list != null }
        // Measuring and laying out creates row 0. Each call repeats this, which is why firstRow
        // can be called several times on one screen.
        list!!.measure(0, 0); list!!.layout(0, 0, 1000, 4000)
        return list!!.getChildAt(0).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun invitedFriendsAreListed() {
        val activity = Robolectric.buildActivity(JoinInvitationFriendActivity::class.java).setup().get()
        assertEquals("138****0000", activity.firstRow(R.id.phoneNumberTextView))
    }

    @Test
    fun invitationRewardsAreListed() {
        val activity = Robolectric.buildActivity(JoinInvitationIncomeActivity::class.java).setup().get()
        assertEquals("+50", activity.firstRow(R.id.incomeAmountTextView))
        assertEquals("1", server.requests.last { it.path == "/join/get/invitation/rewards" }.params["pageNum"])
        assertEquals("邀请奖励", activity.firstRow(R.id.introduceTextView))
    }

    @Test
    fun incomeRecordsAreListedWithTheirSign() {
        // The same activity lists income records with intentType 0 and withdrawals with intentType
        // 1. The test expects the amounts to carry a + or − sign to match.
        val activity = Robolectric.buildActivity(JoinRecordListActivity::class.java, Intent().putExtra("intentType", 0)).setup().get()
        assertEquals("加盟收益", activity.firstRow(R.id.obvoVioItemTitleTv))
        assertEquals("+12.5", activity.firstRow(R.id.obvoVioItemDesTv))
    }

    @Test
    fun withdrawRecordsAreListed() {
        val activity = Robolectric.buildActivity(JoinRecordListActivity::class.java, Intent().putExtra("intentType", 1)).setup().get()
        assertEquals("提现到支付宝", activity.firstRow(R.id.obvoVioItemTitleTv))
        assertEquals("-50", activity.firstRow(R.id.obvoVioItemDesTv))
    }

    @Test
    fun conversionRecordsAreListed() {
        val activity = Robolectric.buildActivity(ConversionRecordActivity::class.java).setup().get()
        assertEquals("-20.00", activity.firstRow(R.id.obvoVioItemDesTv))
        assertEquals("1", server.requests.last { it.path == "/join/conversionCoin/getLogs" }.params["pageNum"])
        assertEquals("2026-12-02", activity.firstRow(R.id.obvoVioItemTimeTv))
    }

    @Test
    fun myJoinListsTheOrdersAndOpensTheDetailOfOne() {
        val activity = Robolectric.buildActivity(MyJoinActivity::class.java).setup().get()
        assertEquals("收益中", activity.firstRow(R.id.myJoinItemStateTv))
        val list = lists(activity.window.decorView).first { (it.adapter?.itemCount ?: 0) > 0 }
        (list.adapter as BaseCommonAdapter<*>).itemClickListener.onItemClick(0)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(JoinDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("J300", next.getStringExtra("orderNo"))
    }

    @Test
    fun joinIncomeShowsTheTotalsAndOpensTheRecords() {
        val activity = Robolectric.buildActivity(JoinIncomeActivity::class.java).setup().get()
        val total = activity.findViewById<TextView>(R.id.incomeAmountTextView)
        // Only the total is waited on. The other two fields are read straight after, so they must
        // be filled by the same pass.
        idle { total.text.isNotEmpty() }
        assertEquals("300.00元", total.text.toString())
        assertEquals("2.50元", activity.findViewById<TextView>(R.id.yesterday_income_amount_text_view).text.toString())
        assertEquals("2人", activity.findViewById<TextView>(R.id.invitation_friend_count_text_view).text.toString())
        activity.findViewById<View>(R.id.incomeRecordLayout).performClick()
        // The record area starts its screen synchronously on click, with intentType 0, the income
        // kind used in incomeRecordsAreListedWithTheirSign.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(JoinRecordListActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("intentType", -1))
    }
}
