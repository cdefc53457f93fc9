/*
 * Drives the user-center screen under Robolectric against a StubServer and checks what it shows
 * and which screen each tap starts. One server is started for the whole class and shared by every
 * test, and signIn sets the session fields before each screen is built. open builds the activity
 * and pumps the main looper until the name field is filled, which the tests treat as the loaded
 * state. tapService lays out the services list so its rows exist, taps one, and returns the class
 * name of the screen that tap started.
 */
package com.dalribex.mebikeapp.feature.usercenter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceActivity
import com.dalribex.mebikeapp.feature.usercenter.other.SettingActivity
import com.dalribex.mebikeapp.feature.join.income.JoinIncomeActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.dalribex.mebikeapp.feature.webview.CommonWebViewActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity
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
class UserCenterActivityTest {
    companion object {
        private lateinit var server: StubServer

        /**
         * The server must be running before any activity is built, because the screens load their
         * data from it during setup.
         */
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    @Before fun signIn() {
        ScreenUtils.sessionId = "session-1"
        ScreenUtils.userId = 7
    }

    private fun open(): UserCenterActivity {
        val activity = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s. idle runs the tasks posted to the main looper, and the sleep gives
        // answers coming back on other threads time to arrive. If the name never fills, the loop
        // just ends, and the assertions that follow then fail.
        while (activity.findViewById<TextView>(R.id.nameUserCenterTv).text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    private fun tapService(activity: UserCenterActivity, position: Int): String {
        val list = activity.findViewById<RecyclerView>(R.id.userCenterRecyclerView)
        // A RecyclerView creates no view holders until it is measured and laid out. Measuring with
        // 0 (unspecified) and laying out at 1000 by 2000 px gives all five rows room, so
        // findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // nextStartedActivity removes the intent it returns, so a second tapService call reads
        // only the screen started by its own tap.
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun showsTheUsersDataAndServices() {
        val activity = open()
        assertEquals("Rider 138****0000", activity.findViewById<TextView>(R.id.nameUserCenterTv).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.userCenterRecyclerView)
        // Five services at positions 0 to 4; the tests below tap each of them in turn.
        assertEquals(5, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Row 1 carries the tag text "新". It is read after layout so that its holder exists.
        assertEquals("新", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.itemTagUserCenterIv).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backUserCenterIv).visibility)
    }

    @Test
    fun eachServiceOpensItsScreen() {
        val activity = open()
        assertEquals(MyWalletActivity::class.java.name, tapService(activity, 0))
        assertEquals(MoreServiceActivity::class.java.name, tapService(activity, 1))
        assertEquals(AddRelativeAccountActivity::class.java.name, tapService(activity, 2))
    }

    @Test
    fun rulesJoinAndCreditPointsFollowTheAnswer() {
        val activity = open()
        assertEquals(CommonWebViewActivity::class.java.name, tapService(activity, 3))
        assertEquals(JoinIncomeActivity::class.java.name, tapService(activity, 4))
        activity.findViewById<View>(R.id.creditPointsBackground).performClick()
        // The credit-points area starts a web screen, and the page address travels in its url
        // extra.
        assertEquals("https://static.app.example/h5/credit.html", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun profileOpensSettingsWithTheCertificateState() {
        val activity = open()
        activity.findViewById<View>(R.id.nextUserCenterIv).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, next.component!!.className)
        // The profile arrow forwards the verification status and remark to settings. The 0 default
        // would only show if the veriftyStatus extra were missing.
        assertEquals(5, next.getIntExtra("veriftyStatus", 0))
        assertEquals("photo unclear", next.getStringExtra("verifyRemark"))
    }
}
