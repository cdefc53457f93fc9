/*
 * Drives the join-plan screens under Robolectric against a stub server that is started once for
 * the class. Each test signs in through the shared ScreenUtils fields and opens a screen. It then
 * pumps the main looper until the server's answer has been applied, and checks both the request
 * the stub server recorded and the screen the activity starts next. The plan test goes from the
 * plan list to a date choice to confirm. The user-info test checks that an empty name is refused
 * before the commit goes through.
 */
package com.dalribex.mebikeapp.feature.join

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.feature.join.plant.JoinPlantActivity
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
class JoinPlanScreensTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Every test starts with the same session id and user id set on the shared ScreenUtils fields.
     */
    @Before fun signIn() { ScreenUtils.sessionId = "session-1"; ScreenUtils.userId = 7 }

    /**
     * Runs queued main-looper work every 20 ms until the condition holds or 5 seconds pass, so
     * answers that arrive off the main thread get applied. With the default condition it always
     * waits the full 5 seconds.
     */
    private fun idle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 5_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * The newest recorded request to that path, or null if none was made.
     */
    private fun posted(path: String) = server.requests.lastOrNull { it.path == path }

    @Test
    fun plantListsThePlansAndOpensThePickedOneWithItsYear() {
        val activity = Robolectric.buildActivity(JoinPlantActivity::class.java).setup().get()
        val plans = activity.findViewById<RecyclerView>(R.id.plantRecyclerView)
        // The list fills only after the plan-list answer arrives, so the wait ends when the first
        // item appears.
        idle { plans.adapter!!.itemCount > 0 }
        assertTrue(posted("/join/get/plant/list") != null)
        (plans.adapter as BaseCommonAdapter<*>).itemClickListener.onItemClick(0)
        (activity.findViewById<RecyclerView>(R.id.dateRecyclerView).adapter as BaseCommonAdapter<*>).itemClickListener.onItemClick(1)
        // Confirms the picked plan and date. The date item clicked at index 1 appears as year=2 in
        // the expected URL.
        activity.findViewById<View>(R.id.bottomViewOkRightTv).performClick()
        val next = shadowOf(activity).nextStartedActivity
        // Scans the started intent's extras for the one value that begins with the plan URL,
        // without relying on its key. single fails if there is no match or more than one.
        val url = next.extras!!.keySet().map { next.extras!!.get(it).toString() }.single { it.startsWith("https://join.example/plan") }
        assertEquals("https://join.example/plan?ID=3&carNumbuer=10&porfit=12%&internetPay=1&joinMoney=30000.0&year=2", url)
    }

    @Test
    fun userInfoRefusesAnEmptyNameThenCommitsTheIntentionAndShowsSuccess() {
        // The join page sends no contact name.
        val intent = Intent().putExtra("name", null as String?).putExtra("phone", "13800000000")
        val activity = Robolectric.buildActivity(JoinUserInfoActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.joinUserinfoOkTv).performClick()
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.joinUserinfoNameEt).setText("王五")
        Thread.sleep(1100) // taps are taken at most once a second
        activity.findViewById<View>(R.id.joinUserinfoOkTv).performClick()
        // The activity finishes only after the commit answer arrives, so by then the commit
        // request has been recorded.
        idle { activity.isFinishing }
        val params = posted("/join/commit/intention")!!.params
        assertEquals("王五", params["name"])
        assertEquals("13800000000", params["mobile"])
        assertEquals(JoinSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
