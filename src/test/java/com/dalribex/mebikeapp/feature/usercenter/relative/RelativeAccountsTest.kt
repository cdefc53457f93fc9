/*
 * Exercises the relative-account screens against the shared stub server: the list screen's tabs,
 * opening one account's detail, adding an account, unbinding an account and saving an edited
 * remark. Each test clears the server's request log first, so lookups by path only see calls made
 * by that test. Replies arrive asynchronously, so await alternates advancing the main looper's
 * clock with short real sleeps until a condition holds. detail() builds the detail screen for
 * account 9 and waits until its remark is shown before handing it to a test.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative

import android.content.Intent
import android.os.Looper
import com.dalribex.mebikeapp.dialog.DoubleButtonDialogTwo
import com.dalribex.mebikeapp.feature.usercenter.relative.addaccount_inputcode.AddRelativeAccountActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail.RelativeDetailActivity
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity
import com.mmuu.travel.client.R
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
class RelativeAccountsTest {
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

    /**
     * Gives up silently after ten seconds and leaves the failure to the assertions that follow.
     * Advancing the clock by 100 ms each round lets delayed main-thread posts run, which a plain
     * idle() would leave queued.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun listShowsBoundAccountsAndOpensOne() {
        val activity = Robolectric.buildActivity(RelativeListActivity::class.java).setup().get()
        // The list fills only once the stub's reply is parsed, so the wait is on the fragment's
        // data rather than on the looper.
        await { activity.myPayFragment.dataList.isNotEmpty() }
        assertEquals(listOf("Mom", "Dad"), activity.myPayFragment.dataList.map { it.remark })
        // each tab loads its own list when it opens
        assertEquals(setOf("0", "1"), server.requests.filter { it.path == "/bike/familyCard/boundList" }.map { it.params["type"] }.toSet())
        // Position 1 is the second row, Dad, whose id in the stub's reply is expected to be 10 and
        // is passed on as the "id" extra.
        activity.myPayFragment.getAdapter()!!.itemClickListener.onItemClick(1)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RelativeDetailActivity::class.java.name, next.component!!.className)
        assertEquals(10, next.getIntExtra("id", 0))
        activity.binding.addRelativeAccountIv.performClick()
        assertEquals(AddRelativeAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun detail(): RelativeDetailActivity {
        // type 0 and id 9 are the extras the detail screen reads; the id comes back as the id
        // parameter of both the info and the unbound requests.
        val intent = Intent(RuntimeEnvironment.getApplication(), RelativeDetailActivity::class.java).putExtra("type", 0).putExtra("id", 9)
        val activity = Robolectric.buildActivity(RelativeDetailActivity::class.java, intent).setup().get()
        // The remark text is empty until the info reply is applied, so it marks the point where
        // the screen has loaded.
        await { activity.findViewById<android.widget.TextView>(R.id.remark_name_tv).text.isNotEmpty() }
        return activity
    }

    @Test
    fun detailShowsTheAccountAndUnbindsIt() {
        val activity = detail()
        assertEquals("Mom", activity.findViewById<android.widget.TextView>(R.id.remark_name_tv).text.toString())
        assertEquals("9", server.requests.first { it.path == "/bike/familyCard/info" }.params["id"])
        activity.findViewById<android.view.View>(R.id.remove_bind_tv).performClick()
        // Idling shows the unbind dialog; its confirm callback is then invoked directly, and the
        // unbound reply is expected to finish the screen.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("DoubleButtonDialogTwo") as DoubleButtonDialogTwo).confirmAction!!.invoke()
        await { activity.isFinishing }
        assertEquals("9", server.requests.first { it.path == "/bike/familyCard/unbound" }.params["id"])
    }

    @Test
    fun editedRemarkIsSaved() {
        val activity = detail()
        activity.findViewById<android.view.View>(R.id.edit_remark_iv).performClick()
        activity.findViewById<android.widget.EditText>(R.id.remark_name_et).setText("Mother")
        activity.findViewById<android.view.View>(R.id.confirm_rename_tv).performClick()
        // After idling, the dialog's cancelAction rather than its confirmAction is what the test
        // expects to send the updateRemark request carrying the edited text.
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("DoubleButtonDialogTwo") as DoubleButtonDialogTwo).cancelAction!!.invoke()
        await { server.requests.any { it.path == "/bike/familyCard/updateRemark" } }
        assertEquals("Mother", server.requests.first { it.path == "/bike/familyCard/updateRemark" }.params["remark"])
    }
}
