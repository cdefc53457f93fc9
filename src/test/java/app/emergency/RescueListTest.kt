/*
 * Checks the rescue list screen opened on its pending tab for bike 12, against a stub server
 * shared by the class. The test waits for the pending page's RecyclerView to fill, then checks the
 * list request and the first row. It then cancels that row through the confirm dialog and expects
 * a cancel post followed by a fresh pending-list request.
 */
package app.emergency

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListFragment
import com.mmuu.travel.client.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenUtils
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RescueListTest {
    companion object {
        private lateinit var server: StubServer
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop() }
    }

    /**
     * Unlike a while loop, the do-while pumps the looper and sleeps at least once even when until
     * already holds, and it gives up quietly after 10 seconds.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun pendingRescuesAreListedAndOneIsCancelledAfterConfirming() {
        ScreenUtils.token = "token-1"
        // As RescueDescribeActivity opens it after a rescue request: the pending tab of bike 12.
        val intent = Intent(RuntimeEnvironment.getApplication(), RepairListActivity::class.java).putExtra("goPage", 1).putExtra("bikeId", 12)
        val activity = Robolectric.buildActivity(RepairListActivity::class.java, intent).setup().get()
        // Several tab fragments may be added; first picks the one whose type is 1 and throws if
        // none exists yet.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<RepairListFragment>().first { it.type == 1 }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        idle { (list.adapter?.itemCount ?: 0) > 0 }

        // Each tab asks for its own status of the bike; the pending tab for status 1.
        val pending = { server.requests.count { it.path == "/pmall/emergency/list" && it.params["emergencyStatus"] == "1" && it.params["bikeId"] == "12" } }
        assertTrue(pending() > 0)
        assertEquals("1", server.requests.first { it.path == "/pmall/emergency/list" }.params["pageNum"])
        // Forces a measure and layout at 1000 by 2000, so the adapter binds rows and getChildAt(0)
        // has a view to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        assertEquals("救援中", row.findViewById<TextView>(R.id.itemTitleTv).text.toString())
        val cancel = row.findViewById<TextView>(R.id.itemBottomButtonTv)
        assertEquals("取消", cancel.text.toString())

        cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.findFragmentByTag("LeftRightButtonTipsDialog") as LeftRightButtonTipsDialog
        // The count is taken before confirming, so the wait below can tell a new pending-list
        // request from the ones made while loading.
        val listed = pending()
        dialog.binding!!.confirmButton.performClick()
        idle { pending() > listed }
        // last picks the cancel post that the dialog's confirm button just sent.
        assertEquals("4", server.requests.last { it.path == "/pmall/emergency/cancel" }.params["pmallEmergencyId"])
        assertTrue(pending() > listed)
    }
}
